/*
 * Shows feedback entries filtered by service. On start it checks connectivity, then fetches the
 * list of service names over SOAP and fills the spinner with them. Only after that list is in
 * place does it attach the spinner's selection listener, so each selection stores the chosen name
 * in strservicetype and starts a new getfeedback task. That task sends the name to the feedback
 * operation, parses the JSON reply into ad_show_feedback_items and binds a fresh adapter to the
 * RecyclerView. Both tasks write the str_Response and progress_Dialog fields, so a later run
 * replaces the earlier run's reply text and dialog.
 */
package saloon.aamani.com.saloonapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ShowFeedbackActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    /**
     * getfeedback assigns a new list here in its background step; the click listener reads this
     * field at tap time, not the list object its adapter was built with.
     */
    public List<ad_show_feedback_item> ad_show_feedback_items = new ArrayList<>();
    String Str_email_id, Str_Client_id, Str_remarks;
    Button btn_Close_Popup;
    String image_Location = "http://crm.office-portal.example/";
    View view_layout;
    String spnservice_type;
    PopupWindow pw;
    Bitmap bitmap;
    /**
     * Holds the dialog of the most recently started task; each onPostExecute dismisses whichever
     * dialog is stored here at that moment.
     */
    ProgressDialog progress_Dialog;
    public String str_appointment_id, str_client_id;
    /**
     * str_Response holds the raw JSON text of the last SOAP reply and is written by both tasks;
     * null means nothing was stored, and both parsers read null as an empty array.
     */
    public String str_Response, str_User_Email_Id, str_Final_Url, image;
    URL url;
    Toolbar toolbar;
    RadioButton rd_Btn_Approve, rd_Btn_Cancel, rd_Btn_Hold;
    RadioGroup radioGroup;
    public Ad_Show_Feedback_Adapter adapter;
    SoapObject request;
    /**
     * strservicetype is the name picked in the spinner; getfeedback calls toString on it for the
     * Service_name parameter, so it has to be set before that task runs, which the selection
     * listener does.
     */
    String strservicetype, serviceName;
    private static final String TAG = "RecyclerViewExample";
    Connection_Detector cd;
    Spinner sp;
    ArrayList<String> serviceNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_feedback);
        // Relaxes the current thread's policy so disk and network operations are permitted on the
        // main thread; the SOAP calls themselves still run in AsyncTask background threads.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_view_show_feedback);
        sp = (Spinner) findViewById(R.id.spinner);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Without a connection no task starts, so the spinner stays empty, no selection listener
        // is attached and the dialog is the only thing the user sees.
        if(Connection_Detector.isInternetAvailable(ShowFeedbackActivity.this)) {
            new showservice().execute();
        }
        else
        {
            NetworkErrorDialog();
        }

    }
    /**
     * One-button alert; the OK handler is empty, and an AlertDialog button dismisses the dialog on
     * its own, so pressing it just closes the alert.
     */
    private void NetworkErrorDialog()
    {
        AlertDialog alertDialog = new AlertDialog.Builder(ShowFeedbackActivity.this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Check your network connection.");

        // Setting Dialog Message
        alertDialog.setMessage("Please check your internet connection..");


        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Loads feedback for the service in strservicetype; unlike showservice it parses the JSON in
     * doInBackground, leaving only adapter binding for the UI thread.
     */
    public class getfeedback extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            // Each run creates a new non-cancelable dialog and stores it in the shared field, so
            // the user cannot leave the spinner until onPostExecute dismisses it.
            progress_Dialog = new ProgressDialog(ShowFeedbackActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Cleared first so a failed call leaves null, which parses as an empty array, instead
            // of reparsing the service-name text that showservice left in this field.
            str_Response = null;

            Integer result = 0;

            try {
                // Builds the Show_feedback_rating request with a single Service_name parameter;
                // the SOAP 1.2 envelope with dotNet set makes ksoap2 encode it the way an ASP.NET
                // service expects.
                SoapObject request = new SoapObject("http://tempuri.org/", "Show_feedback_rating");
                request.addProperty("Service_name", strservicetype.toString());
                SoapSerializationEnvelope envolpe = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER12);
                envolpe.dotNet = true;
                envolpe.setOutputSoapObject(request);
                String URL = "http://api.booking-service.example/app_service.asmx";
                String SOAP_ACTION = "http://tempuri.org/Show_feedback_rating";
                try {
                    HttpTransportSE transport = new HttpTransportSE(URL);
                    transport.call(SOAP_ACTION, envolpe);
                    // The reply is cast to SoapPrimitive and turned into text; any other reply
                    // type throws ClassCastException, which the generic catch logs, leaving
                    // str_Response null.
                    SoapPrimitive sa = (SoapPrimitive) envolpe.getResponse();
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
                // Null becomes "[]", so a missing reply yields an empty list and an empty
                // RecyclerView rather than an exception.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                // The new list is assigned before parsing, so if getString throws on a missing key
                // the list keeps only earlier items; with five objects where the third lacks
                // "Rating", two items are shown.
                ad_show_feedback_items = new ArrayList<ad_show_feedback_item>();
                if (obj_Json_Array.length() == 0) {

                    result = 0;
                    Log.e(TAG, "No data found");

                } else {
                    for (int i = 0; i < obj_Json_Array.length(); i++) {
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        ad_show_feedback_item objModel = new ad_show_feedback_item();
                        objModel.setEmailId(objJson.getString("Email_Id"));
                        objModel.setServiceName(objJson.getString("Service_name"));
                        objModel.setRating(objJson.getString("Rating"));
                        objModel.setRemarks(objJson.getString("Remark"));
                        objModel.setFeedbackid(objJson.getString("fid"));


                        ad_show_feedback_items.add(objModel);
                        result = 1;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }


            // onPostExecute ignores this returned text and works from ad_show_feedback_items
            // instead.
            return str_Response;


        }

        @Override
        protected void onPostExecute(String result) {
            progress_Dialog.dismiss();

            // A new adapter is built for every selection; tapping a row only records that entry's
            // feedback id in str_appointment_id and starts nothing else.
            adapter = new Ad_Show_Feedback_Adapter(ShowFeedbackActivity.this, ad_show_feedback_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    str_appointment_id=ad_show_feedback_items.get(position).getFeedbackid();


                }
            });

            mRecyclerView.setAdapter(adapter);

        }


    }


    /**
     * Loads the service names; it has to finish before any feedback load, because only its
     * onPostExecute attaches the spinner listener that starts getfeedback.
     */
    public class showservice extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowFeedbackActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        protected String doInBackground(String... arg0) {

            try {
                // Show_Service takes no parameters, so the request body is just the operation
                // element.
                SoapObject request = new SoapObject("http://tempuri.org/", "Show_Service");
                SoapSerializationEnvelope envolpe = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER12);
                envolpe.dotNet = true;
                envolpe.setOutputSoapObject(request);
                String URL = "http://api.booking-service.example/app_service.asmx";
                String SOAP_ACTION = "http://tempuri.org/Show_Service";
                try {
                    HttpTransportSE transport = new HttpTransportSE(URL);
                    transport.call(SOAP_ACTION, envolpe);
                    SoapPrimitive sa = (SoapPrimitive) envolpe.getResponse();
                    str_Response = sa.toString();
                    // Unlike getfeedback, str_Response is not cleared first, so on failure it
                    // keeps whatever it held before this call, which is null on the first run.
                    System.out.print("inner response"+str_Response);



                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());

                }
                catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());


                }catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }

                catch (Exception e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());

                }
            } catch (Exception e) {
                Toast.makeText(ShowFeedbackActivity.this, "last exception is" + e.toString(), Toast.LENGTH_LONG).show();
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String result) {
            progress_Dialog.dismiss();
            try {
                // Parsing runs here on the UI thread; a null reply becomes an empty array, which
                // leaves the spinner without an adapter while the listener below is still
                // attached.
                JSONArray jobj = new JSONArray(str_Response == null ? "[]" : str_Response);
                serviceNames=new ArrayList<String>();
                for (int i = 0; i < jobj.length(); i++) {
                    JSONObject objJson = jobj.getJSONObject(i);
                    serviceName = objJson.getString("service_name");
                    serviceNames.add(serviceName);
                    // The adapter is recreated and reattached on each pass over the same
                    // serviceNames list; if the third element lacks "service_name", the
                    // JSONException ends the loop and the spinner keeps the first two names.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ShowFeedbackActivity.this, android.R.layout.simple_list_item_1, serviceNames);
                    // Set the created adapter to the spinner
                    sp.setAdapter(arrayAdapter);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ShowFeedbackActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
            // Attached after the adapter is set, so selections only arrive once names exist; a new
            // getfeedback starts on each change of selection.
            sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // getSelectedItem returns the adapter's String at the selected position, so
                    // the exact service_name text from the server is sent back.
                    strservicetype = sp.getSelectedItem().toString();
                    new getfeedback().execute();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
    }

}
