/*
 * Lists stock products fetched from a SOAP web service and opens AvailableStockEntry for the one
 * the user taps. onCreate sets up the RecyclerView and starts getproduct. Its background step
 * calls Show_Stock and stores the raw reply in str_Response. onPostExecute then parses that reply
 * as a JSON array into Ad_Show_All_Stock_Item objects and installs a new Ad_Show_Product_Adapter
 * whose click handler passes the chosen product id as the "product_id" extra.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AddAvailableEntryActivity extends AppCompatActivity
{
    Toolbar toolbar;
    public RecyclerView mRecyclerView;
    public ProgressDialog progress_Dialog;
    private static final String TAG = "RecyclerViewExample";
    /**
     * Replaced by a new list only when the reply holds at least one element; otherwise the adapter
     * is built over whatever this field already holds, which starts out empty.
     */
    public List<Ad_Show_All_Stock_Item> ad_show_all_stock_items = new ArrayList<>();
    String str_Response,Str_product_id;
    /**
     * Set to 1 once any row is parsed and to 0 when the reply array is empty; a JSON error leaves
     * its earlier value in place.
     */
    Integer result=0;
    public Ad_Show_Product_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_available_entry);

        // Lifts StrictMode's main-thread penalties for network and disk access, although the SOAP
        // call itself runs in doInBackground.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_add_available_entry);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The task runs onPreExecute on the main thread to show a blocking dialog, then
        // doInBackground on a worker thread for the network call, then onPostExecute on the main
        // thread to parse the reply and bind the list.
        new getproduct().execute();
    }

    public class getproduct extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute()
        {
            progress_Dialog=new ProgressDialog(AddAvailableEntryActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }


        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                String METHOD_NAME = "Show_Stock";
                String NAMESPACE = "http://tempuri.org/";
                String URL = "http://salon.example/salon_app.asmx";
                // No properties are added, so Show_Stock is called without arguments.
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 format the request the way ASP.NET services expect,
                // including parameters in the service namespace.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try
                {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                    androidHttpTransport.call(NAMESPACE+METHOD_NAME, envelope);
                    // The reply is expected as a single primitive holding JSON text. Any failure
                    // here, including a failed cast, is logged and leaves str_Response at its
                    // earlier value, which is null on the first run.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            // Returns the shared field, and onPostExecute reads that same field rather than its
            // parameter, so both hold the same value.
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s)
        {
            progress_Dialog.dismiss();
            try
            {
                // A null reply from a failed call is parsed as an empty array, so the list keeps
                // its contents and the "No data found" branch runs.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                if (obj_Json_Array.length() == 0)
                {
                    result = 0;
                    Log.e(TAG, "No data found");
                }
                else
                {
                    ad_show_all_stock_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++)
                    {
                        // getString throws JSONException when a key is missing, which jumps to the
                        // catch and keeps the rows added so far. The keys must match the server's
                        // field names exactly, spelling included.
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Show_All_Stock_Item item = new Ad_Show_All_Stock_Item();
                        item.setProductname(objJson.getString("procuct_name"));
                        item.setProductrs(objJson.getString("product_rs"));
                        item.setNoofquantity(objJson.getString("No_of_Quntity"));
                        item.setProductId(objJson.getString("id"));
                        ad_show_all_stock_items.add(item);
                        result = 1;
                    }
                }
            } catch (JSONException e)
            {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            // Built even after an error or an empty reply, so the list always gets an adapter once
            // the task finishes.
            adapter = new Ad_Show_Product_Adapter(AddAvailableEntryActivity.this, ad_show_all_stock_items,new CustomItemClickListner()
            {
                @Override
                public void onItemClick(View v, int position)
                {

                    // position indexes ad_show_all_stock_items, which is the same list this
                    // adapter was built over.
                    Str_product_id=ad_show_all_stock_items.get(position).getProductId();
                    Intent i1=new Intent(AddAvailableEntryActivity.this,AvailableStockEntry.class);
                    i1.putExtra("product_id",Str_product_id.toString());
                    startActivity(i1);
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }
}
