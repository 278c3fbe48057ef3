/*
 * Adds a named, pictured sub-service under the parent service whose id it was started with,
 * sending the parent id, the name and the inherited Base64 photo to the service's Add_Sub_Service
 * method.
 */
package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Admin screen that adds a sub-service (name, photo) to the service whose id came as extra "serviceid".
 */
public class AddSubServiceActivity extends ImagePickActivity {
    EditText edtsub_service_name;
    Button btn_Submit, btn_Cancel;
    String getserviceid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_service);
        // The screen must be started with extras: getExtras() returns null otherwise and this line
        // throws; a missing key leaves the id null.
        getserviceid = getIntent().getExtras().getString("serviceid");
        edtsub_service_name = (EditText) findViewById(R.id.edt_sub_service_name);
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
                // The stored parent id links the new row to its service; the name is read at tap
                // time.
                new ServiceSaveTask(AddSubServiceActivity.this, "Add_Sub_Service")
                        .addProperty("service_id", getserviceid)
                        .addProperty("sub_service_name", edtsub_service_name.getText().toString())
                        .addProperty("sub_image", encodedImage)
                        .execute();
            }
        });
    }
}
