/*
 * Looks up the email, contact-number and address text views of one employee row once, at creation,
 * so the adapter only sets their text on each bind.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Employee_Holder extends RecyclerView.ViewHolder {

    public ImageView img_View;
    public TextView txt_Name,txt_Email_Id,txt_Contact_No,txt_address;


    public Ad_Employee_Holder(View view) {
        super(view);

        txt_Email_Id = (TextView) view.findViewById(R.id.txt_Email_Id);
        txt_Contact_No = (TextView) view.findViewById(R.id.txt_Contact_No);
        txt_address = (TextView) view.findViewById(R.id.txt_address);


    }


}
