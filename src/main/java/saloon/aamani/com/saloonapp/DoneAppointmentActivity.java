/*
 * Loads the appointments whose status is "Done" from a SOAP web service, shows them in a list, and
 * opens a feedback screen for the row the user taps. onCreate sets up the RecyclerView, records
 * the current month as text and starts doneappointment. That task calls Status_Wise_List, parses
 * the JSON array it returns into item objects, and binds them to an adapter; the adapter's click
 * handler copies the row's values into fields and passes them to GiveFeedback. When run,
 * incentivecalculation sends the same three fields to Insentive_Calculate. The tasks and the click
 * handler pass state to each other through the shared fields str_Response, progress_Dialog,
 * getsubservice_id and str_emp_id.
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
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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

public class DoneAppointmentActivity extends AppCompatActivity
{
    /**
     * Tag for the Log.e calls in doneappointment's error path and no-data path.
     */
    private static final String TAG = "RecyclerViewExample";
    /**
     * Raw SOAP reply text, shared by both tasks: doneappointment parses it as JSON and
     * incentivecalculation compares it with "true".
     */
    public String str_Response;
    /**
     * Set only by incentivecalculation so that its onPostExecute can log the request it sent;
     * doneappointment builds a local of the same name instead.
     */
    SoapObject request;
    /**
     * Shared by both tasks: each onPreExecute stores a new dialog here, and each onPostExecute
     * dismisses whichever dialog the field holds at that moment.
     */
    ProgressDialog progress_Dialog;
    /**
     * Replaced by doneappointment only when the reply has at least one entry, so an empty or
     * failed reply leaves this initial empty list bound to the adapter.
     */
    public List<Ad_Show_Done_Appointment_Item> ad_show_done_appointment_items = new ArrayList<>();
    public List<Ad_Total_SubService_Item> ad_total_subService_items = new ArrayList<>();
    public List<Ad_Employee_Item> ad_employee_items = new ArrayList<>();
    public Ad_Done_Appointment_Adapter adapter;
    public RecyclerView mRecyclerView;
    /**
     * Filled from the tapped row's service type, not its sub-service name, and sent as
     * "subservice" and "Sub_Service_id".
     */
    public String getsubservice_id;
    public String image;
    String str_emp_id;
    /**
     * One-based month number without zero padding, for example "3" for March.
     */
    String current_month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_appointment);


        // permitAll turns off every StrictMode thread check for the main thread, so disk or
        // network access there raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mRecyclerView = (RecyclerView)findViewById( R.id.rc_done_appointment );
        mRecyclerView.setLayoutManager( new LinearLayoutManager(this));



        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 (January is 0), so adding 1 gives the usual number: March
        // yields 2 + 1 = 3.
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DATE);


        current_month = Integer.toString(month);

        // The list stays empty until onPostExecute attaches the adapter.
        new doneappointment().execute();
    }

    //to get all detils of appoiintment which are marked as a done
    public class doneappointment extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(DoneAppointmentActivity.this);
            // The dialog cannot be dismissed by the user, so it blocks the screen until
            // onPostExecute dismisses it.
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Integer int_responce = 0;

            try {
                // Asks the Status_Wise_List operation for appointments with the status value
                // "Done".
                SoapObject request = new SoapObject("http://tempuri.org/", "Status_Wise_List");
                request.addProperty("status","Done");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // The dotNet flag makes ksoap2 encode parameters the way an ASP.NET .asmx service
                // expects them.
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);

                try {
                    HttpTransportSE httpTransport = new HttpTransportSE("http://salon-service.example/salon_app.asmx");
                    httpTransport.call("http://tempuri.org/Status_Wise_List", envelope);

                    // The cast expects the reply to be a single simple value, here JSON text; any
                    // other reply type throws, the last catch handles it, and str_Response keeps
                    // its earlier value.
                    SoapPrimitive primitive = (SoapPrimitive) envelope.getResponse();


                    str_Response = primitive.toString();

                }

                catch (IOException ex)
                {
                    ex.printStackTrace();
                    Log.e(TAG,ex.toString());
                }
                catch (NumberFormatException ex)
                {
                    ex.printStackTrace();
                    Log.e(TAG,ex.toString());
                }
                catch (ArrayIndexOutOfBoundsException ex)
                {
                    ex.printStackTrace();
                    Log.e(TAG,ex.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Log.e(TAG,ex.toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e(TAG,e.toString());

            }

            try
            {
                // A null reply (a failed call on the first run) is parsed as "[]", so the no-data
                // branch runs instead of a JSONException being thrown.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if(obj_Json_Array.length()==0)
                {
                    int_responce = 0;
                    Log.e(TAG,"No data found");
                }
                else
                {
                    // Each non-empty reply gets a fresh list, so reloading does not append
                    // duplicates to the earlier rows.
                    ad_show_done_appointment_items = new ArrayList<>();

                    for(int i=0;i<obj_Json_Array.length();i++)
                    {
                        // Each element must be an object with all six keys below; a missing key
                        // makes getString throw JSONException, which ends the loop and keeps only
                        // the rows added before it.
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);

                        Ad_Show_Done_Appointment_Item obj_Ad_Show_Done_Appointment_Item = new Ad_Show_Done_Appointment_Item();
                        obj_Ad_Show_Done_Appointment_Item.setEmailId(objJson.getString("EmailId"));
                        obj_Ad_Show_Done_Appointment_Item.setServicetype(objJson.getString("Service_type"));
                        obj_Ad_Show_Done_Appointment_Item.setAppointmentWith(objJson.getString("Appointment_with"));
                        obj_Ad_Show_Done_Appointment_Item.setSubServiceName(objJson.getString("sub_service_name"));
                        obj_Ad_Show_Done_Appointment_Item.setFirstname(objJson.getString("fname"));
                        obj_Ad_Show_Done_Appointment_Item.setAppointmentId(objJson.getString("id"));

                        ad_show_done_appointment_items.add(obj_Ad_Show_Done_Appointment_Item);

                        int_responce = 1;

                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
                Log.e(TAG,e.toString());
            }

            // onPostExecute ignores this value and reads the fields instead.
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();

            // The handler reads the list field at tap time and uses position as an index into it,
            // so the adapter must be built on that same list.
            adapter = new Ad_Done_Appointment_Adapter( DoneAppointmentActivity.this,ad_show_done_appointment_items,
                    new CustomItemClickListner() {
                        @Override
                        public void onItemClick(View v, int position) {


                            // The service type and the appointment-with value, not ids parsed
                            // under those names, become the "subservice" and "empid" extras.
                            getsubservice_id =ad_show_done_appointment_items.get(position).getServicetype();
                            str_emp_id =  ad_show_done_appointment_items.get(position).getAppointmentWith();

                            Intent i1 = new Intent( DoneAppointmentActivity.this, GiveFeedback.class);
                            i1.putExtra("subservice",getsubservice_id.toString());
                            i1.putExtra("empid",str_emp_id.toString());
                            // The month comes from onCreate, so it is the month in which the
                            // screen opened, not the month of the appointment.
                            i1.putExtra("currentmonth",current_month.toString());
                            startActivity(i1);

                        }
                    });

            mRecyclerView.setAdapter( adapter );

        }
    }

    /**
     * Posts the values last copied by a row tap to Insentive_Calculate; if no row has been tapped,
     * toString on a null field throws, the outer catch handles it, and the reply stays null.
     */
    public class incentivecalculation extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(DoneAppointmentActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared first so that doneappointment's earlier JSON text cannot be mistaken for
            // this call's reply.
            str_Response = null;

            try {
                request = new SoapObject("http://tempuri.org/", "Insentive_Calculate");
                request.addProperty("Sub_Service_id",getsubservice_id.toString());
                request.addProperty("Emp_ID",str_emp_id.toString());
                request.addProperty("month",current_month.toString());
                // Printing the request here and logging it in onPostExecute shows the exact
                // parameters that were sent.
                System.out.println(request.toString());


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);
                try {
                    HttpTransportSE httpTransport = new HttpTransportSE("http://salon-service.example/salon_app.asmx");
                    httpTransport.call("http://tempuri.org/Insentive_Calculate", envelope);

                    SoapPrimitive primitive = (SoapPrimitive) envelope.getResponse();


                    str_Response = primitive.toString();

                }

                catch (IOException ex)
                {
                    ex.printStackTrace();
                    System.out.print("exception is.................."+ex.toString());
                }
                catch (NumberFormatException ex)
                {
                    ex.printStackTrace();
                    System.out.print("exception is.................."+ex.toString());
                }
                catch (ArrayIndexOutOfBoundsException ex)
                {
                    ex.printStackTrace();
                    System.out.print("exception is.................."+ex.toString());
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    System.out.print("exception is.................."+ex.toString());
                }
            }
            catch (Exception e)
            {
                System.out.print("exception is.................."+e.toString());

            }

            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();

            Log.e( "request is....",request.toString() );

           // Only the exact text "true" counts as success; null, "false" or any other reply shows
           // the retry toast, and "true".equals does not throw on null.
           if("true".equals(str_Response))
           {
               Intent i1 = new Intent( DoneAppointmentActivity.this, ShowInsentiveActivity.class);
               // ShowInsentiveActivity receives only the employee value, taken from the row tapped
               // last.
               i1.putExtra("emp_id",str_emp_id.toString());
               startActivity(i1);
           }
           else
           {
               Toast.makeText(DoneAppointmentActivity.this, "pls try reagain", Toast.LENGTH_LONG).show();

           }

        }
    }

}
