/*
 * Serves as the admin home screen: onCreate inflates the admin layout, looks up each button by id,
 * and attaches a click listener that opens the matching screen with an explicit Intent. The
 * launched screens cover services, products, employees, appointment lists and status tabs,
 * feedback, registered users, stock entry and photo upload. There is also a logout route to
 * LoginActivity and a send-mail button that hands off to an external email app. No extras are
 * passed to any launched screen, and this activity is never finished, so it stays on the back
 * stack beneath them.
 */
package saloon.aamani.com.saloonapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class AdminmainActivity extends AppCompatActivity {
    /**
     * Button references are assigned in onCreate from the activity_adminmain layout; each
     * looked-up id must exist there, since findViewById returns null for a missing id and the
     * setOnClickListener call below would then throw.
     */
    Button btn_addservice, btn_addproduct, btn_showfeedback, btnshowregister, btn_logout, btn_show_appointment, btn_appointment_status, btn_addemployee, btn_addsubservice;
    Button btn_showemployee, btn_avilable_entry, btn_email, btn_add_photo, btn_crate_appo, btn_add_subproduct, btn_show_subproduct, btn_delete_employee, btn_show_ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before any findViewById call, because the lookups search the
        // view hierarchy that this line inflates.
        setContentView(R.layout.activity_adminmain);
        btn_addservice = (Button) findViewById(R.id.btnaddservice);
        btn_addproduct = (Button) findViewById(R.id.btnproduct);
        btn_showfeedback = (Button) findViewById(R.id.btnshowfeedback);
        btnshowregister = (Button) findViewById(R.id.btnregisteruser);
        btn_logout = (Button) findViewById(R.id.btnlogout);
        btn_show_appointment = (Button) findViewById(R.id.btnappointment);
        btn_appointment_status = (Button) findViewById(R.id.btnappointmentstatus);
        btn_addemployee = (Button) findViewById(R.id.btnaddemployee);
        btn_addsubservice = (Button) findViewById(R.id.btnaddsubservice);
        btn_showemployee = (Button) findViewById(R.id.show_employee);
        btn_avilable_entry = (Button) findViewById(R.id.show_available_stock);
        btn_email = (Button) findViewById(R.id.btnsendemail);
        btn_logout = (Button) findViewById(R.id.btnlogout);
        btn_add_photo = (Button) findViewById(R.id.btnaddphoto);
        btn_crate_appo = (Button) findViewById(R.id.btnaddappointent);
        btn_add_subproduct = (Button) findViewById(R.id.btnaddsubproduct);
        btn_show_subproduct = (Button) findViewById(R.id.btnshowsubproduct);
        btn_delete_employee = (Button) findViewById(R.id.btndeleteemp);


        // Each listener below builds an explicit Intent naming the target activity class and
        // starts it; the target must be declared in the app manifest or startActivity throws
        // ActivityNotFoundException.
        btn_addservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, AddService.class);
                startActivity(intent);
            }
        });
        btn_show_subproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowSubProductActivity.class);
                startActivity(intent);
            }
        });
        btn_crate_appo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, AdminCreateAppointentActivity.class);
                startActivity(intent);
            }
        });

        btn_addproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, AddProduct.class);
                startActivity(intent);
            }
        });
        btn_showfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowFeedbackActivity.class);
                startActivity(intent);
            }
        });
        btnshowregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowRegisterUser.class);
                startActivity(intent);
            }
        });
        // This listener has an empty body; because a View holds only one click listener, the later
        // registration that opens LoginActivity replaces it.
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_show_appointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowAppointmentList.class);
                startActivity(intent);
            }
        });
        btn_appointment_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowStatusMainTabActivity.class);
                startActivity(intent);
            }
        });
        btn_addemployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, AddEmployee.class);
                startActivity(intent);
            }
        });
        // The add sub-service button opens ShowServicesActivity, the services list, rather than an
        // entry form.
        btn_addsubservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowServicesActivity.class);
                startActivity(intent);
            }
        });
        btn_showemployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowEmployeeActivity.class);
                startActivity(intent);
            }
        });
        btn_avilable_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, AddAvailableEntryActivity.class);
                startActivity(intent);
            }
        });
        btn_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, AddImageActivity.class);
                startActivity(intent);
            }
        });

        // As with sub-services, the add sub-product button opens the product list in
        // ShowProductActivity.
        btn_add_subproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, ShowProductActivity.class);
                startActivity(intent);
            }
        });

        btn_delete_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, EmployeeDeleteActivity.class);
                startActivity(intent);
            }
        });

        // Logout only starts LoginActivity; this activity is not finished and no Intent flags
        // clear the back stack, so pressing Back from the login screen returns here.
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminmainActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with an empty EXTRA_EMAIL array leaves the recipient field blank,
                // while the subject and body are prefilled with the fixed strings subject and
                // message.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{});
                email.putExtra(Intent.EXTRA_SUBJECT, "subject");
                email.putExtra(Intent.EXTRA_TEXT, "message");
                // need this to prompts email client only
                email.setType("message/rfc822");
                // createChooser makes the system show the app picker with the given title on every
                // tap, even if the user has set a default app for this action.
                startActivity(Intent.createChooser(email, "Choose an Email client :"));
            }
        });
    }
}
