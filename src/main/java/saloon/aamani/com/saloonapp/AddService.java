/*
 * Reads a service name and description, takes a photo through the inherited picker, and on Submit
 * sends them with the current day to the service's Add_Service method; ServiceSaveTask reports the
 * result as a toast.
 */
package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Admin screen that adds a service (name, description, photo); Show_Service then lists it with the date
 * it was added.
 */
public class AddService extends ImagePickActivity {
    EditText edtservice_name, edtdescription;
    Button btn_Submit, btn_Cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service);
        edtservice_name = (EditText) findViewById(R.id.edt_service_name);
        edtdescription = (EditText) findViewById(R.id.edt_description);
        // Must come after setContentView, since it looks up the pick button and preview in this
        // layout.
        bindImagePicker();
        btn_Cancel = (Button) findViewById(R.id.btn_Cancel);
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_Submit = (Button) findViewById(R.id.btn_Submit);
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is taken at tap time in day-month-year form with dashes, and the image
                // is whatever encodedImage holds then, an empty string if no pick succeeded.
                new ServiceSaveTask(AddService.this, "Add_Service")
                        .addProperty("service_name", edtservice_name.getText().toString())
                        .addProperty("description", edtdescription.getText().toString())
                        .addProperty("image", encodedImage)
                        .addProperty("date", new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()))
                        .execute();
            }
        });
    }
}
