/*
 * Exercises the stock, album and feedback-reference screens, mostly on data entered by the
 * AdminAddScreensTest helpers and AppointmentFlowTest's chain, plus each form's failure path once
 * the service is stopped. The last test starts a set of list screens with the service already down
 * and a shared intent of id extras; it checks only that each screen starts and settles, and that
 * the album grid ends up empty. Where a row does not show a value, the tests read adapters or
 * activity fields directly.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.TimeZone;

/** Stock entries, the album and feedback references as the lists show them, and every list while the service is down. */
public class StockAlbumFeedbackTest extends AppTestBase {

    @Test
    public void subProductKeepsItsQuantityApartFromItsPrice() {
        AdminAddScreensTest.addProduct(this, "Shampoo");
        ShowProductActivity products = start(ShowProductActivity.class);
        tapRow((RecyclerView) products.findViewById(R.id.rc_product), 0);
        AddSubProductActivity add = follow(products, AddSubProductActivity.class);
        type(add, R.id.edit_product_name, "Shampoo 100ml");
        type(add, R.id.edit_productrs, "250");
        type(add, R.id.edit_no_of_product, "3");
        click(add, R.id.btn_Submit);
        settle();
        assertEquals("Data saved successfully.", lastToast());

        ShowSubProductActivity stock = start(ShowSubProductActivity.class);
        tapRow((RecyclerView) stock.findViewById(R.id.rc_product), 0);
        ShowAllSubProductActivity subProducts = follow(stock, ShowAllSubProductActivity.class);
        // The row shows only the name; the price and quantity are read from the screen's item list
        // to show that they stay in separate fields.
        assertEquals("[Shampoo 100ml]", rows((RecyclerView) subProducts.findViewById(R.id.rc_product)).toString());
        assertEquals("250", subProducts.ad_show_all_stock_items.get(0).getProductrs());
        assertEquals("3", subProducts.ad_show_all_stock_items.get(0).getNoofquantity());

        service.stop();
        click(add, R.id.btn_Submit);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
    }

