/*
 * Loads the stock list from the Show_Stock SOAP operation, shows it in a RecyclerView, and opens
 * ShowAllSubProductActivity for a tapped row. onCreate sets up the list and starts the getproduct
 * task. Its onPreExecute shows a blocking progress dialog, and doInBackground stores the reply in
 * the shared str_Response field. onPostExecute then parses that JSON on the UI thread, builds the
 * adapter and dismisses the dialog. The field ad_show_all_stock_items is shared by the adapter and
 * the click handler, so a tapped position indexes the same rows that are displayed.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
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

public class ShowSubProductActivity extends AppCompatActivity {
    Toolbar toolbar;
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    /**
     * Starts empty so that an empty or failed reply still gives the adapter a non-null list to
     * show.
     */
    public List<Ad_Show_All_Stock_Item> ad_show_all_stock_items = new ArrayList<>();
    public Ad_Show_Product_Adapter adapter;
    public ProgressDialog progress_Dialog;
    String str_Response;
    /**
     * Set to 1 once a row is parsed and to 0 when the reply array is empty.
     */
    Integer result = 0;
    /**
     * Holds the id of the last tapped row, which is passed on as the product_id extra.
     */
    String Str_product_id;



    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_show_sub_product );
        mRecyclerView = (RecyclerView) findViewById( R.id.rc_product );
        mRecyclerView.setLayoutManager(new LinearLayoutManager( this ) );
        // Runs the fetch off the UI thread; the list stays blank until onPostExecute sets the
        // adapter.
        new getproduct().execute();
    }
    public class getproduct extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowSubProductActivity.this);
            // Not cancelable, so the user waits until onPostExecute dismisses it, whether or not
            // the call succeeded.
            progress_Dialog.setCancelable( false );
            progress_Dialog.setIndeterminate( true );
            progress_Dialog.setMessage( "Please wait...." );
            progress_Dialog.setTitle( "Loading..." );
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground( String... params ) {

            final String NAMESPACE = "http://tempuri.org/";
            final String METHOD_NAME = "Show_Stock";
            final String SOAP_ACTION = "http://tempuri.org/Show_Stock";
            final String URL = "http://salon.example/salon_app.asmx";

            try {

                SoapObject request = new SoapObject( NAMESPACE, METHOD_NAME );
                // SOAP 1.1 envelope with dotNet set, the ksoap2 mode for ASMX services; this
                // request carries no parameters.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
                envelope.dotNet = true;
                envelope.setOutputSoapObject( request );
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE( URL );
                    androidHttpTransport.call( SOAP_ACTION, envelope );
                    // The operation returns one string holding a JSON array, so the response is
                    // read as a primitive and kept in str_Response.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();


                } catch (IOException e) {
                    // Every failure here is only logged; str_Response then keeps its previous
                    // value, which is null on the first run.
                    e.printStackTrace();
                    Log.e(TAG, e.toString() );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString() );

                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString() );
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString() );
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.toString() );

            }
            // The returned value is the same as the field, so onPostExecute can read either.
            return str_Response;

        }

        @Override
        protected void onPostExecute( String s ) {
            progress_Dialog.dismiss();
            try {

                // A null reply is parsed as "[]", which takes the empty-list path instead of
                // raising a JSONException.
                JSONArray obj_Json_Array = new JSONArray( str_Response == null ? "[]" : str_Response );

                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e( TAG, "No data found" );

                } else {
                    // A fresh list is built so that rows from an earlier reply are not kept. If a
                    // row lacks one of the four keys, getString throws and the loop stops, but the
                    // rows added so far are still shown.
                    ad_show_all_stock_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {

                        JSONObject objJson = obj_Json_Array.optJSONObject( i );
                        Ad_Show_All_Stock_Item  ad_type_product_item = new Ad_Show_All_Stock_Item();
                        // The keys must match the field names in the reply's JSON exactly.
                        ad_type_product_item.setProductname(objJson.getString("procuct_name"));
                        ad_type_product_item.setProductrs(objJson.getString("product_rs"));
                        ad_type_product_item.setNoofquantity(objJson.getString("No_of_Quntity"));
                        ad_type_product_item.setProductId(objJson.getString("id"));
                        ad_show_all_stock_items.add(ad_type_product_item);
                        result = 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString() );
            }
            // The adapter is built even after a parse failure or an empty reply, so the screen
            // shows whatever list is current.
            adapter  =new Ad_Show_Product_Adapter( ShowSubProductActivity.this,ad_show_all_stock_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    // position comes from the adapter and indexes the same list it was given; for
                    // example, tapping the third row reads element 2.
                    Str_product_id = ad_show_all_stock_items.get(position).getProductId();

                    Intent i = new Intent(ShowSubProductActivity.this,ShowAllSubProductActivity.class);
                    i.putExtra("product_id",Str_product_id);
                    startActivity(i);
                }
            });
            mRecyclerView.setAdapter( adapter );
        }


    }

}
