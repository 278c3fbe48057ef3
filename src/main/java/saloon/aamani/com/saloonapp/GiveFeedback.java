/*
 * Runs a feedback screen where four star ratings and up to three reference name/contact pairs are
 * entered for one employee, and sends them to a SOAP web service. Ticking a reference checkbox
 * copies that row into strname/strcon and starts addreference, which posts a single reference.
 * addrate turns the filled reference rows (or, failing that, the average rating) into one star
 * value and starts incentivecalculation. On a "true" reply that task opens ShowInsentiveActivity.
 * Both tasks share the request, str_Response and progress_Dialog fields, and each overwrites them
 * when it runs.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GiveFeedback extends AppCompatActivity {
    EditText edtremark;
    RatingBar rating_Bar1,rating_Bar2,rating_Bar3,rating_Bar4;
    ProgressDialog progress_Dialog;
    SoapObject request;
    /**
     * Filled by each task's doInBackground and read again in its onPostExecute, so it holds
     * whatever the most recent task produced; null means the call failed or has not yet returned.
     */
    String str_Response;
    String str_rating1,str_rating2,str_rating3,str_rating4,total_rate_star;
    EditText e1name,e2name,e3name,e1contact,e2contact,e3contact;
    CheckBox c1,c2,c3;
    String strname1,strname2,strname3,strcon1,strcon2,strcon3;
    /**
     * strname and strcon hold the one reference a checkbox listener just captured, and
     * addreference reads them on its background thread; getempid, getserviceid and getmonth come
     * from the launching intent.
     */
    String strname,strcon,strservicetype,s2,getempid,getserviceid,getmonth;
    Spinner spnservice_type,spnemployee_name;
    ArrayList<String>a1;
    int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_new);
        // Lifting the thread policy with permitAll removes StrictMode's checks for this thread,
        // including network access on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        rating_Bar1=(RatingBar)findViewById(R.id.rate1);
        rating_Bar2=(RatingBar)findViewById(R.id.rate2);
        rating_Bar3=(RatingBar)findViewById(R.id.rate3);
        rating_Bar4=(RatingBar)findViewById(R.id.rate4);
        e1name=(EditText)findViewById(R.id.editname1);
        e2name=(EditText)findViewById(R.id.editname2);
        e3name=(EditText)findViewById(R.id.editname3);
        e1contact=(EditText)findViewById(R.id.editcon1);
        e2contact=(EditText)findViewById(R.id.editcon2);
        e3contact=(EditText)findViewById(R.id.editcon3);
        c1=(CheckBox)findViewById(R.id.check_firstvalue);
        c2=(CheckBox)findViewById(R.id.checksecondvalue);
        c3=(CheckBox)findViewById(R.id.checkthirdvalue);
        // The launching intent must carry subservice, empid and currentmonth, because both tasks
        // call toString on these values and a missing one throws there.
        Bundle bundle=getIntent().getExtras();
        getserviceid=bundle.getString("subservice");
        getempid=bundle.getString("empid");
        getmonth=bundle.getString("currentmonth");

        c1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Unticking sends nothing; ticking the same box again after unticking it sends the
                // same row a second time.
                if (!isChecked) {
                    return;
                }
                strname=e1name.getText().toString();
                strcon=e1contact.getText().toString();
                new addreference().execute();
            }
        });
        c2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                strname=e2name.getText().toString();
                strcon=e2contact.getText().toString();
                new addreference().execute();
            }
        });
        c3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                strname=e3name.getText().toString();
                strcon=e3contact.getText().toString();
                new addreference().execute();

            }
        });

    }


    public void addrate(View view) {
        // If all four bars are at 0 the user only sees a toast and nothing is sent; any non-zero
        // bar, even 0.5, lets the submission go ahead.
        if(rating_Bar1.getRating()+rating_Bar2.getRating()+rating_Bar3.getRating()+rating_Bar4.getRating()==0)
        {
            Toast.makeText(this,"pls give some rates!!!!!",Toast.LENGTH_LONG ).show();
        }
        else
        {
            // RatingBar values are floats, so these strings look like "3.5" or "0.0", and the
            // average branch below parses them back.
            str_rating1=String.valueOf(rating_Bar1.getRating());
            str_rating2=String.valueOf(rating_Bar2.getRating());
            str_rating3=String.valueOf(rating_Bar3.getRating());
            str_rating4=String.valueOf(rating_Bar4.getRating());
            strname1=e1name.getText().toString();
            strname2=e2name.getText().toString();
            strname3=e3name.getText().toString();
            strcon1=e1contact.getText().toString();
            strcon2=e2contact.getText().toString();
            strcon3=e3contact.getText().toString();


            // More complete references give a higher star value; without any, the average rating is used
            if(strname1.length()!=0&&strcon1.length()!=0 && strname2.length()!=0&&strcon2.length()!=0 && strname3.length()!=0&&strcon3.length()!=0)
            {
                total_rate_star="5";

            }
            else  if(strname1.length()!=0&&strcon1.length()!=0 && strname2.length()!=0&&strcon2.length()!=0)
            {
                total_rate_star="4";

            }
            else  if(strname1.length()!=0&&strcon1.length()!=0)
            {
                total_rate_star="3";
            }
            else  if(strname1.length()==0&&strcon1.length()==0 )
            {
                // The float sum is cast to int before the integer division, so fractions are
                // dropped. For example, ratings 4.5, 3, 2 and 1 add up to 10.5, which becomes 10,
                // and 10 / 4 gives "2"; four ratings of 0.5 give 2 / 4 = "0".
                int total=(int)(Float.parseFloat(str_rating1)+ Float.parseFloat(str_rating2)+ Float.parseFloat(str_rating3)+ Float.parseFloat(str_rating4));
                int divider=4;
                int total_ans=(total)/divider;
                total_rate_star= String.valueOf(total_ans);
            }
            else
            {
                // This branch is reached only when exactly one of the first name and first contact
                // is filled, since "both filled" and "both empty" are handled above.
                total_rate_star="2";
            }
            // Every branch above sets total_rate_star, so incentivecalculation always has a star
            // value when it sends the request.
            new incentivecalculation().execute();
        }

    }



    /**
     * Posts one reference (employee id, name, contact) and reports the result in a toast; it does
     * not leave the screen.
     */
    public class addreference extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog( GiveFeedback.this );
            progress_Dialog.setCancelable( false );
            progress_Dialog.setIndeterminate( true );
            progress_Dialog.setMessage( "Loading...." );
            progress_Dialog.setTitle( "Please wait..." );
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            str_Response = null;
            try {
                // The request is kept in a field rather than a local so that onPostExecute can
                // show and log what was sent.
                request = new SoapObject( "http://tempuri.org/", "add_employee_refernce" );
                request.addProperty("eid",getempid.toString());
                request.addProperty("name",strname.toString());
                request.addProperty("contact",strcon.toString());
                System.out.println(request.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
                // Setting dotNet makes ksoap2 serialise the request in the form expected by an
                // ASP.NET .asmx service, which is the kind of endpoint called below.
                envelope.dotNet = true;
                envelope.setOutputSoapObject( request );
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE( "http://service.example/salon_app.asmx" );
                    androidHttpTransport.call( "http://tempuri.org/add_employee_refernce", envelope );
                    // The service answers with a single primitive; any failure, including a reply
                    // of another type failing this cast, is caught below and leaves str_Response
                    // null.
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                }

            } catch (Exception e) {
                System.out.print( "exception is.................." + e.toString() );
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            // The raw request text is shown to the user on every outcome, before the success or
            // failure toast.
            Toast.makeText( GiveFeedback.this, request.toString() + "\n", Toast.LENGTH_LONG ).show();
            Log.e( "request is....", request.toString() );

            // Comparing with "true".equals treats a null response the same as a failure message.
            if ("true".equals( str_Response )) {
                Toast.makeText( GiveFeedback.this, "Add References successfully.", Toast.LENGTH_LONG ).show();

            } else {
                Toast.makeText( GiveFeedback.this, "pls try reagain", Toast.LENGTH_LONG ).show();
            }
        }
    }



    /**
     * Sends the computed star value together with the sub-service, employee and month from the
     * intent, and on a "true" reply moves on to the incentive display for that employee.
     */
    public class incentivecalculation extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog( GiveFeedback.this );
            progress_Dialog.setCancelable( false );
            progress_Dialog.setIndeterminate( true );
            progress_Dialog.setMessage( "Loading...." );
            progress_Dialog.setTitle( "Please wait..." );
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            str_Response = null;
            try {
                request = new SoapObject( "http://tempuri.org/", "Insentive_Calculate" );
                request.addProperty("Sub_Service_id",getserviceid.toString());
                request.addProperty("Emp_ID",getempid.toString());
                request.addProperty("month",getmonth.toString());
                // total_rate_star must already be set by addrate; this task is started only from
                // there.
                request.addProperty("star",total_rate_star.toString());
                System.out.println(request.toString());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11 );
                envelope.dotNet = true;
                envelope.setOutputSoapObject( request );
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE( "http://service.example/salon_app.asmx" );
                    androidHttpTransport.call( "http://tempuri.org/Insentive_Calculate", envelope );
                    SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                    str_Response = response.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.print( "exception is.................." + e.toString() );
                }

            } catch (Exception e) {
                System.out.print( "exception is.................." + e.toString() );
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            Toast.makeText( GiveFeedback.this, request.toString() + "\n", Toast.LENGTH_LONG ).show();
            Log.e( "request is....", request.toString() );

            // Only a literal "true" reply opens ShowInsentiveActivity, and only emp_id is passed
            // on to it.
            if ("true".equals( str_Response )) {

                Toast.makeText( GiveFeedback.this, "Appointment incentive calculate successfully.", Toast.LENGTH_LONG ).show();
                Intent i1=new Intent(GiveFeedback.this,ShowInsentiveActivity.class);
                i1.putExtra("emp_id",getempid.toString());
                startActivity(i1);
            } else {
                Toast.makeText( GiveFeedback.this, "pls try reagain", Toast.LENGTH_LONG ).show();
            }
        }
    }
}
