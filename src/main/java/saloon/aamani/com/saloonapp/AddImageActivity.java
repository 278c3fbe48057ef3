/*
 * Lets the admin pick one photo through the inherited picker and send it to the service's
 * Add_Image method as the img property; the inherited encodedImage holds the Base64 text once a
 * pick succeeds.
 */
package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Admin screen that adds a photo to the album that ShowAlbumActivity shows.
 */
public class AddImageActivity extends ImagePickActivity {
    Button btn_Submit, btn_Cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_image);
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
                // encodedImage is read at tap time, so with no successful pick it goes as its
                // initial empty string.
                new ServiceSaveTask(AddImageActivity.this, "Add_Image").addProperty("img", encodedImage).execute();
            }
        });
    }
}
