/*
 * Collects a product's name, price and quantity, stamps the date and time the screen opened, and
 * on Submit sends all of them to the service's add_Stock_Entry method through ServiceSaveTask,
 * which shows the outcome as a toast. Cancel just closes the screen.
 */
package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Admin screen that adds a product to the stock, sent the way AddSubProductActivity sends a sub-product.
 */
public class AddProduct extends AppCompatActivity {
    EditText edtproduct_name, edtproduct_rs, edtno_of_product;
    TextView txtdate, txttime;
    Button btn_Submit, btn_Cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        edtproduct_name = (EditText) findViewById(R.id.edit_product_name);
        edtproduct_rs = (EditText) findViewById(R.id.edit_productrs);
        edtno_of_product = (EditText) findViewById(R.id.edit_no_of_product);
        txtdate = (TextView) findViewById(R.id.text_date);
        txttime = (TextView) findViewById(R.id.text_time);
        // One Calendar reading feeds both labels, so date and time describe the same instant:
        // day-month-year with dashes, and a 24-hour clock with seconds.
        Calendar calander = Calendar.getInstance();
        txtdate.setText(new SimpleDateFormat("dd-MM-yyyy").format(calander.getTime()));
        txttime.setText(new SimpleDateFormat("HH:mm:ss").format(calander.getTime()));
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
                // The labels' text is sent, not a fresh clock reading, so the entry carries the
                // moment the screen opened; a screen left open past midnight still sends the
                // earlier day. The property names are the service's own and go as written. The
                // screen has no picker, so Product_Image always goes empty.
                new ServiceSaveTask(AddProduct.this, "add_Stock_Entry")
                        .addProperty("Procuct_name", edtproduct_name.getText().toString())
                        .addProperty("Product_rs", edtproduct_rs.getText().toString())
                        .addProperty("No_of_Quntity", edtno_of_product.getText().toString())
                        .addProperty("Product_Entry_Date", txtdate.getText().toString())
                        .addProperty("Product_Entry_Time", txttime.getText().toString())
                        .addProperty("Product_Image", "")
                        .execute();
            }
        });
    }
}
