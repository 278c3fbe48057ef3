/*
 * Caches the title, description and image views of one sub-service row and registers itself as the
 * image's click listener, which logs a debug message on tap. The sub-service adapter sets its own
 * listener on the same image during binding. A view keeps only one click listener, so once a row
 * is bound, image taps open the adapter's dialog instead of reaching this handler.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Sub_Service_Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView txt_service_type;
    public TextView txt_sub_description;
    public ImageView img_View;

    public Context context;
    public Ad_Show_Sub_Service_Holder(View view) {
        super(view);
        this.txt_service_type = (TextView) view.findViewById(R.id.txt_servicetype);
        this.img_View = (ImageView) view.findViewById(R.id.imgservice);
        this.txt_sub_description = (TextView) view.findViewById(R.id.txt_description);
        // Must run after img_View is assigned; calling it earlier would use a null reference.
        this.img_View.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Compares view ids, so the handler reacts only to the image even if other views were
        // registered with it.
        if(v.getId()==this.img_View.getId())
        {
            Log.d("imageclick","recycler image click");
        }
    }
}
