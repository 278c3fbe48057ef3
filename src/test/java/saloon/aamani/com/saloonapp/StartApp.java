package saloon.aamani.com.saloonapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The README's start command (left out of the test run): starts the salon service stand-in, launches
 * LoginActivity under Robolectric against it, and saves a picture of the screen as target/login-screen.png.
 */
public class StartApp extends AppTestBase {

    @Test
    public void launchLoginScreen() throws Exception {
        System.out.println("salon service stand-in on 127.0.0.1:" + service.port());
        LoginActivity login = start(LoginActivity.class);
        View screen = login.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/login-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LoginActivity is up; its screen is in target/login-screen.png");
    }
}
