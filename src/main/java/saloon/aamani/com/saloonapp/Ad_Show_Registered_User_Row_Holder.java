/*
 * Caches the email, name and contact text views of one registered-user row, so the adapter's bind
 * step writes to them directly.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Registered_User_Row_Holder extends RecyclerView.ViewHolder {
    public TextView txt_Email_Id;
    public TextView txt_Name;
    public TextView txt_Contact_No;


    public ImageView img_View;



    /**
     * Looks up the three text views the adapter fills.
     */
    public Ad_Show_Registered_User_Row_Holder(View view) {
        // super(view) stores the row as itemView, the view that RecyclerView measures, positions
        // and recycles for this holder.
        super(view);
        this.txt_Email_Id = (TextView) view.findViewById(R.id.txt_Email_Id);
        this.txt_Name = (TextView) view.findViewById(R.id.txt_Name);
        this.txt_Contact_No = (TextView) view.findViewById(R.id.txt_Contact_No);

    }
}
