/*
 * Feeds a RecyclerView from service items. Rows inflate ad_show_service and report clicks to the
 * shared listener by the holder's current position. Each bind sets the service-type text from HTML
 * and loads the item's image string into the row image with Picasso.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Ad_Show_Service_Adapter extends RecyclerView.Adapter<Ad_Show_Service_Holder> {

      private List<Ad_Show_Service_Item> ad_show_service_items;
     public Context mContext;

    public CustomItemClickListner listener;

    public Ad_Show_Service_Adapter(Context context, List<Ad_Show_Service_Item> items,CustomItemClickListner listener) {

        this.ad_show_service_items = items;
        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public Ad_Show_Service_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_show_service, viewGroup, false);

        final Ad_Show_Service_Holder mh = new Ad_Show_Service_Holder(v);


        // The click listener lives for the life of the view, so it looks up the position at click
        // time instead of using a bind-time index.
        v.setOnClickListener(new View. OnClickListener() {
            @Override

            public void onClick (View v) {

                listener.onItemClick(v,  mh.getPosition());

            }
        });

        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Show_Service_Holder customViewHolder, int i) {
      Ad_Show_Service_Item showUser = ad_show_service_items.get(i);

       customViewHolder.txt_service_type.setText(Html.fromHtml(showUser.getServicetype()));
        // The item is fetched again by index rather than through showUser; both refer to the same
        // list element.
        Picasso.with(customViewHolder.img_View.getContext()).load(ad_show_service_items.get(i).getImgservice()).into(customViewHolder.img_View);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null !=ad_show_service_items ?  ad_show_service_items.size() : 0);
    }

}
