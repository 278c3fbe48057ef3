/*
 * Decodes the byte array handed in as an extra and shows it as a bitmap; nothing is shown when the
 * extra is absent.
 */
package saloon.aamani.com.saloonapp;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows one album photo full size; its PNG bytes arrive as extra "byteArray".
 */
public class FullImageActivity extends AppCompatActivity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imageView = (ImageView) findViewById(R.id.full_image);
        byte[] bytes = getIntent().getByteArrayExtra("byteArray");
        if (bytes != null) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the view
            // empty.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
