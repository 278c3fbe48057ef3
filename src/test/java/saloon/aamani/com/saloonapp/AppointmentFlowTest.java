/*
 * Drives an appointment from booking to incentive through the real screens against SalonService.
 * salonWithOneOfEach and book enter data through the admin and booking forms, setStatus picks a
 * status in the list's popup, and feedbackOnADoneAppointment chains these steps up to the
 * GiveFeedback screen, which other test classes reuse. Each test then checks what the status, tab,
 * incentive, total and feedback lists show, mostly as rows flattened by rows(). Settling after
 * each step matters, because the forms load their spinner choices through background tasks that
 * only run when drained.
 */
package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** Booking, the admin's status screens, and the chain Done row, GiveFeedback, incentive, totals. */
public class AppointmentFlowTest extends AppTestBase {

    /**
     * Employee "Priya Shah", then a service "Haircut" with sub-service "Layer cut", added through the admin screens;
     * so the service's id is not its place in the list.
     */
    static void salonWithOneOfEach(AppTestBase test) {
        // Only the first name, last name and email are typed; the list rows later show the
        // employee as the first and last name joined.
        AddEmployee employee = test.start(AddEmployee.class);
        type(employee, R.id.edt_firstname, "Priya");
        type(employee, R.id.edt_lastname, "Shah");
        type(employee, R.id.edt_Emailid, "priya@salon.example");
        click(employee, R.id.btn_Submit);
        test.settle();
        // The service must exist before the sub-service, because the sub-service form is reached
        // by tapping the service's row.
        AdminAddScreensTest.addService(test, "Haircut", Color.RED);
        ShowServicesActivity services = test.start(ShowServicesActivity.class);
        // Row 0 is the only service. follow checks that the tap opened AddSubServiceActivity and
        // starts it with the tapped row's intent.
        tapRow((RecyclerView) services.findViewById(R.id.rc_view_show_service), 0);
        AddSubServiceActivity sub = test.follow(services, AddSubServiceActivity.class);
        type(sub, R.id.edt_sub_service_name, "Layer cut");
        click(sub, R.id.btn_Submit);
        test.settle();
    }

