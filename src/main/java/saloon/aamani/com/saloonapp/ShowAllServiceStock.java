/*
 * An activity that only inflates activity_show_all_service_stock and adds no behaviour of its own.
 */
package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ShowAllServiceStock extends AppCompatActivity {

     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       setContentView(R.layout.activity_show_all_service_stock);
    }
}
