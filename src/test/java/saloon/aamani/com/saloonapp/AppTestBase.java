/*
 * Gives each test a new SalonService, which the app reaches as its proxy, and a paused executor
 * that takes over AsyncTask execution, so background work only runs when settle() drains it in
 * turns with the main looper. Screens are opened through start() or follow(), and both settle, so
 * a returned activity has already loaded whatever it fetches when it is created. Static helpers
 * type, click, read toasts, flatten list rows to text and feed a one-colour picture through the
 * gallery pick flow. After each test the service stops, the executor shuts down and Picasso's
 * singleton is cleared, so the next test builds its own.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import salon.stub.SalonService;

/**
 * Runs the app's screens under Robolectric against the salon service stand-in, reached through the proxy
 * setting; AsyncTasks run on a paused executor that settle() drains.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Started before each test and stopped after it; tests also stop it early to make the app's
     * requests fail.
     */
    SalonService service;
    PausedExecutorService background;

    @Before
    public void startService() throws Exception {
        service = SalonService.start(0).useAsProxy();
        background = new PausedExecutorService();
        // This must be in place before any screen starts, so that AsyncTasks the screens launch
        // queue here instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopService() throws Exception {
        service.stop();
        background.shutdownNow();
        // Picasso keeps its process-wide instance in this private static field. Setting it to null
        // through reflection makes the next test create a fresh instance rather than reuse this
        // test's instance and its cached images.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Runs every queued background task and main-thread message until nothing is left. */
    void settle() {
        // Idling the main looper first lets UI code post new background tasks. runAll returns how
        // many tasks it ran, so the loop repeats while a pass still found work, because a finished
        // task may post main-thread messages that start further tasks.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() drives the activity to resumed and visible; settle then runs the requests those
        // callbacks queued, so callers see lists already filled.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    /** Starts the activity that from asked for, as the system would, and checks its class. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second follow for
        // the same launch fails this assertNotNull.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The recorded intent, extras included, becomes the new screen's intent, as if the system
        // had launched it.
        return start(screen, next);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out a list and gives each row's texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        // RecyclerView only creates row views for the space it is laid out in. An exact 1080 by
        // 4000 pass makes it bind its rows, so getChildCount counts the rows that fit in that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Lays out a list and taps one of its rows. */
    static void tapRow(RecyclerView list, int row) {
        rows(list);
        // The index counts laid-out child views from the top of the list.
        list.getChildAt(row).performClick();
    }

    /**
     * Works depth first. A TextView gives its own text, a ViewGroup joins its children's non-empty
     * texts with " | ", and any other view gives an empty string, which its parent drops. For
     * example, a row holding TextViews "A", "" and "B" gives "A | B".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (!text.isEmpty()) {
                    joined.append(joined.length() > 0 ? " | " : "").append(text);
                }
            }
        }
        return joined.toString();
    }

    /** A small PNG of one colour. */
    static byte[] png(int color) {
        // An 8 by 8 bitmap is enough to read a pixel back; PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** Picks a photo of one colour from the gallery, as a person does on an image screen. */
    static void pickPhoto(ImagePickActivity screen, int color) {
        click(screen, R.id.img_Btn_Pick_Image);
        // Idling lets the click's chooser dialog show, so getLatestDialog finds it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, ImagePickActivity.SELECT_FILE, 0);
        // Discards the first recorded launch so that getNextStartedActivity returns the next one,
        // which is the intent the result is delivered against.
        shadowOf(screen).getNextStartedActivityForResult();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The colour number only keeps each picked photo's URI distinct. The shadow content
        // resolver then serves that colour's PNG bytes for the URI.
        Uri photo = Uri.parse("content://media/external/images/media/" + color);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png(color)));
        // receiveResult hands RESULT_OK and the URI to the screen's onActivityResult, as if the
        // gallery had answered the chooser intent.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** Waits for Picasso to put a picture into an ImageView and gives its centre colour. */
    static int awaitPicture(ImageView view) throws InterruptedException {
        // Picasso decodes on its own threads, so each round sleeps to let that work finish and
        // then idles 50 ms of looper time to deliver the result. The loop gives up after 100
        // rounds, which is about two seconds of real sleep.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reading the centre pixel means scaling or cropping at the edges does not change the
        // colour read back.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
