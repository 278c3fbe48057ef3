/*
 * Collects a new employee's details from a form and sends them to the Add_Employee_Details SOAP
 * operation. Submit copies the text of every field into string fields on the main thread, then
 * runs AddEmployees. That task builds the request from those strings in its background step. Its
 * onPostExecute shows a success toast only when the reply text is exactly "true". Cancel closes
 * the screen without sending anything.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AddEmployee extends AppCompatActivity
{
    EditText edtfname,edtlname,edtemailid,edtcontact,edtaddress,edteducation,edtworktype,edtsalary;
    Button btn_Cancel,btn_Submit;
    Connection_Detector cd;
    Validations val;
    ProgressDialog progress_Dialog;
    /**
     * Written by the submit handler and read by the background task; the handler fills them before
     * calling execute, so the task sees the values from that tap.
     */
    String str_Response,strfname,strlname,stremailid,strcontactno,straddress,streducation,strworktype,strsalary;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so StrictMode's main-thread checks are relaxed for
        // the whole activity.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_add_employee);

        edtfname=(EditText)findViewById(R.id.edt_firstname);
        edtlname=(EditText)findViewById(R.id.edt_lastname);
        edtemailid=(EditText)findViewById(R.id.edt_Emailid);
        edtcontact=(EditText)findViewById(R.id.edt_contact);
        edtaddress=(EditText)findViewById(R.id.edt_address);
        edteducation=(EditText)findViewById(R.id.edt_education);
        edtworktype=(EditText)findViewById(R.id.edt_worktype);
        edtsalary=(EditText)findViewById(R.id.edt_salary);

        btn_Cancel=(Button)findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_Submit=(Button)findViewById(R.id.btn_Submit);
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is copied here on the main thread because Android views should only be
                // read on the UI thread, not from doInBackground. Empty fields are passed on as
                // empty strings, since nothing here validates them.
                strfname=edtfname.getText().toString();strlname=edtlname.getText().toString();
                stremailid=edtemailid.getText().toString();
                strcontactno=edtcontact.getText().toString();
                straddress=edtaddress.getText().toString();
                streducation=edteducation.getText().toString();
                strworktype=edtworktype.getText().toString();
                strsalary=edtsalary.getText().toString();

                // Each tap starts a new task, and the non-cancelable progress dialog shown in
                // onPreExecute stays up until onPostExecute dismisses it.
                new AddEmployees().execute();
            }
        });
    }

    public class AddEmployees  extends   AsyncTask<String,String,String>
    {
        @Override
        protected void onPreExecute() {

            progress_Dialog=new ProgressDialog(AddEmployee.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Reset so that a reply from an earlier submission cannot be mistaken for the result
            // of this one.
            str_Response = null;
            try
            {
                String METHOD_NAME = "Add_Employee_Details";
                String NAMESPACE = "http://tempuri.org/";
                String URL = "http://salon.example/salon_app.asmx";
                // First and last names are joined with one space and sent as FirstName. An empty
                // last name still adds the space, so "Jo" and "" become "Jo ".
                String FullName=strfname.toString()+" "+strlname.toString();
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                request.addProperty("FirstName",FullName.toString());
                // LastName is sent empty because the full name already went into FirstName, and
                // Pincode is sent empty because the form has no field for it.
                request.addProperty("LastName", "");
                request.addProperty("EmailId",stremailid.toString());
                request.addProperty("Contact_no",strcontactno.toString());
                request.addProperty("Address",straddress.toString());
                request.addProperty("Pincode", "");
                request.addProperty("Education",streducation.toString());
                request.addProperty("Work",strworktype.toString());
                // Salary is sent as the raw text typed, with no numeric check.
                request.addProperty("Salary",strsalary.toString());

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                // Prints the request to standard output, which Android sends to the log.
                System.out.println(request.toString());
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                    androidHttpTransport.call(NAMESPACE + METHOD_NAME, envelope);
                    // Any failure in the call or in the cast to SoapPrimitive is caught below and
                    // printed, and str_Response stays null.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.print("exception is.................."+e.toString());
                }
            }
            catch (Exception e) {

                Toast.makeText(AddEmployee.this, e.toString(), Toast.LENGTH_LONG).show();

            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s)
        {
            progress_Dialog.dismiss();
            // The comparison is exact and case-sensitive, so a reply of "True" or a null reply
            // both take the failure branch. The form stays open in either case.
            if("true".equals(str_Response))
            {
                Toast.makeText(AddEmployee.this, "Data saved successfully.", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(AddEmployee.this, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
