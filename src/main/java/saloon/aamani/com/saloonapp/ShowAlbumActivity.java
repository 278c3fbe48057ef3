/*
 * Loads a photo album: a SOAP call returns a JSON array of image names, each image is downloaded
 * and decoded into a bitmap, and the results are shown in a grid. onCreate starts getalbum. Its
 * onPreExecute shows a blocking dialog, doInBackground does all network work off the UI thread,
 * and onPostExecute binds ImageAdapter and a click handler. The task and the activity share state
 * only through fields: str_Response, bitmapList, imageUrls and str_final_image_url are written in
 * the background and read afterwards on the UI thread. Tapping a cell sends that bitmap as PNG
 * bytes to FullImageActivity.
 */
package saloon.aamani.com.saloonapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ShowAlbumActivity extends Activity {


    private static final String TAG = "RecyclerViewExample";
    /**
     * str_Response stays null when the SOAP call fails, and parsing below relies on that.
     */
    String str_Response, image, str_final_image_url;
    Bitmap bitmap;
    URL url;
    ProgressDialog progress_Dialog;
    GridView gridView;
    String str_Final_Url;
    ArrayList<String> imageUrls;

    /**
     * Prefix that each img value is appended to directly, so it must end with a slash.
     */
    String image_Location = "http://app-server.example/";

    /**
     * Parallel to imageUrls: index i in both lists is the same image, and the click handler uses
     * the grid position as that index.
     */
    private ArrayList<Bitmap> bitmapList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_album);
        gridView = (GridView) findViewById(R.id.gridView1);

        // The grid stays empty until onPostExecute sets its adapter.
        new getalbum().execute();

    }


    public class getalbum extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // A non-cancelable indeterminate dialog blocks input until onPostExecute dismisses it.
            progress_Dialog = new ProgressDialog(ShowAlbumActivity.this);
            progress_Dialog.setCancelable(false);
            progress_Dialog.setIndeterminate(true);
            progress_Dialog.setMessage("Please wait....");
            progress_Dialog.setTitle("Loading...");
            progress_Dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            Integer result = 0;
            try {

                final String NAMESPACE = "http://tempuri.org/";
                final String METHOD_NAME = "Show_Image";
                final String SOAP_ACTION = "http://tempuri.org/Show_Image";
                final String URL = "http://app-server.example/salon_app.asmx";

                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
                SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 serialize the way ASMX services expect. The request carries
                // no parameters.
                Envelope.dotNet = true;
                Envelope.setOutputSoapObject(Request);

                try {
                    HttpTransportSE transport = new HttpTransportSE(URL);
                    transport.call(SOAP_ACTION, Envelope);
                    // The reply must be a single primitive holding JSON text. Any other shape
                    // throws a ClassCastException, which is caught below and leaves str_Response
                    // null.
                    SoapPrimitive response = (SoapPrimitive) Envelope.getResponse();
                    str_Response = response.toString();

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

                // A null reply is treated as an empty array, so a failed call just logs "No data
                // found" instead of throwing.
                JSONArray obj_Json_Array = new JSONArray(str_Response == null ? "[]" : str_Response);

                if (obj_Json_Array.length() == 0) {
                    result = 0;
                    Log.e(TAG, "No data found");
                } else {

                    // The lists are created only for a non-empty reply. Otherwise they keep their
                    // earlier value, which is null on the first load, and that value goes to the
                    // adapter.
                    imageUrls = new ArrayList<>();

                    bitmapList = new ArrayList<>();

                    for (int i = 0; i < obj_Json_Array.length(); i++) {

                        JSONObject objJson = obj_Json_Array.optJSONObject(i);

                        // getString throws a JSONException when an element has no img key. That
                        // ends the loop, and images already added are kept.
                        image=objJson.getString("img");

                        str_Final_Url = image_Location + image;
                        // encode spaces for the download URL
                        str_final_image_url = str_Final_Url.replaceAll(" ", "%20");

                        try {
                           url = new URL(str_final_image_url);
                            // This connection decodes into the bitmap field. The list entry below
                            // comes from a separate download of the same URL.
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                           connection.setDoInput(true);
                            connection.connect();
                            InputStream input = connection.getInputStream();
                            bitmap = BitmapFactory.decodeStream(input);
                            input.close();
                            connection.disconnect();

                            // Both adds run only after that download succeeds, so a failing image
                            // is left out of both lists and their lengths stay equal. A null from
                            // decodeStream is still added.
                            bitmapList.add(urlImageToBitmap(str_final_image_url));
                            imageUrls.add(str_final_image_url);

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        result = 1;

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.toString());
            }
            // onPostExecute ignores this return value and reads the fields instead.
            return str_Response;
        }


        @Override
        protected void onPostExecute(String s) {

            // This runs on the UI thread after doInBackground has finished, so the lists are
            // complete here.
            progress_Dialog.dismiss();


                Toast.makeText(ShowAlbumActivity.this, "show album value" + str_Response, Toast.LENGTH_LONG).show();
                // str_final_image_url holds the last URL built in the loop, or null if no element
                // was read.
                Toast.makeText(ShowAlbumActivity.this, "final URl" + str_final_image_url, Toast.LENGTH_LONG).show();

            Log.e(TAG, "response is........." + str_Response);
            gridView.setAdapter(new ImageAdapter(ShowAlbumActivity.this, bitmapList, imageUrls));


          gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                        ByteArrayOutputStream _bs = new ByteArrayOutputStream();
                        // The tapped bitmap is re-encoded as PNG, which ignores the quality
                        // argument. FullImageActivity reads the bytes from the byteArray extra.
                        bitmapList.get(position).compress(Bitmap.CompressFormat.PNG, 50, _bs);

                        Intent intent = new Intent(ShowAlbumActivity.this, FullImageActivity.class);
                        intent.putExtra("byteArray", _bs.toByteArray());
                        startActivity(intent);
                }
            });


        }

        /**
         * Opens a new connection and decodes its stream, and try-with-resources closes the stream.
         * A malformed URL or I/O error propagates to the caller's catch. The result is null when
         * the data is not a decodable image.
         */
        private Bitmap urlImageToBitmap(String imageUrl) throws Exception {
            Bitmap bitmap = null;
            URL url = new URL(imageUrl);
            if (url != null)
                try (InputStream input = url.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                }

            return bitmap;
        }
    }

}
