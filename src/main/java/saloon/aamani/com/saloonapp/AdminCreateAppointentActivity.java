/*
 * Books a salon appointment from an admin screen by calling SOAP operations on one web service and
 * filling three spinners from their JSON replies. Loading is chained: onCreate starts addservice,
 * selecting a service starts addsubservice, and each parsed sub-service list starts addemployee.
 * Date and time pickers write their text into strdate and strtime. create then sends these values,
 * the contact, the email and the two spinner choices through createservice. All four tasks share
 * the fields str_Response, spinnerItems and progress_Dialog, so each task overwrites what the
 * previous one left there.
 */
package saloon.aamani.com.saloonapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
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

public class AdminCreateAppointentActivity extends AppCompatActivity {
    /**
     * Only edtcontact and edtemail are read when create runs; the date and time fields are filled
     * by their pickers and never typed into.
     */
    EditText edtcontact,edtemail,edtdate,edttime;
    Button submit,cancel;
    ProgressDialog progress_Dialog;
    /**
     * Only createservice assigns this; the loading tasks build their own local request objects.
     */
    SoapObject request;
    Connection_Detector connectionDetector;

    /**
     * Today's date, captured in onCreate, is the starting selection of the date picker.
     */
    int year;
    int month;
    int day;
    Calendar cal;

    Spinner spnservice_type,spnappointment_with,spnsub_service;
    /**
     * Rebuilt by every loading task before it parses its reply, so it holds only the list of the
     * spinner most recently filled.
     */
    ArrayList<String> spinnerItems;
    Ad_Show_Service_Item ad_show_service_item;
    public List<Ad_Total_SubService_Item> ad_total_subService_items = new ArrayList<Ad_Total_SubService_Item>();
    public List<Ad_Employee_Item> ad_employee_items = new ArrayList<Ad_Employee_Item>();
    String s_id;
    int sid;
    String getSub_ser_id;
    String sub_ser_id;
    String getemail;

    /**
     * Holds the raw reply of whichever SOAP call ran last; each onPostExecute reads this field
     * instead of its result argument.
     */
    String str_Response,str_emp_id;
    String strdate,strservicename,strsubservicename,strappointment;
    String strcontact,stremail,strtime,strservicetype;
    Button btn_Submit,btn_Cancel;

    String newStr,value,word;
    String serviceId,itemName,label;
    int length;
    /**
     * Kept in the same order as the service spinner's items, so a spinner position is also an
     * index into this list.
     */
    ArrayList<String> serviceIds;
    Validations validations;
    /**
     * Month arrives zero-based, so month index 2 is shown as 3; the text is stored in strdate
     * exactly as displayed, e.g. "7 / 3 / year", and sent in that form.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
        {
            edtdate.setText(selectedDay + " / " + (selectedMonth + 1) + " / " + selectedYear);
            strdate=edtdate.getText().toString();
        }
    };
    /**
     * Wires the date and time fields to their pickers, then starts the chain of loads that fills
     * the three spinners.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permits all operations on the main thread, so disk or network access there is not
        // rejected by the thread policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_admin_create_appointent);

        edtcontact = (EditText)findViewById(R.id.edt_contactno);
        edtemail = (EditText)findViewById(R.id.edt_email);
        submit = (Button)findViewById(R.id.btn_Submit);
        cancel = (Button)findViewById(R.id.btn_Cancel);
        // Read once here; these values seed the date picker the first time it is built.
        cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        spnservice_type = (Spinner)findViewById(R.id.spnservicetype);
        spnappointment_with = (Spinner)findViewById(R.id.spnappoitmentwith);
        spnsub_service = (Spinner)findViewById(R.id.spnsubservice);

        edtdate = (EditText)findViewById(R.id.edt_date);
        edtdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                date();
            }
        });

        edttime = (EditText)findViewById(R.id.edt_time);
        edttime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The time picker opens at the current hour and minute in 24-hour mode.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(AdminCreateAppointentActivity.this, new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute)
                    {
                        // Minutes are not zero-padded: 9 h 5 min becomes "9:5", and that text is
                        // what gets sent as the time.
                        edttime.setText(selectedHour + ":" + selectedMinute);
                        strtime=edttime.getText().toString();
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        // First step of the load chain; the sub-service and employee spinners are filled only
        // after this reply has been parsed.
        new addservice().execute();


    }
    /**
     * Uses the activity's managed dialogs, so onCreateDialog runs once and the same picker,
     * keeping its last selection, is shown on later taps.
     */
    public void date()
    {
        showDialog(0);
    }
    /**
     * The id is ignored; every managed dialog on this screen is the date picker.
     */
    protected Dialog onCreateDialog(int id) {
        return new DatePickerDialog(this, datePickerListener, year, month, day);
    }

