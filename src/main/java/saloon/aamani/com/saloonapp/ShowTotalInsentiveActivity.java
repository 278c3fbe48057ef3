/*
 * Shows one employee's incentive entries for the current month, fetched from the Monthly_Insentive
 * SOAP operation. onCreate reads the emp_id extra and the current month number into fields, then
 * starts getTotalInsentive. Its doInBackground sends both values as parameters and parses the JSON
 * reply into Ad_Total_Insentive_Item rows on the background thread. onPostExecute dismisses the
 * progress dialog and attaches the adapter, and row taps are accepted but do nothing.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ShowTotalInsentiveActivity extends AppCompatActivity {
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    /**
     * Starts empty so that an empty or failed reply still yields an adapter with no rows.
     */
    public List<Ad_Total_Insentive_Item> ad_total_insentive_items = new ArrayList<>();
    public Ad_Total_Insentive_Adapter adapter;
    ProgressDialog progress_Dialog;
    String str_Response;
    /**
     * Both are set in onCreate before the task starts, and doInBackground depends on that order.
     */
    String getemp_id, current_month;



    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_show_total_insentive );
        // Replaces the UI thread's StrictMode policy with one that permits every operation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy( policy );
        mRecyclerView = (RecyclerView) findViewById( R.id.rc_total_insentive );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        // Calendar months count from 0, so adding 1 gives the usual number; March reads as 2 and
        // becomes "3". Only the month is sent, with no year.
        int cmonth = c.get(Calendar.MONTH) + 1;
        int cdate = c.get(Calendar.DATE);
        current_month = Integer.toString( cmonth );
        // The starting intent must carry an "emp_id" string extra, which becomes the Emp_ID
        // parameter.
        getemp_id = getIntent().getExtras().getString("emp_id"  );
        new getTotalInsentive().execute();
    }
    public class getTotalInsentive extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog( ShowTotalInsentiveActivity.this );
            progress_Dialog.setCancelable( false );
            progress_Dialog.setIndeterminate( true );
            progress_Dialog.setMessage( "Please wait...." );
            progress_Dialog.setTitle( "Loading..." );
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground( String... params ) {

            Integer result = 0;
            final String NAMESPACE = "http://tempuri.org/";
            final String METHOD_NAME = "Monthly_Insentive";
            final String SOAP_ACTION = "http://tempuri.org/Monthly_Insentive";
            final String URL = "http://salon.example/salon_app.asmx";
            try {

                SoapObject request = new SoapObject( NAMESPACE, METHOD_NAME );
                // Property names must match the operation's parameter names. If getemp_id is null,
                // toString throws, the outer catch logs it, and str_Response stays unset.
                request.addProperty( "Emp_ID" ,getemp_id.toString() );
                request.addProperty("month",current_month.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
                // SOAP 1.1 with dotNet encoding for the ASMX endpoint.
                envelope.dotNet = true;
                envelope.setOutputSoapObject( request );
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE( URL );
                    androidHttpTransport.call( SOAP_ACTION, envelope );
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();


                } catch (IOException e) {
                    // Failures are only logged; with str_Response still null, the parse below sees
                    // "[]" and the screen shows no rows.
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

            try {

                // A null reply is treated as an empty array, so a failed call raises no
                // JSONException here.
                JSONArray obj_Json_Array = new JSONArray( str_Response == null ? "[]" : str_Response );

                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e( TAG, "No data found" );

                } else {
                    // A new list is made only when the reply has rows. Each row must have fname,
                    // email, incentive and sub_service_name; otherwise getString throws, the loop
                    // stops, and rows already added are kept.
                    ad_total_insentive_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {

                        JSONObject objJson = obj_Json_Array.optJSONObject( i );
                        Ad_Total_Insentive_Item ad_total_insentive_item = new Ad_Total_Insentive_Item();
                        ad_total_insentive_item.setFirst_name(objJson.getString( "fname" ));
                        ad_total_insentive_item.setEmail(objJson.getString( "email" ));
                        ad_total_insentive_item.setMonth_insentive(objJson.getString( "incentive" ));
                        ad_total_insentive_item.setSubservicename(objJson.getString( "sub_service_name" ));
                        ad_total_insentive_items.add( ad_total_insentive_item );
                        result = 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e( TAG, e.toString() );
            }
            // onPostExecute reads the fields directly rather than this value.
            return str_Response;

        }

        @Override
        protected void onPostExecute( String s ) {
            progress_Dialog.dismiss();
            // The click listener is empty, so tapping a row has no effect.
            adapter  =new Ad_Total_Insentive_Adapter( ShowTotalInsentiveActivity.this,ad_total_insentive_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {

                }
            } );
            mRecyclerView.setAdapter( adapter );

        }


    }
}
