/*
 * Greets the user by the email passed in, fills a drawer list from MENU, and opens the screen at
 * the same index in SCREENS when a row is tapped, passing the email to every screen it opens. The
 * action-bar toggle opens and closes the drawer.
 */
package saloon.aamani.com.saloonapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The signed-in user's home: a navigation drawer that opens the user's screens. The "email" extra that
 * LoginActivity gives is handed on to CreateAppointment.
 */
public class DrawerActivity extends AppCompatActivity {
    /**
     * MENU and SCREENS are parallel: row i opens SCREENS[i], so both hold seven entries and must
     * be edited together; for example row 2, Album, opens ShowAlbumActivity.
     */
    static final String[] MENU = {"Book appointment", "Products", "Album", "Recent services", "Services",
            "Change password", "Service stock"};
    static final Class<?>[] SCREENS = {CreateAppointment.class, UserSideShowProductActivity.class, ShowAlbumActivity.class,
            ShowRecentServiceActivity.class, ShowSubServiceActivity.class, AdChangePasswordActivity.class, ShowAllServiceStock.class};
    DrawerLayout drawer_layout;
    ListView nav_list;
    ActionBarDrawerToggle drawerToggle;
    String getemail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Requires extras; a missing email key leaves getemail null, and the greeting then reads
        // Welcome null.
        getemail = getIntent().getExtras().getString("email");
        ((TextView) findViewById(R.id.txt_welcome)).setText("Welcome " + getemail);
        drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
        nav_list = (ListView) findViewById(R.id.nav_list);
        nav_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, MENU));
        nav_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DrawerActivity.this, SCREENS[position]);
                intent.putExtra("email", getemail);
                // The drawer is closed before the next screen starts, so it is shut when the user
                // comes back.
                drawer_layout.closeDrawers();
                startActivity(intent);
            }
        });
        // The toggle listens to the drawer so its icon follows opening and closing; syncState
        // aligns the icon with the drawer's current state once the toggle is attached.
        drawerToggle = new ActionBarDrawerToggle(this, drawer_layout, R.string.drawer_open, R.string.drawer_close);
        drawer_layout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home button to open or close the drawer; other items fall through
        // to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
