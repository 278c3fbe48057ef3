/*
 * Records a stock entry for one product. When the screen opens it stamps the current date and
 * time, and a button handler reads the name, price and quantity fields and starts a background
 * task. That task puts these values into a SOAP 1.1 request, together with the product id from the
 * launching Intent and the stamps taken at creation, and posts it over HTTP. The reply text is
 * kept in a shared field. Back on the UI thread the task closes its progress dialog and shows
 * success or the reply. doInBackground reads the fields set in onCreate and addproduct directly,
 * so both must run before the task does.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AddSubProductActivity extends AppCompatActivity {
    public ProgressDialog progress_Dialog;
    SoapObject request;
    String str_Response;

    EditText edtspro_name, edtspro_rs, edtspro_no_of_pro;
    String strspro_name, str_sprors, str_no_of_product;

    SimpleDateFormat simpledateformat;
    Calendar calander;
    TextView txtdate, txttime;
    String str_date, str_time;

    /**
     * Date and Time hold the formatted stamps shown on screen, and str_date and str_time copy them
     * back from the TextViews for the request.
     */
    String Date, Time, Str_product_id;

    String getproductid;

    Toolbar toolbar;
    private static final String TAG = "RecyclerViewExample";
    public RecyclerView mRecyclerView;
    public Ad_Show_Product_Adapter adapter;


    public List<Ad_Show_All_Stock_Item> ad_show_all_stock_items = new ArrayList<>();
    Integer result = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_product);


        // The "product_id" extra from the launching Intent is sent unchanged as the product_id
        // property.
        getproductid = getIntent().getExtras().getString("product_id");

        txtdate = (TextView) findViewById(R.id.text_date);
        txttime = (TextView) findViewById(R.id.text_time);
        edtspro_name = (EditText) findViewById(R.id.edit_product_name);
        edtspro_rs = (EditText) findViewById(R.id.edit_productrs);
        edtspro_no_of_pro = (EditText) findViewById(R.id.edit_no_of_product);
        calander = Calendar.getInstance();

        //Date
        simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
        // Day, month and four-digit year joined by hyphens.
        Date = simpledateformat.format(calander.getTime());
        txtdate.setText(Date);

        //Time

        calander = Calendar.getInstance();
        // Gives 24-hour time with seconds. It is captured once here, so an entry saved minutes
        // later still carries the time the screen opened.
        simpledateformat = new SimpleDateFormat("HH:mm:ss");
        Time = simpledateformat.format(calander.getTime());
        txttime.setText(Time);

        // Read back from the views so the request sends exactly the text displayed.
        str_date = txtdate.getText().toString();
        str_time = txttime.getText().toString();


    }
    /**
     * Public with a View parameter so it can serve as an onClick handler. Field text is copied on
     * the UI thread because the background task must not touch views. Each tap starts a separate
     * task.
     */
    public void addproduct(View view){
        strspro_name = edtspro_name.getText().toString();
        str_sprors = edtspro_rs.getText().toString();
        str_no_of_product=edtspro_no_of_pro.getText().toString();
        new addsubproduct().execute();

    }
    /**
     * Starts the admin main screen without finishing this one, so this screen stays on the back
     * stack.
     */
    public void cancelactivity(View view){
        Intent i1 = new Intent(this, AdminmainActivity.class);
        startActivity(i1);
    }

    public class addsubproduct extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

            // The non-cancelable dialog blocks input until onPostExecute dismisses it.
            progress_Dialog = new ProgressDialog(AddSubProductActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();

        }


        @Override
        protected String doInBackground(String... params) {
            // Reset to null so that a failed call leaves null, which onPostExecute reports as a
            // generic failure.
            str_Response = null;
            String SOAP_ACTION = "http://tempuri.org/add_sub_Stock_Entry";
            String METHOD_NAME ="add_sub_Stock_Entry";
            String NAMESPACE = "http://tempuri.org/";
            String URL = "http://backend.example/salon_app.asmx";

            try {

                request = new SoapObject(NAMESPACE, METHOD_NAME);
                // Property names must match the service's parameter names exactly, spelling
                // included. Product_Image is always sent empty.
                request.addProperty("Procuct_name", strspro_name.toString());
                request.addProperty("product_id", getproductid.toString());
                request.addProperty("Product_rs", str_sprors.toString());
                request.addProperty("No_of_Quntity", str_no_of_product.toString());
                request.addProperty("Product_Entry_Date", str_date.toString());
                request.addProperty("Product_Entry_Time", str_time.toString());
                request.addProperty("Product_Image", "");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                // dotNet makes ksoap2 encode parameters in the form ASP.NET services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                System.out.println(request.toString());

                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

                try {
                    // Start Calling Web Service
                    androidHttpTransport.call(SOAP_ACTION, envelope);

                    // The cast assumes the result is a single primitive. A complex reply throws
                    // here, is caught below, and leaves str_Response null.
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


            } catch (final Exception e) {
                // The outer catch covers failures while building the request, such as a null
                // field. A Toast must be shown on the UI thread, so it is posted there.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(AddSubProductActivity.this, "" + e.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
            // This value also arrives as s, but onPostExecute reads the field instead.
            return str_Response;
        }

        @Override
        protected void onPostExecute(String s) {
            progress_Dialog.dismiss();
            // Logs the request that was built on the background thread.
            Log.e("request is", request.toString());

            // Only the exact reply "true" counts as saved; any other reply is shown as is, and no reply as a failure.
            if ("true".equals(str_Response)) {
                Toast.makeText(AddSubProductActivity.this, "Data saved successfully.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(AddSubProductActivity.this, str_Response == null ? "Something went wrong.Please try again" : str_Response, Toast.LENGTH_LONG).show();
            }


        }
    }

}