    /** Books the first service, sub-service and employee on CreateAppointment, as the given client. */
    static void book(AppTestBase test, Activity form, String contact) {
        ((Spinner) form.findViewById(R.id.spnservicetype)).setSelection(0);
        // Choosing a service can make the form fetch its sub-services in the background; settling
        // before the next two selections lets those spinners fill first.
        test.settle();
        ((Spinner) form.findViewById(R.id.spnsubservice)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spnappoitmentwith)).setSelection(1);
        test.settle();
        type(form, R.id.edt_contactno, contact);
        click(form, R.id.edt_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 24);
        // The positive button is what runs the dialog's set listener and writes the date into the
        // form; updateDate alone only moves the picker. DatePicker months count from zero, so 11
        // is the twelfth month.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.edt_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        // The time 10:30 is on the 24-hour clock, so it is in the morning, and it reaches the form
        // the same way as the date.
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.btn_Submit);
        test.settle();
        // book checks the success toast itself, so a failed booking stops the calling test here.
        assertEquals("Appointment Created successfully.", lastToast());
    }

    static void setStatus(AppTestBase test, ShowAppointmentList list, int row, int choice) {
        // Tapping a row opens a popup window held in the list's pw field. Its content view holds
        // the status radio buttons, and clicking one marks that row's appointment.
        tapRow((RecyclerView) list.findViewById(R.id.rc_appointment), row);
        list.pw.getContentView().findViewById(choice).performClick();
        test.settle();
    }

    /** Ravi's booking, marked Done by the admin, tapped on DoneAppointmentActivity: the GiveFeedback that opens. */
    static GiveFeedback feedbackOnADoneAppointment(AppTestBase test) {
        salonWithOneOfEach(test);
        // The email extra is what the booking is recorded under; the list rows show it as the
        // client.
        book(test, test.start(CreateAppointment.class, new Intent().putExtra("email", "ravi@example.com")), "9123456780");
        // Approve moves the appointment onto the done list, which the next screen reads.
        setStatus(test, test.start(ShowAppointmentList.class), 0, R.id.rd_Btn_Approve);
        DoneAppointmentActivity done = test.start(DoneAppointmentActivity.class);
        tapRow((RecyclerView) done.findViewById(R.id.rc_done_appointment), 0);
        return test.follow(done, GiveFeedback.class);
    }

    @Test
    public void bookedAppointmentsGetTheirStatusFromTheAdmin() {
        salonWithOneOfEach(this);
        book(this, start(CreateAppointment.class, new Intent().putExtra("email", "asha@example.com")), "9876543210");
        book(this, start(CreateAppointment.class, new Intent().putExtra("email", "ravi@example.com")), "9123456780");
        ShowAppointmentList list = start(ShowAppointmentList.class);
        // Rows come back in booking order: client email, contact, sub-service and employee name.
        assertEquals("[asha@example.com | 9876543210 | Layer cut | Priya Shah, ravi@example.com | 9123456780 | Layer cut | Priya Shah]",
                rows((RecyclerView) list.findViewById(R.id.rc_appointment)).toString());
        // Cancel on row 0 moves the first booking to the cancel list and Approve on row 1 moves
        // the second to the done list, which leaves the hold list empty.
        setStatus(this, list, 0, R.id.rd_Btn_Cancel);
        assertEquals("Appointment marked Cancel.", lastToast());
        setStatus(this, list, 1, R.id.rd_Btn_Approve);

        CancelAppointmentActivity cancelled = start(CancelAppointmentActivity.class);
        assertEquals("[asha@example.com | Layer cut | Priya Shah]", rows((RecyclerView) cancelled.findViewById(R.id.rc_cancel_appointment)).toString());
        DoneAppointmentActivity done = start(DoneAppointmentActivity.class);
        assertEquals("[ravi@example.com | Layer cut | Priya Shah]", rows((RecyclerView) done.findViewById(R.id.rc_done_appointment)).toString());
        HoldAppointmentActivity held = start(HoldAppointmentActivity.class);
        assertEquals("[]", rows((RecyclerView) held.findViewById(R.id.rc_hold_appointment)).toString());
    }

    @Test
    public void adminBooksAnAppointmentForAClient() {
        salonWithOneOfEach(this);
        AdminmainActivity admin = start(AdminmainActivity.class);
        click(admin, R.id.btnaddappointent);
        AdminCreateAppointentActivity form = follow(admin, AdminCreateAppointentActivity.class);
        type(form, R.id.edt_email, "meera@example.com");
        click(form, R.id.btn_Submit);
        settle();
        // With only the email filled in, the admin's form refuses with the generic failure toast;
        // book then fills in the rest of the same form.
        assertEquals("Something went wrong.Please try again", lastToast());
        book(this, form, "9988776655");
        ShowAppointmentList list = start(ShowAppointmentList.class);
        assertEquals("[meera@example.com | 9988776655 | Layer cut | Priya Shah]", rows((RecyclerView) list.findViewById(R.id.rc_appointment)).toString());
        click(form, R.id.btn_Cancel);
        // Cancel closes the form without a request.
        assertTrue(form.isFinishing());
    }

    @Test
    public void statusTabsShowEachStatusList() {
        salonWithOneOfEach(this);
        book(this, start(CreateAppointment.class, new Intent().putExtra("email", "asha@example.com")), "9876543210");
        setStatus(this, start(ShowAppointmentList.class), 0, R.id.rd_Btn_Hold);
        ShowStatusMainTabActivity tabs = start(ShowStatusMainTabActivity.class);
        // Robolectric's TabHost keeps each tab's spec instead of embedding the screen: start the Hold tab's intent.
        ShadowTabHost host = Shadow.extract(tabs.getTabHost());
        Intent holdTab = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(host.getSpecByTag("Hold"))).getContentAsIntent();
        // Checks that the Hold tag leads to HoldAppointmentActivity before its list is trusted.
        assertEquals(HoldAppointmentActivity.class.getName(), holdTab.getComponent().getClassName());
        HoldAppointmentActivity held = start(HoldAppointmentActivity.class, holdTab);
        assertEquals("[asha@example.com | Layer cut | Priya Shah]", rows((RecyclerView) held.findViewById(R.id.rc_hold_appointment)).toString());
    }

    @Test
    public void starsOnADoneAppointmentBecomeTheEmployeesIncentive() {
        GiveFeedback feedback = feedbackOnADoneAppointment(this);

        // Submitting with every rating at zero only shows a toast and opens nothing.
        click(feedback, R.id.btn_Submit);
        assertEquals("pls give some rates!!!!!", lastToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        // All four bars are set to 4; the incentive worked out from them shows as 400 in the row
        // below.
        for (int bar : new int[] {R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4}) {
            ((RatingBar) feedback.findViewById(bar)).setRating(4);
        }
        click(feedback, R.id.btn_Submit);
        settle();
        assertEquals("Appointment incentive calculate successfully.", lastToast());
        ShowInsentiveActivity incentive = follow(feedback, ShowInsentiveActivity.class);
        RecyclerView incentiveRows = (RecyclerView) incentive.findViewById(R.id.rc_show_insentive);
        String row = "Priya Shah | priya@salon.example | 400 | Layer cut";
        assertEquals("[" + row + "]", rows(incentiveRows).toString());
        // Tapping the incentive row opens the total screen, which here shows the same single row.
        incentiveRows.getChildAt(0).performClick();
        ShowTotalInsentiveActivity total = follow(incentive, ShowTotalInsentiveActivity.class);
        assertEquals("[" + row + "]", rows((RecyclerView) total.findViewById(R.id.rc_total_insentive)).toString());

        // A second service adds an entry at spinner position 1 that has no feedback under it.
        AdminAddScreensTest.addService(this, "Facial", Color.GREEN);
        ShowFeedbackActivity ratings = start(ShowFeedbackActivity.class);
        Spinner services = (Spinner) ratings.findViewById(R.id.spinner);
        // getGlobalVisibleRect returns true only if part of the spinner is on screen, so this
        // checks that the filter is shown.
        assertTrue(services.getGlobalVisibleRect(new Rect()));
        RecyclerView feedbackRows = (RecyclerView) ratings.findViewById(R.id.rc_view_show_feedback);
        assertEquals("[ravi@example.com | Haircut | 4]", rows(feedbackRows).toString());
        services.setSelection(1);
        settle();
        assertEquals("[]", rows(feedbackRows).toString());
        services.setSelection(0);
        settle();
        // After going back to position 0 and stopping the service, choosing position 1 again must
        // leave the list empty instead of showing rows from an earlier answer.
        service.stop();
        services.setSelection(1);
        settle();
        assertEquals("[]", rows(feedbackRows).toString());
    }
}
