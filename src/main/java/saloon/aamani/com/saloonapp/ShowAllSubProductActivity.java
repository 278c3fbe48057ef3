/*
 * Lists the sub-products of one product. onCreate reads product_id from the launching intent and
 * starts showsubproduct. That task calls the Show_Sub_Stock_Entry SOAP operation in the background
 * with the id. onPostExecute, on the UI thread, parses the JSON reply into Ad_Show_All_Stock_Item
 * beans and binds them to the RecyclerView through Ad_Show_Product_Adapter. The task and the
 * activity share state through fields: getproductid is set before the task starts, and
 * str_Response is written in doInBackground and read in onPostExecute.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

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

public class ShowAllSubProductActivity extends AppCompatActivity {


    public RecyclerView mRecyclerView;
    public Ad_Show_Product_Adapter adapter;
    Toolbar toolbar;
    private static final String TAG = "RecyclerViewExample";
    public ProgressDialog progress_Dialog;
    /**
     * Starts as an empty list, so the adapter always receives a non-null list even when the reply
     * is empty or fails.
     */
    public List<Ad_Show_All_Stock_Item> ad_show_all_stock_items = new ArrayList<>();
    /**
     * Set to 1 once an item is parsed, and to 0 for an empty reply.
     */
    Integer result = 0;
    String getproductid, Str_product_id, str_Response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_all_sub_product);


        // The launching Intent must carry extras. Without them the bundle is null and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        getproductid = bundle.getString("product_id");

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_product);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        new showsubproduct().execute();

    }


    public class showsubproduct extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowAllSubProductActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                final String NAMESPACE = "http://tempuri.org/";
                final String METHOD_NAME = "Show_Sub_Stock_Entry";
                final String SOAP_ACTION = "http://tempuri.org/Show_Sub_Stock_Entry";
                final String URL = "http://app-server.example/salon_app.asmx";

                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);

                // The property name must match the service's parameter name exactly.
                Request.addProperty("product_id", getproductid);

                SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 serialize the way ASMX services expect.
                Envelope.dotNet = true;
                Envelope.setOutputSoapObject(Request);

                try {
                    HttpTransportSE transport = new HttpTransportSE(URL);
                    transport.call(SOAP_ACTION, Envelope);
                    // Any non-primitive reply throws a ClassCastException, which is caught below
                    // and leaves str_Response null.
                    SoapPrimitive response = (SoapPrimitive) Envelope.getResponse();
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

            // onPostExecute reads str_Response directly rather than this return value.
            return str_Response;
        }


        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed before parsing, so a parse failure cannot leave it on
            // screen.
            progress_Dialog.dismiss();
            try {

                // A null reply, meaning any failure above, becomes an empty array and shows an
                // empty list without an exception.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e(TAG, "No data found");
                } else {
                    // A fresh list replaces the initial one, so items parsed on each run are not
                    // appended to earlier ones.
                    ad_show_all_stock_items = new ArrayList<>();

                    for (int i = 0; i < obj_Json_Array.length(); i++) {

                        JSONObject objJson = obj_Json_Array.optJSONObject(i);

                        Ad_Show_All_Stock_Item obj_Bean = new Ad_Show_All_Stock_Item();

                      // Keys must match the reply's spelling exactly. getString throws a
                      // JSONException when a key is absent, which ends the loop and leaves only
                      // the items parsed so far in the list.
                      obj_Bean.setProductname(objJson.getString("subprocuct_name"));
                        obj_Bean.setProductrs(objJson.getString("subproduct_rs"));
                        obj_Bean.setNoofquantity(objJson.getString("No_of_Quntity"));
                        obj_Bean.setProductId(objJson.getString("product_id"));


                        ad_show_all_stock_items.add(obj_Bean);
                        result = 1;

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }

            // The adapter is built even for an empty list. The click listener does nothing, so
            // tapping a row has no effect.
            adapter = new Ad_Show_Product_Adapter(ShowAllSubProductActivity.this, ad_show_all_stock_items,new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                }
            });
            mRecyclerView.setAdapter(adapter);
        }


    }

}
