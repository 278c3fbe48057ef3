/*
 * Lists appointments whose status is Cancel: onCreate sets up a vertical RecyclerView and starts
 * the cancelappointment task. The task calls the Status_Wise_List SOAP service in doInBackground
 * and parses the returned JSON array into Ad_Cancel_Appointment_Item objects held in
 * ad_cancel_appointment_items. onPostExecute then binds that list to a new
 * Ad_Cancel_Appointment_Adapter. The list field is written on the worker thread and read only
 * after AsyncTask returns control to the UI thread.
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

public class CancelAppointmentActivity extends AppCompatActivity{
    private static final String TAG = "RecyclerViewExample";
    public String image;
    public RecyclerView mRecyclerView;
    public Ad_Cancel_Appointment_Adapter adapter;
    /**
     * Starts as an empty list so the adapter has something to bind when the call fails or returns
     * no rows; a non-empty reply replaces it with a freshly built list.
     */
    public List<Ad_Cancel_Appointment_Item> ad_cancel_appointment_items = new ArrayList<>();
    ProgressDialog progress_Dialog;
    public String str_Response;
    SoapObject request;
    String current_month, str_emp_id;
    public String getsubservice_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_appointment);

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_cancel_appointment);
        // The RecyclerView shows no rows until it has a layout manager; LinearLayoutManager stacks
        // them in one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        new cancelappointment().execute();

    }

    public class cancelappointment extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(CancelAppointmentActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {

            final String PROCEDURE_NAME = "Status_Wise_List";
            final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
            final String SOAP_ADDRESS = "http://salon.example/salon_app.asmx";
            Integer count = 0;

            try {
                SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, PROCEDURE_NAME);
                // Only the status parameter is sent, with the fixed value Cancel, so this screen
                // lists cancelled appointments only.
                request.addProperty("status", "Cancel");

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(request);

                SoapPrimitive response;
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

                    // The SOAP action string is built as the namespace followed by the procedure
                    // name.
                    androidHttpTransport.call(WSDL_TARGET_NAMESPACE + PROCEDURE_NAME,
                            soapEnvelope);
                    // The following code will retrieve the Soap Object data.
                    response = (SoapPrimitive) soapEnvelope.getResponse();
                    str_Response = response.toString();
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
            JSONArray obj_Json_Array = null;
            try {
                // A missing reply is parsed as an empty array, so a failed call ends in the No
                // data found branch instead of raising a JSONException.
                obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                if (obj_Json_Array.length() == 0) {
                    count = 0;
                    Log.e(TAG, "No data found");
                } else {
                    ad_cancel_appointment_items = new ArrayList<Ad_Cancel_Appointment_Item>();
                    for (int i = 0; i < obj_Json_Array.length(); i++) {
                        // Each element is expected to be an object holding EmailId,
                        // sub_service_name, fname and id; getString throws on a missing key, the
                        // catch below logs it, and rows added before that point stay in the list.
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Cancel_Appointment_Item item = new Ad_Cancel_Appointment_Item();
                        item.setEmailId(objJson.getString("EmailId"));
                        item.setServicetype(objJson.getString("sub_service_name"));
                        item.setAppointmentWith(objJson.getString("fname"));
                        item.setAppointmentId(objJson.getString("id"));
                        ad_cancel_appointment_items.add(item);

                        count = 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String result) {
            progress_Dialog.dismiss();

            // The item click listener is empty, so tapping a row does nothing; a new adapter is
            // built from the current list each time the task finishes.
            adapter = new Ad_Cancel_Appointment_Adapter(CancelAppointmentActivity.this, ad_cancel_appointment_items, new CustomItemClickListner() {

                @Override
                public void onItemClick(View v, int position) {

                }
            });

            mRecyclerView.setAdapter(adapter);
        }
    }
}
