/*
 * Shows the login screen and can remember the typed email and password in the private "loginPrefs"
 * SharedPreferences. login first stores or clears those saved values and then checks the input
 * against a fixed admin pair held in this class. A match opens AdminmainActivity directly; any
 * other input is sent to the Login SOAP operation by the login task. A "true" reply from the
 * service opens DrawerActivity with the email as an extra.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginActivity extends AppCompatActivity {
    Button btn_Submit,btn_Cancel;
    EditText edtemail,edtpassword;
    /**
     * This fixed pair is compared only inside login; when both values match, the server is never
     * called.
     */
    String tempemail="admin";
    String temppassword="<ADMIN_PASSWORD>";
    CheckBox chk_Box_Save;
    SharedPreferences login_Preferences;
    SharedPreferences.Editor login_Prefs_Editor;
    Boolean bool_Save_Login;
    String stremail,strpassword,str_Response;
    Validations val;
    ProgressDialog progress_Dialog;
    Connection_Detector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_login);
        edtemail=(EditText)findViewById(R.id.edt_Email_Id);
        edtpassword=(EditText)findViewById(R.id.edt_password);
        chk_Box_Save=(CheckBox)findViewById(R.id.checkBox);
        // The editor is created once here and reused by every login call.
        login_Preferences=getSharedPreferences("loginPrefs",Context.MODE_PRIVATE);
        login_Prefs_Editor=login_Preferences.edit();

        bool_Save_Login=login_Preferences.getBoolean("saveLogin",false);
        // The saved email and password are restored only when saveLogin was stored as true; after
        // a clear the default false applies.
        if (bool_Save_Login==true){
            edtemail.setText(login_Preferences.getString("emailid",""));
            edtpassword.setText(login_Preferences.getString("password",""));
            chk_Box_Save.setChecked(true);
        }
    }

    public void register(View view) {
        Intent i1=new Intent(this,UserRegistration.class);
        startActivity(i1);
    }

    public void login(View view) {
        stremail=edtemail.getText().toString();
        strpassword=edtpassword.getText().toString();
        // The credentials are saved or cleared before they are checked, so the entered values are
        // remembered even if the login then fails.
        if(chk_Box_Save.isChecked()){
            login_Prefs_Editor.putBoolean("saveLogin",true);
            login_Prefs_Editor.putString("emailid",stremail.toString());
            login_Prefs_Editor.putString("password",strpassword.toString());
            login_Prefs_Editor.commit();
        }
        else{
            // clear removes every key in loginPrefs, including saveLogin, so on the next launch
            // the fields start empty.
            login_Prefs_Editor.clear();
            login_Prefs_Editor.commit();
        }
       // The admin check runs on the device and comes first; the network task runs only when it
       // fails.
       if(stremail.equals(tempemail) && strpassword.equals(temppassword))
       {
           Intent i1=new Intent(this,AdminmainActivity.class);
           startActivity(i1);
       }
       else {
           new login().execute();
       }
    }

    public class login extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(LoginActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            str_Response = null;
            try {
                // The service receives the typed email and password as the Email_Id and Password
                // properties.
                SoapObject request = new SoapObject("http://tempuri.org/", "Login");
                request.addProperty("Email_Id", stremail.toString());
                request.addProperty("Password", strpassword.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://service.example/salon_app.asmx");
                    androidHttpTransport.call("http://tempuri.org/Login", envelope);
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
            }  catch (Exception e) {
                Toast.makeText(LoginActivity.this, e.toString(), Toast.LENGTH_LONG).show();

            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();

            // Any reply other than the literal "true", including null after a failed call, shows
            // the retry message.
            if ("true".equals(str_Response)) {

                Toast.makeText(LoginActivity.this, "Login successfuly.", Toast.LENGTH_LONG).show();
                Intent Go_Client_Main = new Intent(LoginActivity.this, DrawerActivity.class);
                // DrawerActivity receives the email that was typed in, under the key "email".
                Go_Client_Main.putExtra("email", stremail.toString());
                startActivity(Go_Client_Main);
            } else {
                Toast.makeText(LoginActivity.this, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
