/*
 * Shows the change-password screen: on creation it runs the superclass setup first and then
 * inflates its layout, adding no further behavior.
 */
package saloon.aamani.com.saloonapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AdChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_change_password);
    }
}
