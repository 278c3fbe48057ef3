/*
 * Builds three tabs that each host a whole activity, one per status name that ShowAppointmentList
 * sends: Done, Cancel, Hold.
 */
package saloon.aamani.com.saloonapp;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * Appointments by status: one tab each for Done, Cancel and Hold.
 */
public class ShowStatusMainTabActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As a TabActivity, this layout must contain a TabHost with the id android:id/tabhost, or
        // setContentView throws.
        setContentView(R.layout.activity_show_status_main_tab);
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("Done").setIndicator("Done").setContent(new Intent(this, DoneAppointmentActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("Cancel").setIndicator("Cancel").setContent(new Intent(this, CancelAppointmentActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("Hold").setIndicator("Hold").setContent(new Intent(this, HoldAppointmentActivity.class)));
    }
}
