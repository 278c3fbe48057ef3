/*
 * Drives the admin add screens end to end: the static helpers fill a form, pick a solid-colour
 * photo, submit, wait for the background save and check the success toast, and each test then
 * opens the matching list screen to see the new item. The helpers take the test as an argument, so
 * other AppTestBase tests can call them.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

/** The admin's add screens: each saves through the service, and the item then shows in the app's own list. */
public class AdminAddScreensTest extends AppTestBase {

    static void addService(AppTestBase test, String name, int color) {
        AddService add = test.start(AddService.class);
        type(add, R.id.edt_service_name, name);
        type(add, R.id.edt_description, name + " for every hair type");
        // The photo is a single colour, so the list's picture can later be checked by colour
        // alone.
        pickPhoto(add, color);
        click(add, R.id.btn_Submit);
        // The toast is checked only after settle, since the save reports from a background task.
        test.settle();
        assertEquals("Data saved successfully.", lastToast());
    }

    static void addProduct(AppTestBase test, String name) {
        AddProduct add = test.start(AddProduct.class);
        type(add, R.id.edit_product_name, name);
        // Price and quantity are entered as text; the screen sends them as typed.
        type(add, R.id.edit_productrs, "400");
        type(add, R.id.edit_no_of_product, "12");
        click(add, R.id.btn_Submit);
        test.settle();
        assertEquals("Data saved successfully.", lastToast());
    }

    static void addPhoto(AppTestBase test, int color) {
        AddImageActivity add = test.start(AddImageActivity.class);
        pickPhoto(add, color);
        click(add, R.id.btn_Submit);
        test.settle();
        assertEquals("Data saved successfully.", lastToast());
    }

    @Test
    public void addedServiceIsListedWithItsPicture() throws Exception {
        addService(this, "Haircut", Color.RED);
        ShowServicesActivity list = start(ShowServicesActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rc_view_show_service);
        // The list holds exactly the one added service, and its first row's picture reads back
        // red.
        assertEquals("[Haircut]", rows(rows).toString());
        assertEquals(Color.RED, awaitPicture((ImageView) rows.getChildAt(0).findViewById(R.id.imgservice)));
    }

    @Test
    public void addedProductIsListed() {
        addProduct(this, "Shampoo");
        ShowProductActivity list = start(ShowProductActivity.class);
        assertEquals("[Shampoo]", rows((RecyclerView) list.findViewById(R.id.rc_product)).toString());
    }

    @Test
    public void subServiceAddedFromTheServiceListIsListedUnderIt() throws Exception {
        addService(this, "Haircut", Color.RED);
        addService(this, "Facial", Color.GREEN);
        ShowServicesActivity services = start(ShowServicesActivity.class);
        // Row 1 is the second service added, Facial; tapping it opens AddSubServiceActivity for
        // that service.
        tapRow((RecyclerView) services.findViewById(R.id.rc_view_show_service), 1);
        AddSubServiceActivity add = follow(services, AddSubServiceActivity.class);
        type(add, R.id.edt_sub_service_name, "Gold facial");
        pickPhoto(add, Color.BLUE);
        click(add, R.id.btn_Submit);
        settle();
        assertEquals("Data saved successfully.", lastToast());

        // The test expects services to get ids in add order, so Facial is 2 and Haircut 1.
        TotalSubserviceListActivity facial = start(TotalSubserviceListActivity.class, new Intent().putExtra("serviceid", "2"));
        RecyclerView subRows = (RecyclerView) facial.findViewById(R.id.rc_view_show_service);
        assertEquals("[Gold facial]", rows(subRows).toString());
        assertEquals(Color.BLUE, awaitPicture((ImageView) subRows.getChildAt(0).findViewById(R.id.imgservice)));
        TotalSubserviceListActivity haircut = start(TotalSubserviceListActivity.class, new Intent().putExtra("serviceid", "1"));
        // The sub-service must appear only under its own service, so Haircut's list is empty.
        assertEquals("[]", rows((RecyclerView) haircut.findViewById(R.id.rc_view_show_service)).toString());
    }

    @Test
    public void addedPhotoShowsInTheAlbum() {
        addPhoto(this, Color.MAGENTA);
        ShowAlbumActivity album = start(ShowAlbumActivity.class);
        GridView grid = (GridView) album.findViewById(R.id.gridView1);
        assertEquals(1, grid.getAdapter().getCount());
        // Passing a null convertView makes the adapter build a fresh cell.
        ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) cell.getDrawable()).getBitmap();
        // Every pixel of the uploaded photo has one colour, so the pixel at (4, 4) shows whether
        // the album got this photo back.
        assertEquals(Color.MAGENTA, shown.getPixel(4, 4));
    }
}
