/*
 * Looks up the views of one service row so the service adapter can set its title text and load its
 * image.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Service_Holder extends RecyclerView.ViewHolder {
    public TextView txt_service_type;
    public TextView text_descption;
    public ImageView img_View;



    public Ad_Show_Service_Holder(View view) {
        super(view);
        this.txt_service_type = (TextView) view.findViewById(R.id.txt_servicetype);
        // The imgservice view is the target that Picasso loads into on each bind, so the layout
        // must contain it.
        this.img_View = (ImageView) view.findViewById(R.id.imgservice);
         this.text_descption = (TextView) view.findViewById(R.id.txt_servicetype);

    }
}
