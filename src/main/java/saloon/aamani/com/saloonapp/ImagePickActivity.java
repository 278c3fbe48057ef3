/*
 * Base for the add screens: a subclass sets its layout, calls bindImagePicker, and later reads
 * encodedImage. A tap on the pick button offers camera or gallery; the result comes back through
 * onActivityResult, which shows the bitmap and replaces encodedImage with its PNG bytes in Base64.
 */
package saloon.aamani.com.saloonapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * A screen that picks a photo with the camera or from the gallery, previews it in ivdisplay and keeps it
 * as Base64 PNG text in encodedImage, ready to send to the service.
 */
public abstract class ImagePickActivity extends AppCompatActivity {
    /**
     * The request codes double as positions in the picker dialog: row 0 is Take Photo and row 1
     * Choose from Gallery, so reordering the rows needs these changed too.
     */
    protected static final int REQUEST_CAMERA = 0;
    protected static final int SELECT_FILE = 1;
    ImageButton img_Btn_Pick_Image;
    ImageView ivdisplay;
    /**
     * Starts empty, so a screen submitted before any successful pick sends an empty string.
     */
    String encodedImage = "";

    /** Binds the pick button and the preview of a layout that holds both. */
    protected void bindImagePicker() {
        // Needs a layout holding img_Btn_Pick_Image and ivdisplay, set before this call, or the
        // lookups return null.
        img_Btn_Pick_Image = (ImageButton) findViewById(R.id.img_Btn_Pick_Image);
        ivdisplay = (ImageView) findViewById(R.id.ivdisplay);
        img_Btn_Pick_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"Take Photo", "Choose from Gallery"};
                new AlertDialog.Builder(ImagePickActivity.this).setTitle("Add Photo!").setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == REQUEST_CAMERA) {
                            // The camera intent without an output location returns only a small
                            // thumbnail bitmap in the result extras.
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or empty result returns here, keeping the previous preview and
        // encodedImage.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == REQUEST_CAMERA) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == SELECT_FILE) {
                InputStream input = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            }
        } catch (Exception e) {
            // A failed read shows the exception text and leaves bitmap null, so nothing below
            // changes.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
        if (bitmap != null) {
            ivdisplay.setImageBitmap(bitmap);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value is ignored; NO_WRAP keeps the Base64 text on
            // one line for the SOAP property.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            encodedImage = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        }
    }
}
