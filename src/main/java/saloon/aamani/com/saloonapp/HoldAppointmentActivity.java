/*
 * Shows every appointment whose status is "Hold" in a RecyclerView. As soon as the activity is
 * created it starts holdappointment, which calls the Status_Wise_List SOAP operation and parses
 * the reply string as a JSON array. Each element of that array becomes an
 * Ad_Cancel_Appointment_Item. onPostExecute then wraps the list in an
 * Ad_Cancel_Appointment_Adapter.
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
import android.widget.PopupWindow;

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

public class HoldAppointmentActivity extends AppCompatActivity {
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    public Ad_Cancel_Appointment_Adapter adapter;
    public String str_client_id;
    private PopupWindow pwindo;
    public String str_User_Email_Id;
    public String str_Final_Url;
    public String str_appointment_id;
    /**
     * The list starts out empty, so the adapter still has a list to work with when the service
     * returns nothing.
     */
    public List<Ad_Cancel_Appointment_Item> ad_hold_appointment_items = new ArrayList<>();
    public String str_Response;
    public String image;
    String Str_email_id, Str_Client_id;
    ProgressDialog progress_Dialog;
    SoapObject request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_hold_appointment );
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mRecyclerView = (RecyclerView) findViewById( R.id.rc_hold_appointment );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        // The load starts in onCreate, so the list is fetched again each time the activity is
        // created.
        new holdappointment().execute();
    }

    public class holdappointment extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog( HoldAppointmentActivity.this );
            progress_Dialog.setCancelable( false );
            progress_Dialog.setIndeterminate( true );
            progress_Dialog.setMessage( "Please wait...." );
            progress_Dialog.setTitle( "Loading..." );
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Integer flag = 0;
            try {
                // This local request shadows the field of the same name, which therefore stays
                // null.
                SoapObject request = new SoapObject( "http://tempuri.org/", "Status_Wise_List" );
                request.addProperty( "status", "Hold" );
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
                envelope.dotNet = true;
                envelope.setOutputSoapObject( request );
                try {
                    HttpTransportSE se = new HttpTransportSE( "http://service.example/salon_app.asmx" );
                    se.call( "http://tempuri.org/Status_Wise_List", envelope );
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e( TAG, e.toString() );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e( TAG, e.toString() );
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Log.e( TAG, e.toString() );
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e( TAG, e.toString() );
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e( TAG, e.toString() );
            }
            try {
                // A failed call leaves str_Response null, and that is parsed as "[]", so it
                // follows the same "No data found" path as an empty reply.
                JSONArray objJson_array = new JSONArray( str_Response == null ? "[]" : str_Response );
                if (objJson_array.length() == 0) {
                    flag = 0;
                    Log.e( TAG, "No data found" );
                } else {
                    // The list is replaced only when the reply has at least one element; otherwise
                    // the initial empty list stays in place.
                    ad_hold_appointment_items = new ArrayList<>();
                    for (int i = 0; i < objJson_array.length(); i++) {
                        JSONObject objJson = objJson_array.optJSONObject( i );
                        Ad_Cancel_Appointment_Item item = new Ad_Cancel_Appointment_Item();
                        // getString throws JSONException when a key is missing; that is caught
                        // below, and items added before the bad element are still shown.
                        item.setEmailId( objJson.getString( "EmailId" ) );
                        item.setServicetype( objJson.getString( "Service_type" ) );
                        item.setAppointmentWith( objJson.getString( "Appointment_with" ) );
                        ad_hold_appointment_items.add( item );
                        flag = 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e( TAG, e.toString() );
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            // The adapter is created even when the list is empty, and its click listener does
            // nothing.
            adapter = new Ad_Cancel_Appointment_Adapter( HoldAppointmentActivity.this, ad_hold_appointment_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, final int position) {

                }
            } );
            mRecyclerView.setAdapter( adapter );
        }
    }

}
