/*
 * Looks up the email, service, contact-number and appointment-with text views of one appointment
 * row when the holder is created, so each bind only sets text.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Appointment_User_Row_Holder extends RecyclerView.ViewHolder {

    public ImageView img_View;
    public TextView txt_Email_Id,txt_service_type,txt_contact,txt_Appointmentwith;


    public Ad_Show_Appointment_User_Row_Holder(View view) {
        super(view);

        txt_Email_Id = (TextView) view.findViewById(R.id.txt_Email_Id);
        txt_service_type = (TextView) view.findViewById(R.id.txt_servicename);
        // The contact number comes from the view with id txt_contact_no.
        txt_contact = (TextView) view.findViewById(R.id.txt_contact_no);
        txt_Appointmentwith = (TextView) view.findViewById(R.id.txt_appointmentwith);



    }


}
