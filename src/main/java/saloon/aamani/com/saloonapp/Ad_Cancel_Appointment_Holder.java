/*
 * Looks up the text views of one cancelled-appointment row once, when the holder is created, so
 * the adapter can refill them on every bind.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Cancel_Appointment_Holder extends RecyclerView.ViewHolder {

    public ImageView img_View;
    public TextView txt_Email_Id,txt_service_type,txt_contact,txt_Appointmentwith;


    public Ad_Cancel_Appointment_Holder(View view) {
        super(view);

        txt_Email_Id = (TextView) view.findViewById(R.id.txt_Email_Id);
        // The service type goes into the view with id txt_servicename.
        txt_service_type = (TextView) view.findViewById(R.id.txt_servicename);
        txt_Appointmentwith = (TextView) view.findViewById(R.id.txt_appointmentwith);



    }


}
