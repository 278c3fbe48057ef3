/*
 * Shows the reference list for one employee, fetched from a SOAP web service. onCreate takes the
 * employee id from the "empid" extra set by ShowEmployeeActivity's row click and starts
 * getEmployeeref. That task shows a blocking progress dialog and calls show_employee_refernceList
 * with the id. Off the UI thread it parses the returned JSON array of name and contact pairs into
 * ad_employee_ref_items, then binds the list to the RecyclerView. The id, the response and the
 * list are activity fields shared across these steps.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class ShowEmployeeRef extends AppCompatActivity  {

    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    Ad_Employee_ref_Adapter adapter;
    public List<Ad_employee_ref_item> ad_employee_ref_items= new ArrayList<Ad_employee_ref_item>();
    ProgressDialog progress_Dialog;
    String str_Response;
    String str_emp_id;
    /**
     * Employee id read in onCreate and sent as the eid parameter; onCreate sets it before starting
     * the task that reads it.
     */
    String getStr_emp_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_employee_ref);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_employee);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Expects the "empid" extra that ShowEmployeeActivity puts on the Intent.
        getStr_emp_id= getIntent().getExtras().getString("empid");
        new getEmployeeref().execute();


    }
    public class getEmployeeref extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowEmployeeRef.this);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            Integer flag = 0;

            //Invoke Web Service

            try {
                String SOAP_ACTION = "http://tempuri.org/show_employee_refernceList";
                String METHOD_NAME = "show_employee_refernceList";
                String NAMESPACE = "http://tempuri.org/";
                String URL = "http://webservice.example/salon_app.asmx";
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                // The id read from the extra is sent as the eid element of the request.
                request.addProperty("eid",getStr_emp_id);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                    // Failures in the call are only logged, so on the first run str_Response stays
                    // null and the parse below sees an empty array.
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
            try {

                // A null response gives "[]" and length 0, so the no-data branch leaves the
                // initial empty list; a three-element array gives three items.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if (obj_Json_Array.length() == 0) {

                    flag = 0;
                    Log.e(TAG, "No data found");
                } else {
                    // Replaced before the loop, so a JSONException from a missing "name" or
                    // "contact" keeps only the rows parsed before it.
                    ad_employee_ref_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++)
                    {
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_employee_ref_item item = new Ad_employee_ref_item();

                        // Only the name and contact keys are read; any other keys in each object
                        // are ignored.
                        item.setname(objJson.getString("name"));
                        item.setContact_no(objJson.getString("contact"));


                        ad_employee_ref_items.add(item);
                        flag = 1;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String str_Response) {
            progress_Dialog.dismiss();
            // The adapter gets the list doInBackground filled; row clicks do nothing here.
            adapter = new Ad_Employee_ref_Adapter(ShowEmployeeRef.this, ad_employee_ref_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }
}
