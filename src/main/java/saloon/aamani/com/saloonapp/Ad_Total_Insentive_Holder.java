/*
 * Caches the four TextViews of one incentive row so the adapter can fill them on each bind without
 * looking them up again.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class Ad_Total_Insentive_Holder extends RecyclerView.ViewHolder
{
    public TextView txt_name,txt_email,month_insentive,subservice_name;

    public Ad_Total_Insentive_Holder(View view) {
        super(view);
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        txt_email = (TextView) view.findViewById(R.id.txt_email);
        // The field names differ from the view ids here: month_insentive maps to txt_insentive and
        // subservice_name maps to txt_servicename.
        month_insentive=(TextView)view.findViewById(R.id.txt_insentive);
        subservice_name=(TextView)view.findViewById(R.id.txt_servicename);

    }
}
