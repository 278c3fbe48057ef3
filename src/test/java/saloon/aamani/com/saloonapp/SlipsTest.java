package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Test;

/** Jobs that the mended slips had stopped. */
public class SlipsTest extends AppTestBase {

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
        assertEquals("[Shampoo 100ml]", rows((RecyclerView) subProducts.findViewById(R.id.rc_product)).toString());
        assertEquals("250", subProducts.ad_show_all_stock_items.get(0).getProductrs());
        assertEquals("3", subProducts.ad_show_all_stock_items.get(0).getNoofquality());
    }

    @Test
    public void usableStockSaveShowsThatProductsUsableStock() {
        AdminAddScreensTest.addProduct(this, "Shampoo");
        AddAvailableEntryActivity products = start(AddAvailableEntryActivity.class);
        tapRow((RecyclerView) products.findViewById(R.id.rc_add_available_entry), 0);
        AvailableStockEntry entry = follow(products, AvailableStockEntry.class);
        type(entry, R.id.edt_no_of_product, "5");
        click(entry, R.id.btnadd);
        settle();
        assertEquals("Available Stock added successfully.", lastToast());
        ShowAvailableStockActivity usable = follow(entry, ShowAvailableStockActivity.class);
        assertEquals("[Shampoo | 400 | 5 | 12]", rows((RecyclerView) usable.findViewById(R.id.rc_available_stock)).toString());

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
        grid.performItemClick(null, 1, 1);
        FullImageActivity full = follow(album, FullImageActivity.class);
        assertNull(shadowOf(album).getNextStartedActivity());
        byte[] png = full.getIntent().getByteArrayExtra("byteArray");
        assertEquals(Color.BLUE, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(4, 4));
    }

    @Test
    public void referencesGivenOnFeedbackListUnderTheEmployee() {
        GiveFeedback feedback = AppointmentFlowTest.feedbackOnADoneAppointment(this);
        type(feedback, R.id.editname1, "Meena");
        type(feedback, R.id.editcon1, "9000000009");
        ((CheckBox) feedback.findViewById(R.id.check_firstvalue)).setChecked(true);
        settle();
        assertEquals("Add References successfully.", lastToast());

        ShowEmployeeActivity employees = start(ShowEmployeeActivity.class);
        tapRow((RecyclerView) employees.findViewById(R.id.rc_employee), 0);
        ShowEmployeeRef references = follow(employees, ShowEmployeeRef.class);
        assertEquals("[Meena | 9000000009]", rows((RecyclerView) references.findViewById(R.id.rc_employee)).toString());
    }
}
