/*
 * Lists stock products and lets the user pick one to open AddSubProductActivity. onCreate starts
 * getproduct, whose background step calls the Show_Stock SOAP operation with no parameters and
 * stores the raw reply in str_Response. onPostExecute then parses that JSON on the UI thread into
 * ad_show_all_stock_items, each holding a product name and id, and binds the list to the
 * RecyclerView. A row tap passes that row's id as the "product_id" extra.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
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
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ShowProductActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    /**
     * Replaced only when the reply has at least one element; otherwise the initial empty list is
     * bound and the RecyclerView shows nothing.
     */
    public List<Ad_Show_All_Stock_Item> ad_show_all_stock_items = new ArrayList<>();
    String str_Response, Str_product_id;
    Toolbar toolbar;

    private static final String TAG = "RecyclerViewExample";

    public ProgressDialog progress_Dialog;

    public Ad_Show_Product_Adapter adapter;

    Integer result = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_product);
        // Permits disk and network operations on the main thread; the SOAP call itself runs in
        // getproduct's background thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_product);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        new getproduct().execute();

    }


    public class getproduct extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {

            progress_Dialog = new ProgressDialog(ShowProductActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {

            try {
                // Show_Stock takes no parameters, so the request is just the operation element in
                // a SOAP 1.2 .NET-style envelope.
                SoapObject request = new SoapObject("http://tempuri.org/", "Show_Stock");

                SoapSerializationEnvelope envolpe = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER12);
                envolpe.dotNet = true;
                envolpe.setOutputSoapObject(request);
                String URL = "http://api.booking-service.example/app_service.asmx";
                String SOAP_ACTION = "http://tempuri.org/Show_Stock";
                try {
                    HttpTransportSE transport = new HttpTransportSE(URL);
                    transport.call(SOAP_ACTION, envolpe);
                    SoapPrimitive sa = (SoapPrimitive) envolpe.getResponse();
                    // A reply that is not a SoapPrimitive throws ClassCastException, which the
                    // generic catch logs, leaving str_Response at its previous value, null for a
                    // fresh activity.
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
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            try {
                // Parsing happens here on the UI thread rather than in doInBackground; a null
                // reply becomes "[]" and takes the no-data branch.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e(TAG, "No data found");

                } else {
                    // Each element must have "procuct_name" and "id"; a missing key throws
                    // JSONException and keeps only earlier products, so two of five remain if the
                    // third lacks "id".
                    ad_show_all_stock_items = new ArrayList<Ad_Show_All_Stock_Item>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Show_All_Stock_Item objModel = new Ad_Show_All_Stock_Item();
                        objModel.setProductname(objJson.getString("procuct_name"));
                        objModel.setProductId(objJson.getString("id"));

                        ad_show_all_stock_items.add(objModel);

                        result = 1;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }


            // The adapter is built even after a parse failure, so whatever was parsed, possibly
            // nothing, is still shown.
            adapter = new Ad_Show_Product_Adapter(ShowProductActivity.this, ad_show_all_stock_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    // Reads the list field at tap time and stores the id in Str_product_id before
                    // sending it as the "product_id" extra.
                    Str_product_id = ad_show_all_stock_items.get(position).getProductId();

                    Intent i = new Intent(ShowProductActivity.this, AddSubProductActivity.class);
                    i.putExtra("product_id",  Str_product_id);
                    startActivity(i);
                }
            });

            mRecyclerView.setAdapter(adapter);
        }


    }


}
