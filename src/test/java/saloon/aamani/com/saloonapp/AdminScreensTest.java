/*
 * Checks the admin navigation: a login with the admin name opens AdminmainActivity, and each
 * button on that screen starts its matching activity, with the e-mail button checked separately
 * because it starts a chooser instead.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/** The admin side as the app starts it: LoginActivity's admin login, then AdminmainActivity's buttons. */
public class AdminScreensTest extends AppTestBase {

    @Test
    public void adminLoginOpensAdminMain() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_Email_Id, "admin");
        type(login, R.id.edt_password, "<ADMIN_PASSWORD>");
        click(login, R.id.btn_Submit);
        // The test passes only if the login leads to AdminmainActivity.
        follow(login, AdminmainActivity.class);
    }

    @Test
    public void everyAdminButtonOpensItsScreen() {
        AdminmainActivity admin = start(AdminmainActivity.class);
        // Each pair is a button id and the activity it must start; logout returns to
        // LoginActivity.
        Object[][] buttons = {
                {R.id.btnaddservice, AddService.class}, {R.id.btnproduct, AddProduct.class},
                {R.id.btnshowfeedback, ShowFeedbackActivity.class}, {R.id.btnregisteruser, ShowRegisterUser.class},
                {R.id.btnappointment, ShowAppointmentList.class}, {R.id.btnappointmentstatus, ShowStatusMainTabActivity.class},
                {R.id.btnaddemployee, AddEmployee.class}, {R.id.btnaddsubservice, ShowServicesActivity.class},
                {R.id.show_employee, ShowEmployeeActivity.class}, {R.id.show_available_stock, AddAvailableEntryActivity.class},
                {R.id.btnaddphoto, AddImageActivity.class}, {R.id.btnaddappointent, AdminCreateAppointentActivity.class},
                {R.id.btnaddsubproduct, ShowProductActivity.class}, {R.id.btnshowsubproduct, ShowSubProductActivity.class},
                {R.id.btndeleteemp, EmployeeDeleteActivity.class}, {R.id.btnlogout, LoginActivity.class}};
        for (Object[] button : buttons) {
            click(admin, (Integer) button[0]);
            // The array holds Object, so the class needs an unchecked cast back to an Activity
            // type.
            @SuppressWarnings("unchecked")
            Activity screen = follow(admin, (Class<? extends Activity>) button[1]);
            // A decor view shows the followed screen was created.
            assertNotNull(screen.getWindow().getDecorView());
        }
        click(admin, R.id.btnsendemail);
        // The e-mail button's started intent has the chooser action rather than a screen class, so
        // only the action is compared.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(admin).getNextStartedActivity().getAction());
    }
}