    /**
     * Copies contact and email at the moment of tapping; date, time, sub-service and employee must
     * already have been set by their pickers and spinners.
     */
    public void create(View view)
    {
        strcontact=edtcontact.getText().toString();
        stremail=edtemail.getText().toString();
        new createservice().execute();
    }
    public void cancel(View view)
    {
        finish();
    }
    /**
     * Fetches the service list with no parameters and expects a JSON array of objects with "Sid"
     * and "service_name".
     */
    public class addservice extends AsyncTask<String, String, String>

    {
        protected void onPreExecute()
        {   progress_Dialog = new ProgressDialog(AdminCreateAppointentActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();

        }
        protected String doInBackground(String... params)
        {
            try
            {

                final String NAMESPACE = "http://tempuri.org/";
                final String METHOD_NAME = "Show_Service";
                final String SOAP_ACTION = "http://tempuri.org/Show_Service";
                final String url = "http://booking.example/salon_app.asmx";

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try
                {
                    HttpTransportSE httpTransport = new HttpTransportSE(url);
                    httpTransport.call(SOAP_ACTION, envelope);

                    // The reply is cast to a SoapPrimitive, so only a plain string body is usable;
                    // any other shape throws, the generic catch logs it, and str_Response keeps
                    // its earlier value.
                    SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                    str_Response = soapPrimitive.toString();
                    System.out.print("inner response" + str_Response);

                }
                catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
            }
            catch (Exception e)
            {
                Toast.makeText(AdminCreateAppointentActivity.this,
                        "last exception is" + e.toString(), Toast.LENGTH_LONG).show();
            }

            return str_Response;


        }

        @Override
        protected void onPostExecute(String result)
        {
            progress_Dialog.dismiss();

            try {

                // A null reply is parsed as an empty array, so nothing is added and the spinner
                // gets no adapter.
                JSONArray jobj = new JSONArray(str_Response == null ? "[]" : str_Response);
                spinnerItems = new ArrayList<>();
                serviceIds = new ArrayList<>();

                // The adapter is rebuilt on each pass over the same list; after the last pass it
                // shows every service. An item lacking either key throws JSONException and stops
                // the loop, leaving the items added so far.
                for (int i = 0; i < jobj.length(); i++)


                {

                    JSONObject objJson = jobj.getJSONObject(i);
                    serviceId = objJson.getString("Sid");
                    itemName = objJson.getString("service_name");
                    serviceIds.add(serviceId);


                    spinnerItems.add(itemName);


                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AdminCreateAppointentActivity.this,
                            android.R.layout.simple_list_item_1, spinnerItems);
                    spnservice_type.setAdapter(arrayAdapter);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(AdminCreateAppointentActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
            // Setting an adapter makes the spinner report its initial selection at position 0, so
            // the first service's sub-services load without a tap.
            spnservice_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
                {
                    // This spinner has no placeholder row, so position 0 maps straight to the
                    // first id.
                    s_id = serviceIds.get(position);

                    new addsubservice().execute();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        }

    }
    /**
     * Loads the sub-services of the service whose id is in s_id, which the service spinner sets
     * before starting this task.
     */
    public class addsubservice extends AsyncTask<String, String, String>

    {
        protected void onPreExecute()
        {   progress_Dialog = new ProgressDialog(AdminCreateAppointentActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();

        }
        protected String doInBackground(String... params)
        {
            // Cleared first so that a failed call yields null rather than the service list left by
            // addservice.
            str_Response = null;
            try
            {

                final String NAMESPACE = "http://tempuri.org/";
                final String METHOD_NAME = "Show_Sub_Service";
                final String SOAP_ACTION = "http://tempuri.org/Show_Sub_Service";
                final String url = "http://booking.example/salon_app.asmx";

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                // The id is passed as a string under "service_id".
                request.addProperty("service_id", s_id.toString());


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try
                {
                    HttpTransportSE httpTransport = new HttpTransportSE(url);
                    httpTransport.call(SOAP_ACTION, envelope);

                    SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                    str_Response = soapPrimitive.toString();
                    System.out.print("inner response" + str_Response);

                }
                catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
            }
            catch (Exception e)
            {
                Toast.makeText(AdminCreateAppointentActivity.this,
                        "last exception is" + e.toString(), Toast.LENGTH_LONG).show();
            }

            return str_Response;


        }

        @Override
        protected void onPostExecute(String result)
        {
            progress_Dialog.dismiss();

            try {

                JSONArray jobj = new JSONArray(str_Response == null ? "[]" : str_Response);
                spinnerItems = new ArrayList<>();
                // Index 0 is a placeholder, which shifts every real sub-service one position down,
                // e.g. the first one is at position 1.
                spinnerItems.add("--Service Type--");

                for (int i = 0; i < jobj.length(); i++)


                {

                    JSONObject objJson = jobj.getJSONObject(i);
                    itemName = objJson.getString("sub_service_name");


                    spinnerItems.add(itemName);


                    // With an empty array the loop body never runs and the spinner keeps whatever
                    // adapter it had before.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AdminCreateAppointentActivity.this,
                            android.R.layout.simple_list_item_1, spinnerItems);
                    spnsub_service.setAdapter(arrayAdapter);

                }

                // Employees reload after every successful sub-service parse, i.e. each time the
                // service changes; a JSON error skips this reload.
                new addemployee().execute();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(AdminCreateAppointentActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
            spnsub_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
                {
                    // Position 0 is the placeholder, so it records null; any other position stores
                    // the displayed name, which is later sent as the service type.
                    strsubservicename = position > 0 ? spnsub_service.getSelectedItem().toString() : null;

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        }

    }
    /**
     * Fetches every employee with no parameters and lists each one by its "fname" value.
     */
    public class addemployee extends AsyncTask<String, String, String>

    {
        protected void onPreExecute()
        {   progress_Dialog = new ProgressDialog(AdminCreateAppointentActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();

        }
        protected String doInBackground(String... params)
        {
            // Reset so that a failed call cannot hand the sub-service reply to the employee
            // parser.
            str_Response = null;
            try
            {

                final String NAMESPACE = "http://tempuri.org/";
                final String METHOD_NAME = "Show_Employee_Details";
                final String SOAP_ACTION = "http://tempuri.org/Show_Employee_Details";
                final String url = "http://booking.example/salon_app.asmx";

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try
                {
                    HttpTransportSE httpTransport = new HttpTransportSE(url);
                    httpTransport.call(SOAP_ACTION, envelope);

                    SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                    str_Response = soapPrimitive.toString();
                    System.out.print("inner response" + str_Response);

                }
                catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
            }
            catch (Exception e)
            {
                Toast.makeText(AdminCreateAppointentActivity.this,
                        "last exception is" + e.toString(), Toast.LENGTH_LONG).show();
            }

            return str_Response;


        }

        @Override
        protected void onPostExecute(String result)
        {
            progress_Dialog.dismiss();

            try {

                JSONArray jobj = new JSONArray(str_Response == null ? "[]" : str_Response);
                spinnerItems = new ArrayList<>();
                // As with the sub-services, index 0 is a placeholder and real employees start at
                // position 1.
                spinnerItems.add("--Appointment With--");

                for (int i = 0; i < jobj.length(); i++)


                {

                    JSONObject objJson = jobj.getJSONObject(i);
                    itemName = objJson.getString("fname");


                    spinnerItems.add(itemName);

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AdminCreateAppointentActivity.this,
                            android.R.layout.simple_list_item_1, spinnerItems);
                    spnappointment_with.setAdapter(arrayAdapter);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(AdminCreateAppointentActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
            spnappointment_with.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
                {
                    // Stores the employee's first name, not an id; the placeholder at position 0
                    // gives null.
                    strappointment = position > 0 ? spnappointment_with.getSelectedItem().toString() : null;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        }

    }
    /**
     * Sends the collected appointment fields to Create_Appo_from_user and reports the outcome with
     * a toast.
     */
    public class createservice extends AsyncTask<String, String, String>

    {
        protected void onPreExecute()
        {   progress_Dialog = new ProgressDialog(AdminCreateAppointentActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();

        }
        protected String doInBackground(String... params)
        {
            str_Response = null;
            try
            {

                final String NAMESPACE = "http://tempuri.org/";
                final String METHOD_NAME = "Create_Appo_from_user";
                final String SOAP_ACTION = "http://tempuri.org/Create_Appo_from_user";
                final String url = "http://booking.example/salon_app.asmx";

                // Assigned to the shared field rather than a local, so the last request sent stays
                // reachable from the activity.
                request = new SoapObject(NAMESPACE, METHOD_NAME);
                // Calling toString on a field that was never set throws NullPointerException here.
                // That lands in the outer catch, so no request is sent, str_Response stays null,
                // and the failure toast follows.
                request.addProperty("EmailId", stremail.toString());
                request.addProperty("Contact_No",strcontact.toString());
                request.addProperty("time",strtime.toString());
                request.addProperty("date",strdate.toString());
                // The chosen sub-service name goes out under "Service_type"; the top-level service
                // itself is not sent.
                request.addProperty("Service_type",strsubservicename.toString());
                request.addProperty("Appointment_with",strappointment.toString());


                System.out.println(request.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try
                {
                    HttpTransportSE httpTransport = new HttpTransportSE(url);
                    httpTransport.call(SOAP_ACTION, envelope);

                    SoapPrimitive soapPrimitive = (SoapPrimitive) envelope.getResponse();
                    str_Response = soapPrimitive.toString();

                }
                catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
            }
            catch (final Exception e)
            {
                // doInBackground runs off the main thread, so the error toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        Toast.makeText(AdminCreateAppointentActivity.this,
                                e.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }

            return str_Response;


        }

        @Override
        protected void onPostExecute(String result)
        {
            progress_Dialog.dismiss();


            // Only the exact string "true" counts as success, so "True", an empty reply or null
            // all show the failure message; the constant-first equals also handles null.
            if("true".equals(str_Response))
            {
                Toast.makeText(AdminCreateAppointentActivity.this,
                       "Appointment Created successfully.", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(AdminCreateAppointentActivity.this, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();

            }

        }

        }

}
