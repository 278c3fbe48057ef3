package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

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
                if (encodedImage.length() == 0) {
                    Toast.makeText(AddImageActivity.this, "Please pick a photo first", Toast.LENGTH_LONG).show();
                } else {
                    new ServiceSaveTask(AddImageActivity.this, "Add_Image").addProperty("img", encodedImage).execute();
                }
            }
        });
    }
}
