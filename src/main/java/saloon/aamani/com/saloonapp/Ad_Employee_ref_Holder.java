/*
 * Looks up the name and contact-number text views of one reference row when the holder is created;
 * these are the two views the adapter fills.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Employee_ref_Holder extends RecyclerView.ViewHolder {

    public ImageView img_View;
    public TextView txt_Name,txt_Email_Id,txt_Contact_No,txt_address;


    public Ad_Employee_ref_Holder(View view) {
        super(view);

        txt_Name = (TextView) view.findViewById(R.id.txt_Name);
        txt_Contact_No = (TextView) view.findViewById(R.id.txt_Contact_No);


    }


}
