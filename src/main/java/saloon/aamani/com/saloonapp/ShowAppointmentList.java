/*
 * Loads all appointments from the service's Show_Appointment method on a background task, parses
 * the JSON array into items, then binds them to a RecyclerView. Tapping a row stores that
 * appointment's id in str_appointment_id and opens the status popup; checking a radio button there
 * stores the status in str_status and starts updatestatus, which reads both fields and sends them
 * to Update_Appointment_Status. The popup closes only on success or through its close button.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Lists every booked appointment; a tap opens a popup that sets the appointment's status to Done
 * (approve), Cancel or Hold.
 */
public class ShowAppointmentList extends AppCompatActivity {
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    public Ad_Show_Appointment_Adapter adapter;
    /**
     * Filled only by the load task and read by the adapter and the tap handler; the load runs once
     * per onCreate, so rows are not duplicated.
     */
    public List<Ad_Show_Appointment_Item> ad_show_appointment_items = new ArrayList<>();
    ProgressDialog progress_Dialog;
    /**
     * str_appointment_id and str_status carry the tapped row and the chosen status from the UI
     * thread to updatestatus.
     */
    String str_Response, str_appointment_id, str_status;
    RadioButton rd_Btn_Approve, rd_Btn_Cancel, rd_Btn_Hold;
    Button btn_Close_Popup;
    RadioGroup radioGroup;
    PopupWindow pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_appointment_list);
        mRecyclerView = (RecyclerView) findViewById(R.id.rc_appointment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        new showappointment().execute();
    }

    private void showStatusPopup() {
        // A new view and popup are built on each tap, so pw always refers to the latest popup,
        // which updatestatus dismisses.
        View layout = LayoutInflater.from(this).inflate(R.layout.popup_appointment_status, null);
        radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);
        rd_Btn_Approve = (RadioButton) layout.findViewById(R.id.rd_Btn_Approve);
        rd_Btn_Cancel = (RadioButton) layout.findViewById(R.id.rd_Btn_Cancel);
        rd_Btn_Hold = (RadioButton) layout.findViewById(R.id.rd_Btn_Hold);
        btn_Close_Popup = (Button) layout.findViewById(R.id.btn_Close_Popup);
        // The last argument makes the popup focusable, so it takes input while shown.
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Approve maps to Done, Cancel to Cancel and any other id to Hold. Checking the
                // already-checked button fires nothing, so retrying a failed status needs another
                // pick first.
                str_status = checkedId == R.id.rd_Btn_Approve ? "Done" : checkedId == R.id.rd_Btn_Cancel ? "Cancel" : "Hold";
                // The call starts as soon as a choice is made; there is no separate confirm step.
                new updatestatus().execute();
            }
        });
        btn_Close_Popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        pw.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
    }

    public class showappointment extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowAppointmentList.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Reuses ServiceSaveTask's static call with a request carrying no properties.
            str_Response = ServiceSaveTask.call(new SoapObject("http://tempuri.org/", "Show_Appointment"), "Show_Appointment");
            try {
                // A failed call returns null, which becomes an empty array and an empty list
                // instead of a parse error.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                for (int i = 0; i < obj_Json_Array.length(); i++) {
                    JSONObject objJson = obj_Json_Array.getJSONObject(i);
                    Ad_Show_Appointment_Item item = new Ad_Show_Appointment_Item();
                    // Each key must exist: a missing one throws JSONException, which stops the
                    // loop and keeps only the rows parsed before it.
                    item.setAppointmentId(objJson.getString("id"));
                    item.setEmailId(objJson.getString("EmailId"));
                    item.setContactNo(objJson.getString("Contact_No"));
                    item.setServicetype(objJson.getString("Service_type"));
                    item.setAppointmentWith(objJson.getString("Appointment_with"));
                    item.setSubServiceName(objJson.getString("sub_service_name"));
                    item.setFirstname(objJson.getString("fname"));
                    ad_show_appointment_items.add(item);
                }
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            // The adapter is built here on the main thread, after the background parse has
            // finished writing the list.
            adapter = new Ad_Show_Appointment_Adapter(ShowAppointmentList.this, ad_show_appointment_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    // position indexes the same list the adapter shows, so the id matches the
                    // tapped row.
                    str_appointment_id = ad_show_appointment_items.get(position).getAppointmentId();
                    showStatusPopup();
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    public class updatestatus extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject("http://tempuri.org/", "Update_Appointment_Status");
            // Both fields are read when this runs, after the choice that started it.
            request.addProperty("id", str_appointment_id);
            request.addProperty("status", str_status);
            return ServiceSaveTask.call(request, "Update_Appointment_Status");
        }

        @Override
        protected void onPostExecute(String response) {
            if ("true".equals(response)) {
                Toast.makeText(ShowAppointmentList.this, "Appointment marked " + str_status + ".", Toast.LENGTH_LONG).show();
                // Only a successful update closes the popup; on failure it stays open for another
                // choice.
                pw.dismiss();
            } else {
                Toast.makeText(ShowAppointmentList.this, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
