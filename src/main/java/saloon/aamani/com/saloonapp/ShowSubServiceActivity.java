/*
 * Fetches services from the Show_Service SOAP operation, turns the JSON reply into
 * Ad_Sub_Service_Item rows and lists them, opening TotalSubserviceListActivity with the tapped
 * row's Sid. onCreate checks connectivity first and then either starts the getSubService task or
 * shows an alert. Both the SOAP call and the JSON parsing, including a per-row image download, run
 * in doInBackground. onPostExecute only dismisses the dialog and attaches the adapter. The task
 * writes str_Response and ad_sub_service_items, which onPostExecute and the click handler read
 * afterwards.
 */
package saloon.aamani.com.saloonapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class ShowSubServiceActivity extends AppCompatActivity {
    Toolbar toolbar;
    ProgressDialog progress_Dialog;
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    /**
     * Starts empty so the adapter has a list when the reply is empty or the call failed.
     */
    public List<Ad_Sub_Service_Item> ad_sub_service_items = new ArrayList<>();
    public Ad_Sub_Service_Adapter adapter;
    public String str_Response,str_service_id;
    public String str_User_Email_Id;
    Connection_Detector cd;
    PopupWindow pw;
    View view_layout;
    Button btn_Close_Popup;
    TextView currentdate;
    RadioButton rd_Btn_Approve,rd_Btn_Cancel,rd_Btn_Hold;
    RadioGroup radioGroup;
    String Str_date;
    URL url;
    public String image;
    Bitmap bitmap ;
    public String str_Final_Url;
    public String str_final_image_url;
    /**
     * Base that is prepended to each row's relative image path.
     */
    String image_Location = "http://salon.example/";


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_show_sub_service );
        // Replaces the UI thread's StrictMode policy with one that permits every operation, so no
        // thread-policy violation is flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy( policy );
        mRecyclerView = (RecyclerView) findViewById( R.id.rc_view_show_sub_service );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( this ) );

        // With no connection the task never runs, so no adapter is set and only the alert appears.
        if (Connection_Detector.isInternetAvailable( this )) {
            new getSubService().execute();
        } else {
            NetworkErrorDialog();
        }

    }
    private void NetworkErrorDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(ShowSubServiceActivity.this).create();


        alertDialog.setTitle("Check your network connection.");

        // Setting Dialog Message
        alertDialog.setMessage("Please check your internet connection..");


        // OK has an empty handler; pressing it just closes the dialog and leaves the screen blank.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();
    }
    public class getSubService extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog( ShowSubServiceActivity.this );
            // Blocks input until onPostExecute dismisses it.
            progress_Dialog.setCancelable( false );
            progress_Dialog.setIndeterminate( true );
            progress_Dialog.setMessage( "Please wait...." );
            progress_Dialog.setTitle( "Loading..." );
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground( String... params ) {

            // Local flag, set to 1 once a row is parsed and to 0 for an empty reply; it is not
            // returned.
            Integer result = 0;
            final String NAMESPACE = "http://tempuri.org/";
            final String METHOD_NAME = "Show_Service";
            final String SOAP_ACTION = "http://tempuri.org/Show_Service";
            final String URL = "http://salon.example/salon_app.asmx";
            try {

                SoapObject request = new SoapObject( NAMESPACE, METHOD_NAME );
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
                // SOAP 1.1 with dotNet encoding for the ASMX endpoint; no parameters are sent.
                envelope.dotNet = true;
                envelope.setOutputSoapObject( request );
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE( URL );
                    androidHttpTransport.call( SOAP_ACTION, envelope );
                    // The reply is a single string that contains a JSON array.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();


                } catch (IOException e) {
                    // Failures are only logged; str_Response keeps its previous value, which is
                    // null on the first run.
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

                // Parsing runs here on the background thread, so the per-row downloads below do
                // not block the UI. A null reply becomes an empty array.
                JSONArray obj_Json_Array = new JSONArray( str_Response == null ? "[]" : str_Response );

                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e( TAG, "No data found" );

                } else {
                    // Replaced with a new list only when rows exist, so an empty reply leaves the
                    // initial empty list in place.
                    ad_sub_service_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {

                        JSONObject objJson = obj_Json_Array.optJSONObject( i );
                        Ad_Sub_Service_Item Ad_type_services_item = new Ad_Sub_Service_Item();
                        Ad_type_services_item.setServicetype(objJson.getString("service_name"));
                        // This raw image path is overwritten a few lines below with the full
                        // encoded URL.
                        Ad_type_services_item.setImgservice(objJson.getString("image" ));
                        Ad_type_services_item.setSubServiceId(objJson.getString("Sid"));
                        Ad_type_services_item.setDescription(objJson.getString("description"));

                        image = objJson.getString("image");
                        str_Final_Url = image_Location +image;
                        // Spaces are encoded as %20. For example, image_Location plus "img/a
                        // b.jpg" becomes image_Location plus "img/a%20b.jpg", and the adapter
                        // receives this encoded form.
                        str_final_image_url = str_Final_Url.replaceAll(" ", "%20");
                        Ad_type_services_item.setImgservice( str_final_image_url );

                        try
                        {
                            // Downloads the image synchronously into bitmap, which is overwritten
                            // for each row. An IOException is only printed and the row is still
                            // added. Each row costs one HTTP round trip, so the load time grows
                            // with the row count.
                            url = new URL( str_Final_Url );
                            HttpURLConnection conn=(HttpURLConnection)url.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            conn.disconnect();
                        }
                        catch(IOException e)
                        {e.printStackTrace();}
                        // A row missing any of the four keys throws a JSONException, which ends
                        // the loop; earlier rows stay in the list.
                        ad_sub_service_items.add( Ad_type_services_item );
                        result = 1;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString() );
            }
            // onPostExecute reads the fields directly rather than this value.
            return str_Response;

        }

        @Override
        protected void onPostExecute( String s ) {
            progress_Dialog.dismiss();
            // Logs the raw JSON at error level on every load.
            Log.e(TAG, "response is........." + str_Response );
            // Built even for an empty list, so the RecyclerView is given an adapter whenever the
            // task finishes.
            adapter  =new Ad_Sub_Service_Adapter( ShowSubServiceActivity.this,ad_sub_service_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {

                    // position indexes the list passed to the adapter; for example, the first row
                    // yields the Sid of element 0.
                    str_service_id = ad_sub_service_items.get(position).getSubServiceId();

                    Intent i = new Intent(ShowSubServiceActivity.this,TotalSubserviceListActivity.class);
                    i.putExtra("serviceid",str_service_id );
                    startActivity(i);

                }
            } );
            mRecyclerView.setAdapter( adapter );

        }


    }

}
