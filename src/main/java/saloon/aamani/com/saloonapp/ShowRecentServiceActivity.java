/*
 * Fetches the list of services from a SOAP web service, turns its JSON reply into list items and
 * shows them in a RecyclerView. onCreate prepares the list view and starts the showrecentService
 * task. The task's onPreExecute shows a blocking progress dialog, doInBackground performs the SOAP
 * call and the parsing off the UI thread, and onPostExecute dismisses the dialog and attaches the
 * adapter. The raw reply in str_Response and the item list ad_show_recent_service_items are fields
 * written by the background step and read afterwards on the UI thread. Tapping a row records that
 * row's service id in str_service_id.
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

public class ShowRecentServiceActivity extends AppCompatActivity {

    /**
     * str_Response keeps the last reply text; it stays null if the first call fails, and the
     * parser treats null as an empty array.
     */
    public String str_Response,str_service_id;
    public RecyclerView mRecyclerView;
    public Ad_Show_Recent_Service_Adapter adapter;
    /**
     * Starts empty so the adapter still gets a list when the fetch or the parse yields nothing.
     */
    public List<Ad_Show_Recent_Service_Item> ad_show_recent_service_items = new ArrayList<>();
    ProgressDialog progress_Dialog;
    private static final String TAG = "RecyclerViewExample";

    //For Image View
    Bitmap bitmap;

    public String str_Final_Url;
    URL url;
    /**
     * Prefix joined to each item's image name to build its full image URL.
     */
    String image_Location = "http://api.example/";
    public String image;
   public String str_final_image_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_recent_service);


        // Lifts StrictMode's checks on this thread, including its disk and network checks.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_service);
        // The RecyclerView needs a layout manager before it can lay out any rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs once per onCreate; rows appear only after the task's onPostExecute sets the
        // adapter.
        new showrecentService().execute();
    }

    public class showrecentService extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowRecentServiceActivity.this);
            // Not cancelable, so the user cannot close it while the request runs; only
            // onPostExecute removes it.
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Integer int_Valid = 0;
            try {
                SoapObject Request;
                Request = new SoapObject("http://tempuri.org/", "Show_Service");


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // Turns on ksoap2's .NET compatibility mode, matching the .asmx endpoint used
                // below.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://api.example/app.asmx");

                    // The SOAP action is the namespace plus the method name given to the
                    // SoapObject above.
                    androidHttpTransport.call("http://tempuri.org/Show_Service", envelope);
                    // The reply is expected as a single primitive holding JSON text; any other
                    // type makes this cast throw, and the catch below logs it and leaves
                    // str_Response unchanged.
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
                // no response from the service counts as an empty list
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                // An empty array only writes a log entry; the list keeps its previous contents.
                if (obj_Json_Array.length() == 0) {
                    int_Valid = 0;
                    Log.e(TAG, "No data found");

                } else {

                    // A fresh list replaces the old one, so a repeated fetch does not append
                    // duplicates; items are added one at a time, so a failure part-way leaves the
                    // earlier items in it.
                    ad_show_recent_service_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {

                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Show_Recent_Service_Item item = new Ad_Show_Recent_Service_Item();
                        // getString throws JSONException when a key is missing, which ends the
                        // whole loop rather than skipping this one element.
                        item.setServicetype(objJson.getString("service_name"));
                        item.setImgservice(objJson.getString("image"));
                        item.setServiceId(objJson.getString("Sid"));
                        item.setDate(objJson.getString("date"));

                        image = objJson.getString("image");
                        //image full path set here
                        str_Final_Url = image_Location + image;
                        str_final_image_url = str_Final_Url.replaceAll(" ", "%20");
                        item.setImgservice(str_final_image_url);

                        // Downloads the image and decodes it into the bitmap field; an IOException
                        // is only printed and the item is still added.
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
                        ad_show_recent_service_items.add(item);
                        int_Valid = 1;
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
            // Runs on the UI thread once doInBackground returns; the dialog must be dismissed here
            // because it cannot be cancelled.
            progress_Dialog.dismiss();
            Log.e(TAG, "response is........." + str_Response);

            // The listener reads from the same list handed to the adapter, so a row's position
            // maps to its item.
            adapter = new Ad_Show_Recent_Service_Adapter(ShowRecentServiceActivity.this, ad_show_recent_service_items, new CustomItemClickListner() {

                @Override
                public void onItemClick(View v, int position) {

                    // Records the tapped row's service id in the field.
                    str_service_id = ad_show_recent_service_items.get(position).getServiceId();


                }


            });
            mRecyclerView.setAdapter(adapter);
        }
    }

}
