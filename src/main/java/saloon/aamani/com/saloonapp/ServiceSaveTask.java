/*
 * Wraps one SOAP call: the constructor names the method, addProperty chains the parameters into
 * one request, and execute shows a blocking progress dialog, sends the request off the main thread
 * through call, then dismisses the dialog and toasts the result. call is static so other screens
 * reuse it for their own requests.
 */
package saloon.aamani.com.saloonapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Posts one save to the salon service for the admin's add screens: "Data saved successfully." when the
 * service answers true, else "Something went wrong.Please try again".
 */
public class ServiceSaveTask extends AsyncTask<String, String, String> {
    static final String NAMESPACE = "http://tempuri.org/";
    static final String URL = "http://salon.example/salon_app.asmx";
    private final Activity activity;
    private final String methodName;
    private final SoapObject request;
    private ProgressDialog progress_Dialog;

    public ServiceSaveTask(Activity activity, String methodName) {
        this.activity = activity;
        this.methodName = methodName;
        this.request = new SoapObject(NAMESPACE, methodName);
    }

    /**
     * Returns this so properties chain; all must be added before execute, since the background
     * step reads the request.
     */
    public ServiceSaveTask addProperty(String name, String value) {
        request.addProperty(name, value);
        return this;
    }

    @Override
    protected void onPreExecute() {
        progress_Dialog = new ProgressDialog(activity);
        // Not cancelable, so the user waits until onPostExecute dismisses it.
        progress_Dialog.setCancelable(false);
        progress_Dialog.setIndeterminate(true);
        progress_Dialog.setMessage("Loading....");
        progress_Dialog.setTitle("Please wait...");
        progress_Dialog.show();
    }

    /** Sends one call to the salon service and gives back its answer, or null when it failed. */
    static String call(SoapObject request, String methodName) {
        try {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 encode the request the way an ASP.NET service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The SOAP action is the namespace followed by the method name.
            new HttpTransportSE(URL).call(NAMESPACE + methodName, envelope);
            // Any failure, including an answer that is not a plain value, lands in the catch and
            // yields null.
            return ((SoapPrimitive) envelope.getResponse()).toString();
        } catch (Exception e) {
            System.out.print("exception is.................." + e.toString());
            return null;
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return call(request, methodName);
    }

    @Override
    protected void onPostExecute(String str_Response) {
        progress_Dialog.dismiss();
        // Only the exact text true counts as success; null, True or false all give the failure
        // toast.
        if ("true".equals(str_Response)) {
            Toast.makeText(activity, "Data saved successfully.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
        }
    }
}
