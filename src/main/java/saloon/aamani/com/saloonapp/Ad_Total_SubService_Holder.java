/*
 * Caches the service-type TextView and the ImageView of one subservice row, looked up by id once
 * when the row view is created.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Total_SubService_Holder extends RecyclerView.ViewHolder
{
    public TextView txt_service_type;
    public ImageView img_View;

    public Ad_Total_SubService_Holder(View view) {
        super(view);
        txt_service_type = (TextView) view.findViewById(R.id.txt_servicetype);
        img_View=(ImageView)view.findViewById(R.id.imgservice);
    }
}
