/*
 * Fetches the usable-stock rows for one product from a SOAP web service and lists them in a
 * RecyclerView. onCreate reads the product id from the launching Intent and starts the
 * showavailablestock task. That task shows a blocking progress dialog, then calls the service and
 * parses its JSON text on a background thread, then dismisses the dialog and binds the parsed list
 * on the UI thread. The response string and the item list are activity fields that doInBackground
 * writes and onPostExecute reads, which AsyncTask runs after it.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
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

public class ShowAvailableStockActivity extends AppCompatActivity  {
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    ProgressDialog progress_Dialog;
    public Ad_Show_Appointment_Adapter adapter;
    String str_Response;
    String get_product_id;
    /**
     * Starts empty so the adapter has a list to show even when nothing is parsed; doInBackground
     * replaces it only when the response array has at least one element.
     */
    public List<Ad_Show_Appointment_Item> ad_show_appointment_itemList = new ArrayList<Ad_Show_Appointment_Item>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_available_stock);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_available_stock);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The product id travels under the "email" extra key, so this activity expects to be
        // launched with that extra set.
        get_product_id = getIntent().getExtras().getString("email");
        Toast.makeText(this, get_product_id.toString(), Toast.LENGTH_LONG).show();
        // Started last so the RecyclerView and product id are ready before the task uses them.
        new showavailablestock().execute();
    }


    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread between them.
     */
    public class showavailablestock extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowAvailableStockActivity.this);
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it after
            // binding the list.
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            Integer flag = 0;

            //Invoke Web Service

            try {
                String SOAP_ACTION = "http://tempuri.org/Show_Usable_Stock";
                String METHOD_NAME = "Show_Usable_Stock";
                String NAMESPACE = "http://tempuri.org/";
                String URL = "http://webservice.example/salon_app.asmx";
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                // Sends the id as the product_id parameter of Show_Usable_Stock.
                request.addProperty("product_id", get_product_id.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // Serializes the request in the form an ASP.NET web service expects.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    // The result is read as a single string holding a JSON array; every catch
                    // below only logs, so on failure str_Response keeps its earlier value, which
                    // is null on the first run.
                    SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                    str_Response = sa.toString();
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

                // A null response becomes "[]", so a failed call takes the no-data branch instead
                // of throwing here; a response with two JSON objects gives length 2 and two list
                // items.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if (obj_Json_Array.length() == 0) {

                    flag = 0;
                    Log.e(TAG, "No data found");
                } else {
                    // The list is replaced before the loop, so a JSONException on a later element,
                    // such as a missing key, leaves only the items parsed before it.
                    ad_show_appointment_itemList = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Show_Appointment_Item ad_show_appointment_item = new Ad_Show_Appointment_Item();

                        // Server keys are copied into the item's setters as they stand: product
                        // name into the email field, price into the contact field, usable total
                        // into the sub-service field and quantity into the first-name field.
                        ad_show_appointment_item.setEmailId(objJson.getString("procuct_name"));
                        ad_show_appointment_item.setContactNo(objJson.getString("product_rs"));
                        ad_show_appointment_item.setSubServiceName(objJson.getString("Total_Usable_Procuct"));
                        ad_show_appointment_item.setFirstname(objJson.getString("No_of_Quntity"));

                        ad_show_appointment_itemList.add(ad_show_appointment_item);
                        flag = 1;
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }


            return str_Response;
        }

        @Override
        protected void onPostExecute(String str_Response) {
            progress_Dialog.dismiss();
            // Built after the parse so the adapter receives the list doInBackground filled; clicks
            // on rows do nothing here.
            adapter = new Ad_Show_Appointment_Adapter(ShowAvailableStockActivity.this, ad_show_appointment_itemList, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                }


            });

            mRecyclerView.setAdapter(adapter);
        }
    }



}
