/*
 * Runs the user side from DrawerActivity, whose navigation list opens a screen for each position;
 * open() clicks an entry and follows the launch it records. home() starts the drawer with a user's
 * email extra, as a login passes it. The tests book an appointment from entry 0, check that
 * entries 1 to 4 list what the admin helpers added, and check only that entries 5 and 6 open their
 * screens.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;

/** The user's side: DrawerActivity's entries and the screens they open. */
public class UserSideTest extends AppTestBase {

    DrawerActivity home() {
        return start(DrawerActivity.class, new Intent().putExtra("email", "asha@example.com"));
    }

    <T extends android.app.Activity> T open(DrawerActivity home, int entry, Class<T> screen) {
        ListView menu = (ListView) home.findViewById(R.id.nav_list);
        // Position and id are both the entry index, so the drawer's item listener sees the same
        // number either way.
        menu.performItemClick(null, entry, entry);
        return follow(home, screen);
    }

    @Test
    public void userBooksAnAppointmentFromTheDrawer() {
        AppointmentFlowTest.salonWithOneOfEach(this);
        CreateAppointment form = open(home(), 0, CreateAppointment.class);
        AppointmentFlowTest.book(this, form, "9876543210");
        ShowAppointmentList booked = start(ShowAppointmentList.class);
        // The booking carries the drawer's email extra, not one typed on the form.
        assertEquals("[asha@example.com | 9876543210 | Layer cut | Priya Shah]", rows((RecyclerView) booked.findViewById(R.id.rc_appointment)).toString());
        CreateAppointment again = open(home(), 0, CreateAppointment.class);
        // A second form, left untouched, fails with the generic toast.
        click(again, R.id.btn_Submit);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
        click(again, R.id.btn_Cancel);
        assertTrue(again.isFinishing());

        service.stop();
        // The first form, still filled in, fails the same way once the service is stopped.
        click(form, R.id.btn_Submit);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
    }

    @Test
    public void drawerScreensListWhatTheAdminAdded() {
        AdminAddScreensTest.addService(this, "Haircut", Color.RED);
        AdminAddScreensTest.addProduct(this, "Shampoo");
        AdminAddScreensTest.addPhoto(this, Color.CYAN);
        DrawerActivity home = home();
        UserSideShowProductActivity products = open(home, 1, UserSideShowProductActivity.class);
        assertEquals("[Shampoo]", rows((RecyclerView) products.findViewById(R.id.rc_product)).toString());
        ShowAlbumActivity album = open(home, 2, ShowAlbumActivity.class);
        assertEquals(1, ((GridView) album.findViewById(R.id.gridView1)).getAdapter().getCount());
        ShowRecentServiceActivity recent = open(home, 3, ShowRecentServiceActivity.class);
        assertEquals("[Haircut]", rows((RecyclerView) recent.findViewById(R.id.rc_service)).toString());
        ShowSubServiceActivity services = open(home, 4, ShowSubServiceActivity.class);
        assertEquals("[Haircut | Haircut for every hair type]", rows((RecyclerView) services.findViewById(R.id.rc_view_show_sub_service)).toString());
        ((RecyclerView) services.findViewById(R.id.rc_view_show_sub_service)).getChildAt(0).performClick();
        // Tapping the row passes the service's id to TotalSubserviceListActivity, which keeps it
        // as "1" in its service_id field.
        assertEquals("1", follow(services, TotalSubserviceListActivity.class).service_id);
        open(home, 5, AdChangePasswordActivity.class);
        open(home, 6, ShowAllServiceStock.class);
    }
}
