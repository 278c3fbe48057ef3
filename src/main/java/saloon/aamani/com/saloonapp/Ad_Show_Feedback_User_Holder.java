/*
 * Caches the four text views of one feedback row, so the adapter's bind step can fill them without
 * repeated lookups.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class Ad_Show_Feedback_User_Holder extends RecyclerView.ViewHolder {
    public TextView txt_Email_Id;
    public TextView txt_servicename;
    public TextView txt_rating;
    public TextView txt_remarks;




    /**
     * Each id must exist in the inflated row layout, otherwise the matching field stays null and
     * setting text on it in the adapter throws.
     */
    public Ad_Show_Feedback_User_Holder(View view) {
        super(view);

        this.txt_Email_Id = (TextView) view.findViewById(R.id.txt_Email_Id);
        this.txt_servicename = (TextView) view.findViewById(R.id.txt_servicename);
        this.txt_rating = (TextView) view.findViewById(R.id.txt_rating);
        this.txt_remarks = (TextView) view.findViewById(R.id.txt_remarks);

    }
}
