/*
 * Registration form that sends eight text fields to the SOAP operation Registration and reports
 * the outcome with a Toast. Submit copies each EditText into a string field and then starts the
 * Registration task. That task reads those fields in the background and stores the reply in
 * str_Response. onPostExecute shows success only when the reply is exactly "true". Cancel closes
 * the screen.
 */
package saloon.aamani.com.saloonapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

public class UserRegistration extends AppCompatActivity {
    /**
     * The eight inputs map, in order, to the eight request properties added in doInBackground.
     */
    EditText edtfname, edtlname, edtemailid, edtcontact, edtaddress, edtpincode, edtpassword, edtconfirmpassword;
    Button btn_Submit, btn_Cancel;
    String strfname,strlname,stremailid,strcontactno,straddress,strpincode,strpassword,strconfirmpassword;
    String str_Response;
    Connection_Detector cd;
    ProgressDialog progress_Dialog;
    Validations val;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_user_registration);
        edtfname = (EditText)findViewById(R.id.edt_firstname);
        edtlname = (EditText)findViewById(R.id.edt_lastname);
        edtemailid = (EditText)findViewById(R.id.edt_Emailid);
        edtcontact = (EditText)findViewById(R.id.edt_contact);
        edtaddress = (EditText)findViewById(R.id.edt_address);
        edtpincode = (EditText)findViewById(R.id.edt_pincode);
        edtpassword = (EditText)findViewById(R.id.edt_password);
        edtconfirmpassword = (EditText)findViewById(R.id.edt_confirmpassword);
        btn_Cancel = (Button)findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_Submit = (Button)findViewById(R.id.btn_Submit);
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are copied on the UI thread before the task starts, so the background
                // thread reads plain strings and never touches the views. Empty fields are sent as
                // empty strings, since nothing is checked here.
                strfname=edtfname.getText().toString();
                strlname=edtlname.getText().toString();
                stremailid=edtemailid.getText().toString();
                strcontactno=edtcontact.getText().toString();
                straddress=edtaddress.getText().toString();
                strpincode=edtpincode.getText().toString();
                strpassword=edtpassword.getText().toString();
                strconfirmpassword=edtconfirmpassword.getText().toString();
                // While the task runs, the non-cancelable progress dialog covers the form.
                new Registration().execute();
            }
        });
    }
    /**
     * Builds a one-button alert. The OK listener is empty, so pressing it just closes the dialog.
     */
    private void NetworkErrorDialog(){
        AlertDialog alertDialog = new AlertDialog.Builder(UserRegistration.this).create();
        alertDialog.setTitle("Check your network connection.");
        alertDialog.setMessage("Please check your internet connection..");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
    public class Registration extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(UserRegistration.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Cleared at the start so that a failed call cannot reuse an earlier reply;
            // onPostExecute then shows the error message.
            str_Response = null;
            SoapObject request;
            try {
                // The namespace, the method name here and the SOAPAction passed to call must agree
                // for the ASMX service to route the request.
                request = new SoapObject("http://tempuri.org/", "Registration");
                // Property names must match the service's parameter names exactly, because they
                // become the XML element names.
                request.addProperty("FirstName", strfname.toString());
                request.addProperty("LastName", strlname.toString());
                request.addProperty("EmailId", stremailid.toString());
                request.addProperty("Contact_no", strcontactno.toString());
                request.addProperty("Address", straddress.toString());
                request.addProperty("Pincode", strpincode.toString());
                request.addProperty("Password", strpassword.toString());
                request.addProperty("Confirm_password", strconfirmpassword.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                System.out.println(request.getName());
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://app-server.example/salon_app.asmx");
                    androidHttpTransport.call("http://tempuri.org/Registration", envelope);
                    // A reply that is not a primitive raises ClassCastException, which the generic
                    // catch below takes. str_Response then stays null.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................." + e.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................." + e.toString());
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print("exception is.................." + e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.print("exception is.................." + e.toString());
                }
            } catch (Exception ex) {
                Toast.makeText(UserRegistration.this, ex.toString(), Toast.LENGTH_LONG).show();
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            // The comparison is null-safe. Any other reply, such as "false", "True" or null after
            // a failure, shows the error Toast.
            if("true".equals(str_Response)) {
                Toast.makeText(UserRegistration.this, "Data saved successfuly.", Toast.LENGTH_LONG).show();

            }else{
                Toast.makeText(UserRegistration.this, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
