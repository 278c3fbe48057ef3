/*
 * Lists one employee's incentives for the current month. onCreate turns the calendar month into a
 * number string and reads the employee id from the launching intent's "emp_id" extra, then starts
 * getInsentive. That task sends both values to the Monthly_Insentive SOAP operation, parses the
 * JSON reply into ad_insentive_items in the background and binds an adapter on the UI thread.
 * Tapping any row opens ShowTotalInsentiveActivity for the same employee id.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.Spinner;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ShowInsentiveActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced only when the reply holds at least one entry, so an empty or
     * missing reply binds this initial empty list.
     */
    public List<Ad_Insentive_Item>ad_insentive_items = new ArrayList<>();
    String Str_email_id, Str_Client_id, Str_remarks;
    Button btn_Close_Popup;
    String image_Location = "http://crm.office-portal.example/";
    View view_layout;
    String spnservice_type;
    PopupWindow pw;
    Bitmap bitmap;
    ProgressDialog progress_Dialog;
    public String str_appointment_id, str_client_id;
    public String str_Response, str_User_Email_Id, str_Final_Url, image;
    URL url;
   Toolbar toolbar;
    RadioButton rd_Btn_Approve, rd_Btn_Cancel, rd_Btn_Hold;
    RadioGroup radioGroup;
    public Ad_Insentive_Adapter adapter;
    SoapObject request;
    private static final String TAG = "RecyclerViewExample";
    Connection_Detector cd;
    Spinner sp;
    /**
     * current_month is the month as an unpadded string from "1" to "12"; getemp_id is the intent's
     * employee id, needed by both the request and the row click.
     */
    String current_month,getemp_id;
    String strservicetype;
    String serviceName;
    ArrayList<String>serviceNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_insentive);
        // Permits disk and network operations on the main thread; the SOAP call still runs in the
        // task's background thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_show_insentive);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        int cday = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based
        cmonth=cmonth+1;
        current_month = Integer.toString(cmonth);
        // getExtras must be non-null and carry "emp_id", because the background step and the row
        // click both call toString on this value.
        getemp_id=getIntent().getExtras().getString("emp_id");
        new getInsentive().execute();


    }



    public class getInsentive extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {


            // The dialog is non-cancelable, so the list cannot be used until onPostExecute
            // dismisses it.
            progress_Dialog = new ProgressDialog(ShowInsentiveActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {

            Integer result = 0;

            try {
                // Sends Emp_ID and month, both as strings, to Monthly_Insentive in a SOAP 1.2
                // envelope encoded in the .NET style.
                SoapObject request = new SoapObject("http://tempuri.org/", "Monthly_Insentive");
                request.addProperty("Emp_ID",getemp_id.toString());
                request.addProperty("month", current_month.toString());
                SoapSerializationEnvelope envolpe = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER12);
                envolpe.dotNet = true;
                envolpe.setOutputSoapObject(request);
                String URL = "http://api.booking-service.example/app_service.asmx";
                String SOAP_ACTION = "http://tempuri.org/Monthly_Insentive";
                try {
                    HttpTransportSE transport = new HttpTransportSE(URL);
                    transport.call(SOAP_ACTION, envolpe);
                    SoapPrimitive sa = (SoapPrimitive) envolpe.getResponse();
                    // str_Response is not reset before the call; for a fresh activity it starts
                    // null, so a failed call leaves null and the parser below sees an empty array.
                    str_Response = sa.toString();
                     } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());

                }catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }

                catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            try {
                // A null reply is read as "[]" and takes the no-data branch, keeping the current
                // list.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                if (obj_Json_Array.length() == 0) {

                    result = 0;
                    Log.e(TAG, "No data found");

                } else {
                    // A new list is assigned before parsing, so a missing key keeps only earlier
                    // rows; with four objects where the second lacks "incentive", one row is
                    // shown.
                    ad_insentive_items = new ArrayList<Ad_Insentive_Item>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Insentive_Item objModel = new Ad_Insentive_Item();
                        objModel.setFirst_name(objJson.getString("fname"));

                        objModel.setEmail(objJson.getString("email"));
                        objModel.setMonth_insentive(objJson.getString("incentive"));
                        objModel.setSubserviceName(objJson.getString("sub_service_name"));


                        ad_insentive_items.add(objModel);
                        result = 1;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }


            // onPostExecute ignores this returned text and binds ad_insentive_items instead.
            return str_Response;


        }

        @Override
        protected void onPostExecute(String result) {
            progress_Dialog.dismiss();
            // Every row leads to the same screen: only getemp_id is passed on, while the tapped
            // row's email is kept in str_appointment_id and not sent.
            adapter = new Ad_Insentive_Adapter(ShowInsentiveActivity.this, ad_insentive_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    str_appointment_id=ad_insentive_items.get(position).getEmail();
                    Intent i = new Intent(ShowInsentiveActivity.this, ShowTotalInsentiveActivity.class);
                    i.putExtra("emp_id",getemp_id.toString());


                    startActivity(i);
                }
            });

            mRecyclerView.setAdapter(adapter);

        }


    }




}