    @Test
    public void usableStockSaveShowsThatProductsUsableStock() {
        AdminAddScreensTest.addProduct(this, "Shampoo");
        AddAvailableEntryActivity products = start(AddAvailableEntryActivity.class);
        tapRow((RecyclerView) products.findViewById(R.id.rc_add_available_entry), 0);
        // An afternoon hour, wherever the clock stands: the entry's time is on the 24-hour clock.
        TimeZone zone = TimeZone.getDefault();
        // Picks the offset that makes local time 15:xx. When the UTC hour is 20: (15-20)%24 is -5,
        // plus 36 gives 31, %24 gives 7, and minus 12 gives -5, so local time is 20-5=15. When the
        // UTC hour is 3: 12, then 48, then 0, then -12, so local time is 15 on the day before.
        // Adding 36 keeps Java's remainder non-negative, and the result stays between -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(((15 - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 36) % 24 - 12)));
        AvailableStockEntry entry;
        try {
            entry = follow(products, AvailableStockEntry.class);
            // Calendar.getInstance uses the default zone set above, so its hour matches what the
            // screen showed when it started in that zone.
            String hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":";
            assertTrue(((TextView) entry.findViewById(R.id.text_time)).getText().toString().startsWith(hour));
        } finally {
            // The default zone is process-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
        // entry is definitely set here, since follow either returns a screen or throws.
        type(entry, R.id.edt_no_of_product, "5");
        click(entry, R.id.btnadd);
        settle();
        assertEquals("Available Stock added successfully.", lastToast());
        ShowAvailableStockActivity usable = follow(entry, ShowAvailableStockActivity.class);
        // The entered quantity 5 appears in the row next to the product's name.
        assertEquals("[Shampoo | 400 | 5 | 12]", rows((RecyclerView) usable.findViewById(R.id.rc_available_stock)).toString());

        // A non-numeric quantity makes the save fail, and the screen starts nothing.
        type(entry, R.id.edt_no_of_product, "five");
        click(entry, R.id.btnadd);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void albumTapOpensTheTappedPhotoOnce() {
        AdminAddScreensTest.addPhoto(this, Color.RED);
        AdminAddScreensTest.addPhoto(this, Color.BLUE);
        ShowAlbumActivity album = start(ShowAlbumActivity.class);
        GridView grid = (GridView) album.findViewById(R.id.gridView1);
        // Position 1 is the second photo, the blue one added after the red.
        grid.performItemClick(null, 1, 1);
        FullImageActivity full = follow(album, FullImageActivity.class);
        // A second recorded launch would mean the tap opened the screen twice.
        assertNull(shadowOf(album).getNextStartedActivity());
        byte[] png = full.getIntent().getByteArrayExtra("byteArray");
        // The full screen gets the picture as PNG bytes in the "byteArray" extra; reading pixel
        // 4,4 of the 8 by 8 image checks that it is the tapped one.
        assertEquals(Color.BLUE, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(4, 4));
    }

    @Test
    public void referencesGivenOnFeedbackListUnderTheEmployee() {
        GiveFeedback feedback = AppointmentFlowTest.feedbackOnADoneAppointment(this);
        type(feedback, R.id.editname1, "Meena");
        type(feedback, R.id.editcon1, "9000000009");
        ((CheckBox) feedback.findViewById(R.id.check_firstvalue)).setChecked(true);
        // Checking the first reference box is what sends that reference; no submit is involved.
        settle();
        assertEquals("Add References successfully.", lastToast());
        ((CheckBox) feedback.findViewById(R.id.check_firstvalue)).setChecked(false);
        // Unchecking is settled too, so nothing is left queued when the employee screens start.
        settle();

        ShowEmployeeActivity employees = start(ShowEmployeeActivity.class);
        tapRow((RecyclerView) employees.findViewById(R.id.rc_employee), 0);
        ShowEmployeeRef references = follow(employees, ShowEmployeeRef.class);
        // The reference appears under the employee as its name and contact.
        assertEquals("[Meena | 9000000009]", rows((RecyclerView) references.findViewById(R.id.rc_employee)).toString());

        // The reference's answer must not stand for the rating's, which the service never gets.
        service.stop();
        ((RatingBar) feedback.findViewById(R.id.rate1)).setRating(3);
        click(feedback, R.id.btn_Submit);
        settle();
        // A failed rating submit uses its own toast text, not the generic one the other forms
        // show.
        assertEquals("pls try reagain", lastToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }

    @Test
    public void screensShowEmptyListsWhileTheServiceIsDown() {
        service.stop();
        // One intent carries every id extra these screens may look for, each set to "1", so any of
        // them can start.
        Intent extras = new Intent().putExtra("product_id", "1").putExtra("empid", "1").putExtra("emp_id", "1")
                .putExtra("serviceid", "1").putExtra("email", "asha@example.com");
        Class<?>[] screens = {AddAvailableEntryActivity.class, DoneAppointmentActivity.class, EmployeeDeleteActivity.class,
                ShowAllSubProductActivity.class, ShowEmployeeRef.class, ShowInsentiveActivity.class, ShowProductActivity.class,
                ShowSubProductActivity.class, ShowSubServiceActivity.class, TotalSubserviceListActivity.class,
                UserSideShowProductActivity.class, ShowAvailableStockActivity.class, ShowFeedbackActivity.class,
                ShowEmployeeActivity.class, CancelAppointmentActivity.class, ShowTotalInsentiveActivity.class,
                HoldAppointmentActivity.class, CreateAppointment.class, AdminCreateAppointentActivity.class};
        for (Class<?> screen : screens) {
            // A fresh copy for each screen keeps one screen's changes to its intent from reaching
            // the next.
            start(screen.asSubclass(Activity.class), new Intent(extras));
        }
        ShowAlbumActivity album = start(ShowAlbumActivity.class);
        // The album grid's adapter holds no items when the service cannot be reached.
        assertEquals(0, ((GridView) album.findViewById(R.id.gridView1)).getAdapter().getCount());
    }
}
