/*
 * Checks registration, login, the remember option, and adding and deleting an employee against
 * SalonService, and that each form shows the generic failure toast once the service is stopped.
 * register fills every field of the registration form and submits without settling, so each caller
 * decides when the request runs. login starts a fresh LoginActivity, submits it and settles. Each
 * test starts with a new service, because AppTestBase creates one before every test.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Jobs that get their answers from the salon service stand-in. */
public class ServiceJobsTest extends AppTestBase {

    static void register(UserRegistration form, String email, String password, String confirm) {
        type(form, R.id.edt_firstname, "Asha");
        type(form, R.id.edt_lastname, "Rao");
        type(form, R.id.edt_Emailid, email);
        type(form, R.id.edt_contact, "9876543210");
        type(form, R.id.edt_address, "MG Road");
        type(form, R.id.edt_pincode, "411001");
        type(form, R.id.edt_password, password);
        type(form, R.id.edt_confirmpassword, confirm);
        // There is no settle here; the caller settles, which lets the first test capture
        // System.out around the request.
        click(form, R.id.btn_Submit);
    }

    LoginActivity login(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_Email_Id, email);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_Submit);
        settle();
        return login;
    }

    @Test
    public void registeredUserLogsInToTheUserSide() {
        LoginActivity first = start(LoginActivity.class);
        click(first, R.id.btn_Register);
        UserRegistration form = follow(first, UserRegistration.class);
        // Standard output goes to a buffer while the registration runs and is restored in finally,
        // so a failure cannot leave it redirected. The assertion after it checks that the password
        // was never printed.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            register(form, "asha@example.com", "secret1", "secret1");
            settle();
        } finally {
            System.setOut(console);
        }
        assertFalse(printed.toString().contains("secret1"));
        LoginActivity login = login("asha@example.com", "secret1");
        assertEquals("Login successfuly.", lastToast());
        // The drawer screen receives the logged-in email as an extra.
        DrawerActivity home = follow(login, DrawerActivity.class);
        assertEquals("asha@example.com", home.getIntent().getStringExtra("email"));

        // With the service gone, neither screen may take an earlier answer for this one.
        service.stop();
        // Resubmits the registration form, still filled in, after the service has stopped.
        click(form, R.id.btn_Submit);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
        type(login, R.id.edt_Email_Id, "ravi@example.com");
        click(login, R.id.btn_Submit);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
        // A failed login must not open the drawer.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedLoginFillsTheFormNextTime() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_Email_Id, "asha@example.com");
        type(login, R.id.edt_password, "secret1");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // With the box checked, submitting makes the screen keep the typed email and password, and
        // a freshly started LoginActivity shows them.
        click(login, R.id.btn_Submit);
        settle();
        LoginActivity again = start(LoginActivity.class);
        assertEquals("asha@example.com", ((EditText) again.findViewById(R.id.edt_Email_Id)).getText().toString());
        assertEquals("secret1", ((EditText) again.findViewById(R.id.edt_password)).getText().toString());
    }

    @Test
    public void adminSeesRegisteredUsers() {
        register(start(UserRegistration.class), "asha@example.com", "secret1", "secret1");
        settle();
        ShowRegisterUser users = start(ShowRegisterUser.class);
        // A registered-user row shows the email, first name and contact.
        assertEquals("[asha@example.com | Asha | 9876543210]", rows((RecyclerView) users.findViewById(R.id.rc_View_Registered_User)).toString());
    }

    @Test
    public void wrongPasswordOrUnconfirmedRegistrationIsRefused() {
        // The password and its confirmation differ, so no account is made and the login with the
        // first password fails.
        register(start(UserRegistration.class), "ravi@example.com", "secret1", "other");
        settle();
        LoginActivity refused = login("ravi@example.com", "secret1");
        assertEquals("Something went wrong.Please try again", lastToast());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // After a proper registration, a wrong password is still refused with the same generic
        // toast.
        register(start(UserRegistration.class), "ravi@example.com", "secret1", "secret1");
        settle();
        login("ravi@example.com", "wrong");
        assertEquals("Something went wrong.Please try again", lastToast());
    }

    @Test
    public void addedEmployeeIsListed() {
        AddEmployee add = start(AddEmployee.class);
        type(add, R.id.edt_firstname, "Priya");
        type(add, R.id.edt_lastname, "Shah");
        type(add, R.id.edt_Emailid, "priya@salon.example");
        type(add, R.id.edt_contact, "9000000001");
        type(add, R.id.edt_address, "FC Road");
        type(add, R.id.edt_education, "Diploma");
        type(add, R.id.edt_worktype, "Hair");
        type(add, R.id.edt_salary, "20000");
        click(add, R.id.btn_Submit);
        settle();
        assertEquals("Data saved successfully.", lastToast());
        ShowEmployeeActivity list = start(ShowEmployeeActivity.class);
        // An employee list row shows only the email, contact and address.
        assertEquals("[priya@salon.example | 9000000001 | FC Road]", rows((RecyclerView) list.findViewById(R.id.rc_employee)).toString());

        EmployeeDeleteActivity delete = start(EmployeeDeleteActivity.class);
        tapRow((RecyclerView) delete.findViewById(R.id.rc_employee), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation dialog's positive button sends the delete; settling runs it and the
        // list reload.
        settle();
        assertEquals("Employee deleted successfully.", lastToast());
        assertEquals("[]", rows((RecyclerView) delete.findViewById(R.id.rc_employee)).toString());
        // A fresh ShowEmployeeActivity also loads an empty list, so the delete reached the service
        // and not just the screen's rows.
        assertEquals("[]", rows((RecyclerView) start(ShowEmployeeActivity.class).findViewById(R.id.rc_employee)).toString());

        // Resubmits the filled add form with the service down; it must show the failure toast.
        service.stop();
        click(add, R.id.btn_Submit);
        settle();
        assertEquals("Something went wrong.Please try again", lastToast());
    }
}
