/*
 * Lists employees from a SOAP web service and deletes the one the user taps, after a Yes/No
 * confirmation. onCreate starts getEmployee, which calls Show_Employee_Details, parses the
 * returned JSON array into Ad_Employee_Item objects and binds them with a click handler. A tap
 * stores that row's id in str_emp_id and opens a confirmation dialog; choosing Yes starts
 * deleteemployee, which sends the id to Delete_Employee_Details. On a "true" reply a new
 * getEmployee run reloads the list. The two tasks and the handler pass str_Response,
 * progress_Dialog and str_emp_id to each other through these shared fields.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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

public class EmployeeDeleteActivity extends AppCompatActivity
{
    private static final String TAG = "RecyclerViewExample";
    String str_Response;
    /**
     * Kept as a field so that deleteemployee's onPostExecute can log the delete request;
     * getEmployee builds a local of the same name instead.
     */
    SoapObject request;
    /**
     * Each task's onPreExecute replaces this dialog, and its onPostExecute dismisses whichever
     * dialog the field holds then.
     */
    ProgressDialog progress_Dialog;

    public RecyclerView mRecyclerView;
    public List<Ad_Employee_Item> ad_employee_items = new ArrayList<>();
    Ad_Employee_Adapter adapter;
    /**
     * Id of the row tapped last; the click handler sets it before the user can confirm, and
     * deleteemployee reads it.
     */
    String str_emp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_delete);

        mRecyclerView = (RecyclerView)findViewById( R.id.rc_employee );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        new getEmployee().execute();

    }

    public class getEmployee extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(EmployeeDeleteActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Reset so that a failed fetch gives an empty list rather than reparsing an earlier
            // reply, such as the "true" left by a delete just before a reload.
            str_Response = null;
            Integer int_responce = 0;

            try {
                // Sends no parameters; the operation's reply is parsed below as the full employee
                // list.
                SoapObject request = new SoapObject("http://tempuri.org/", "Show_Employee_Details");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);

                try {
                    HttpTransportSE httpTransport = new HttpTransportSE("http://salon-service.example/salon_app.asmx");
                    httpTransport.call("http://tempuri.org/Show_Employee_Details", envelope);

                    // The cast expects the reply to be a single simple JSON string; any other
                    // reply type throws, and the catch leaves str_Response null.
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
                // A null reply is parsed as "[]", so a failed call shows an empty list instead of
                // throwing.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);
                // The list is replaced before the length check, so an empty or failed reply clears
                // the previous rows once onPostExecute rebuilds the adapter.
                ad_employee_items = new ArrayList<>();

                if(obj_Json_Array.length()==0)
                {
                    int_responce = 0;
                    Log.e(TAG,"No data found");
                }
                else
                {
                    for(int i=0;i<obj_Json_Array.length();i++)
                    {
                        // Each element must be an object with all four keys below; a missing key
                        // throws JSONException, which stops parsing and keeps the rows already
                        // added.
                        JSONObject objJson = obj_Json_Array.optJSONObject(i);

                        Ad_Employee_Item obj_Ad_Employee_Item = new Ad_Employee_Item();
                        obj_Ad_Employee_Item.setEmail(objJson.getString("email"));
                        obj_Ad_Employee_Item.setContact_no(objJson.getString("contact"));
                        obj_Ad_Employee_Item.setAddress(objJson.getString("address"));
                        // The "id" value is the one that a tap copies into str_emp_id and sends as
                        // "eid".
                        obj_Ad_Employee_Item.setEmp_id(objJson.getString("id"));

                        ad_employee_items.add(obj_Ad_Employee_Item);

                        int_responce = 1;

                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
                Log.e(TAG,e.toString());
            }

            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();

            // A new adapter is built on every run, including the reload after a delete, so the
            // screen always shows the latest reply.
            adapter = new Ad_Employee_Adapter(EmployeeDeleteActivity.this, ad_employee_items,
                    new CustomItemClickListner() {
                        @Override
                        public void onItemClick(View v, int position) {

                            // position is an index into the list field read at tap time, which is
                            // the same list this adapter received.
                            str_emp_id =  ad_employee_items.get(position).getEmp_id();

                            Toast.makeText(EmployeeDeleteActivity.this, "emp id is"+str_emp_id.toString(), Toast.LENGTH_SHORT).show();


                            AlertDialog.Builder builder1 = new AlertDialog.Builder(EmployeeDeleteActivity.this);
                            builder1.setMessage("Are you sure want to delete this employee?????");
                            // With a cancelable dialog, pressing back or touching outside it
                            // closes it without deleting anything.
                            builder1.setCancelable(true);

                            builder1.setPositiveButton(
                                    "Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // The delete runs only after Yes, using the str_emp_id
                                            // that this tap set.
                                            new deleteemployee().execute();

                                        }
                                    });

                            builder1.setNegativeButton(
                                    "No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Choosing No only closes the dialog; the list and the
                                            // stored id stay as they are.
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alert11 = builder1.create();
                            alert11.show();




                        }
                    });

            mRecyclerView.setAdapter( adapter );


        }
    }
    public class deleteemployee extends AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(EmployeeDeleteActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared so that a failed call reports null instead of leaving the employee JSON from
            // the last fetch.
            str_Response = null;

            try {
                request = new SoapObject("http://tempuri.org/", "Delete_Employee_Details");
                // The service receives the id as the "eid" parameter.
                request.addProperty("eid",str_emp_id.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;

                envelope.setOutputSoapObject(request);

                System.out.println(request.toString());

                try {
                    HttpTransportSE httpTransport = new HttpTransportSE("http://salon-service.example/salon_app.asmx");
                    httpTransport.call("http://tempuri.org/Delete_Employee_Details", envelope);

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
                Toast.makeText(EmployeeDeleteActivity.this, e.toString(), Toast.LENGTH_LONG).show();

            }


            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();

            Log.e( "request is",request.toString() );

            // Only the exact text "true" counts as success; any other reply, including null, goes
            // to the else branch.
            if("true".equals(str_Response))
            {
                Toast.makeText(EmployeeDeleteActivity.this, "Employee deleted successfully.", Toast.LENGTH_LONG).show();
                // Reloading fetches the list again so the deleted row disappears; getEmployee
                // shows its own progress dialog.
                new getEmployee().execute();


            }
            else
            {
                // String.valueOf turns a null reply into the text "null", so the toast still shows
                // something when the call failed.
                Toast.makeText(EmployeeDeleteActivity.this, String.valueOf(str_Response), Toast.LENGTH_LONG).show();

            }

        }
    }
}
