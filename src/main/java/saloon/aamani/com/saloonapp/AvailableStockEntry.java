/*
 * Records a usable-stock count for one product. onCreate reads the product id from the launching
 * Intent and shows the current date and time. The submit button copies those values and the typed
 * count into fields and starts the addavailablestock task. That task shows a blocking progress
 * dialog, sends a Usable_Stock_Entry SOAP call on a background thread, and stores the reply text
 * in str_Response. onPostExecute treats only the reply "true" as success and then opens
 * ShowAvailableStockActivity; any other reply, or a failed call, shows an error toast and keeps
 * the form open.
 */
package saloon.aamani.com.saloonapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AvailableStockEntry extends AppCompatActivity {
    int day, month, year;
    String str_date, str_time;
    SoapObject request;
    ProgressDialog progress_Dialog;
    String str_Response;
    String get_product_id;
    TextView txt_time, txt_date;
    String strtime, strdate, strnoofproduct;
    EditText edtproduct_name, edtproduct_rs, edt_no_of_product, edtnoofitem, edt_date, edt_time;
    String strproduct_name, strproduct_re;
    protected static final int REQUEST_CAMERA = 0;
    protected static final int SELECT_FILE = 1;
    ImageButton img_Btn_Pick_Image;
    ImageView ivdisplay;
    String encodedImage;
    Button btn_Submit, btn_Cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_stock_entry);

        // permitAll turns off StrictMode's checks for the main thread, so network or disk access
        // made on it is not flagged; the SOAP call itself still runs inside the AsyncTask.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        txt_date = (TextView) findViewById(R.id.text_date);
        txt_time = (TextView) findViewById(R.id.text_time);
        edtnoofitem = (EditText) findViewById(R.id.edt_no_of_product);
        // The launching Intent must carry extras with a product_id string: getExtras() returns
        // null when no extras were put, and the chained call would then throw here.
        get_product_id = getIntent().getExtras().getString("product_id");

        Calendar c = Calendar.getInstance();
        int seconds = c.get(Calendar.SECOND);
        int minutes = c.get(Calendar.MINUTE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Parts are joined without zero-padding, so hour 9, minute 5 and second 7 give 9:5:7; the
        // day and month in the date below are joined the same way.
        String time = hour + ":" + minutes + ":" + seconds;

        int day = c.get(Calendar.DATE);
        // Calendar.MONTH is zero-based
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);
        String date = day + "/" + month + "/" + year;

        txt_date.setText(date);
        txt_time.setText(time);

        btn_Cancel = (Button) findViewById(R.id.btncancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_Submit = (Button) findViewById(R.id.btnadd);
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read here on the UI thread and kept in fields, because doInBackground
                // runs on a worker thread and reads those fields instead of touching the views;
                // each tap starts a new task.
                str_date = txt_date.getText().toString();
                str_time = txt_time.getText().toString();
                strnoofproduct = edtnoofitem.getText().toString();
                new addavailablestock().execute();
            }
        });
    }

    public class addavailablestock extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progress_Dialog = new ProgressDialog(AvailableStockEntry.this);
            // The user cannot dismiss the dialog, so the form stays blocked until onPostExecute
            // dismisses it.
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Loading....");
            progress_Dialog.setTitle("Please wait...");
            progress_Dialog.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(String... params) {
            str_Response = null;

            try {
                final String NAMESPACE = "http://tempuri.org/";
                final String SOAP_ACTION = "http://tempuri.org/Usable_Stock_Entry";
                final String METHOD_NAME = "Usable_Stock_Entry";
                request = new SoapObject(NAMESPACE, METHOD_NAME);
                // Property names are sent exactly as written and must match the service's
                // parameter names; the count goes as the raw typed text, with no check that it is
                // a number or non-empty.
                request.addProperty("Procuct_id", get_product_id.toString());
                request.addProperty("Total_Usable_Procuct", strnoofproduct.toString());
                request.addProperty("Date", str_date.toString());
                request.addProperty("Time", str_time.toString());
                System.out.println(request.toString());

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                // The dotNet flag makes ksoap2 build the request in the form ASP.NET web services
                // expect, which suits the .asmx endpoint used below.
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(request);
                SoapPrimitive response;
                try {
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://salon.example/salon_app.asmx");
                    // The call blocks until the server replies, which is why it runs in
                    // doInBackground; any failure in the call or the cast below is caught and
                    // logged, leaving str_Response null.
                    androidHttpTransport.call(SOAP_ACTION, soapEnvelope);
                    // The following code will retrieve the Soap Object data.
                    response = (SoapPrimitive) soapEnvelope.getResponse();
                    // Casting to SoapPrimitive means the service has to return a single simple
                    // value, whose text becomes the result.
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
                // product id or count; the toast goes through runOnUiThread because this method
                // runs off the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(AvailableStockEntry.this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
            return str_Response;
        }

        @Override
        protected void onPostExecute(String result) {
            progress_Dialog.dismiss();
            // The check reads the shared field, which holds the same value as result; with the
            // literal on the left, a null reply falls to the else branch instead of throwing.
            if ("true".equals(str_Response)) {
                Toast.makeText(AvailableStockEntry.this, "Available Stock added successfully.", Toast.LENGTH_LONG).show();
                // The product id is handed to the next screen under the key email, and this form
                // is not finished, so Back returns to it.
                startActivity(new Intent(AvailableStockEntry.this, ShowAvailableStockActivity.class).putExtra("email", get_product_id));
            } else {
                Toast.makeText(AvailableStockEntry.this, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
            }
        }

    }
}
