/*
 * Loads the employee list from a SOAP web service and shows it, and tapping a row opens
 * ShowEmployeeRef for that employee. onCreate starts the getEmployee task, which shows a blocking
 * progress dialog and calls Show_Employee_Details with no parameters. On a background thread it
 * parses the returned JSON array into ad_employee_items, then binds that list to the RecyclerView
 * on the UI thread. The response, the list and the selected employee id are activity fields shared
 * by the task stages and the click handler.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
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

public class ShowEmployeeActivity extends AppCompatActivity {
    private static final String TAG = "RecyclerViewExample";
    /**
     * Stays empty until a non-empty response is parsed, so the adapter always gets a list.
     */
    public List<Ad_Employee_Item> ad_employee_items = new ArrayList<Ad_Employee_Item>();
    public RecyclerView mRecyclerView;
    Ad_Employee_Adapter adapter;
    ProgressDialog progress_Dialog;
    String str_Response;
    /**
     * Holds the id of the last tapped employee, passed on as the "empid" extra.
     */
    String str_emp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_employee);

        mRecyclerView = (RecyclerView) findViewById(R.id.rc_employee);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Launched after the RecyclerView has its layout manager so onPostExecute can attach the
        // adapter directly.
        new getEmployee().execute();
    }

    public class getEmployee extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(ShowEmployeeActivity.this);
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
                String SOAP_ACTION = "http://tempuri.org/Show_Employee_Details";
                String METHOD_NAME = "Show_Employee_Details";
                String NAMESPACE = "http://tempuri.org/";
                String URL = "http://webservice.example/salon_app.asmx";
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                // The request carries no properties, so no parameters are sent with this call.
                envelope.setOutputSoapObject(request);

                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    // Cast to SoapPrimitive because the result is read as one JSON string; any
                    // failure is logged and swallowed, leaving str_Response as it was, which is
                    // null on the first run.
                    SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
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

                // Null becomes "[]", so a failed call ends in the no-data branch with the list
                // untouched.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if (obj_Json_Array.length() == 0) {

                    flag = 0;
                    Log.e(TAG, "No data found");
                } else {
                    // A new list is made before parsing; if a row lacks one of the four keys,
                    // getString throws JSONException and the list keeps only the rows before it.
                    ad_employee_items = new ArrayList<>();
                    for (int i = 0; i < obj_Json_Array.length(); i++)
                    {
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);
                        Ad_Employee_Item item = new Ad_Employee_Item();

                        item.setEmail(objJson.getString("email"));
                        item.setContact_no(objJson.getString("contact"));
                        item.setAddress(objJson.getString("address"));
                        // The "id" key is kept as the employee id that the click handler forwards.
                        item.setEmp_id(objJson.getString("id"));

                        ad_employee_items.add(item);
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
            adapter = new Ad_Employee_Adapter(ShowEmployeeActivity.this, ad_employee_items, new CustomItemClickListner() {
                @Override
                public void onItemClick(View v, int position) {
                    // The position indexes ad_employee_items, the same list the adapter was built
                    // with, so row N maps to element N; tapping the third row sends the id parsed
                    // from the third JSON element.
                    str_emp_id = ad_employee_items.get(position).getEmp_id();
                    startActivity(new Intent(ShowEmployeeActivity.this, ShowEmployeeRef.class).putExtra("empid", str_emp_id));
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }
}
