/*
 * Looks up the service-type text view and the image view of one recent-service row for the adapter
 * to fill.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Recent_Service_Holder extends RecyclerView.ViewHolder {
    public TextView txt_service_type;
    public TextView txtdate;
    public ImageView img_View;



    /**
     * The layout must provide the txt_servicetype and imgservice ids, because the adapter writes
     * to both views on every bind.
     */
    public Ad_Show_Recent_Service_Holder(View view) {
        super(view);
        this.txt_service_type = (TextView) view.findViewById(R.id.txt_servicetype);

        this.img_View = (ImageView) view.findViewById(R.id.imgservice);

    }
}
