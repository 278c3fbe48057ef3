/*
 * Shows a scrolling list of the sub-services that belong to one service chosen on the previous
 * screen. onCreate reads the "serviceid" extra, gives the RecyclerView a vertical linear layout
 * and starts the getSubService task. That task shows a blocking progress dialog, calls the SOAP
 * operation Show_Sub_Service with the id, parses the returned JSON array into items and fetches
 * each item's image over HTTP, all off the UI thread. onPostExecute then dismisses the dialog and
 * binds the items to an adapter. The fields str_Response and ad_total_subService_items carry the
 * data from the background step to the UI step.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class TotalSubserviceListActivity extends AppCompatActivity {

    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    public Ad_Total_SubService_Adapter adapter;
    public List<Ad_Total_SubService_Item> ad_total_subService_items = new ArrayList<>();

    SoapObject request;
    String str_Response;
    Integer result;
    URL url;
    ProgressDialog progress_Dialog;
    String image_Location = "http://app-server.example/";
    String str_Final_Url, image, str_final_image_url, service_id, str_service_id;
    Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A thread policy built with permitAll stops StrictMode from flagging disk or network work
        // done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_total_subservice_list);

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_view_show_service);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The launching Intent must carry "serviceid" as a string, because doInBackground calls
        // toString on this value.
        service_id = getIntent().getExtras().getString("serviceid");

        new getSubService().execute();

    }

    /**
     * The String parameters are not read, and the result passed on is the raw service reply.
     */
    public class getSubService extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progress_Dialog = new ProgressDialog(TotalSubserviceListActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // This local shadows the result field, so the 0/1 flag set below stays inside this
            // method.
            Integer result = 0;

            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "Show_Sub_Service");
                request.addProperty("service_id", service_id.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                // With dotNet set, ksoap2 shapes the envelope the way .NET ASMX services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://app-server.example/salon_app.asmx");
                    androidHttpTransport.call("http://tempuri.org/Show_Sub_Service", envelope);
                    // The service answers with one primitive string holding JSON text.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }


            try {
                // A null reply becomes "[]", so a failed call takes the empty branch instead of
                // throwing JSONException.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e(TAG, "No data found");
                } else {
                    ad_total_subService_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {
                        // getString throws JSONException on a missing key, which ends the loop but
                        // keeps the items already added.
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Total_SubService_Item item = new Ad_Total_SubService_Item();
                        item.setServicetype(objJson.getString("sub_service_name"));
                        item.setImgservice(objJson.getString("sub_image"));
                        item.setSubServiceId(objJson.getString("id"));
                        image = objJson.getString("sub_image");

                        // For example, sub_image "hair cut.jpg" gives a URL ending "hair cut.jpg",
                        // and after the replace "hair%20cut.jpg". The encoded form replaces the
                        // raw value set on the item above.
                        str_Final_Url = image_Location + image;
                        str_final_image_url = str_Final_Url.replaceAll(" ", "%20");
                        item.setImgservice(str_final_image_url);
                        // Images load one after another, each into the shared bitmap field. An
                        // IOException is only printed, and the item is still added.
                        try {
                            url = new URL(str_Final_Url);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            conn.disconnect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        ad_total_subService_items.add(item);
                        // This becomes 1 once any item has been parsed.
                        result = 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();

            Log.e(TAG, "response is........." + str_Response);
            // Runs on the UI thread after the background step, so the list filled there is
            // complete here. An empty list gives an empty view.
            adapter = new Ad_Total_SubService_Adapter(TotalSubserviceListActivity.this, ad_total_subService_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    // Position indexes the same list handed to the adapter, so it maps the tapped
                    // row to its sub-service id.
                    str_service_id = ad_total_subService_items.get(position).getSubServiceId();

                }
            });
            mRecyclerView.setAdapter(adapter);

        }
    }
}
