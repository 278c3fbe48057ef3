/*
 * Feeds a RecyclerView from a list of stock items. Each created row inflates ad_show_product and
 * forwards clicks, with the holder's current position, to the shared listener. Each bind shows
 * only the product name, parsed as HTML.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Show_Product_Adapter extends RecyclerView.Adapter<Ad_Show_Product_Holder> {

      private List<Ad_Show_All_Stock_Item> ad_show_all_stock_items;
     public Context mContext;

    public CustomItemClickListner listener;

    public Ad_Show_Product_Adapter(Context context, List<Ad_Show_All_Stock_Item> items,CustomItemClickListner listener) {

        this.ad_show_all_stock_items = items;
        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public Ad_Show_Product_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_show_product, viewGroup, false);

        final Ad_Show_Product_Holder mh = new Ad_Show_Product_Holder(v);


        // Position is read when the click happens, so a row that has moved or been recycled
        // reports its current index to the listener.
        v.setOnClickListener(new View. OnClickListener() {
            @Override

            public void onClick (View v) {

                listener.onItemClick(v,  mh.getPosition());

            }
        });

        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Show_Product_Holder customViewHolder, int i) {
      Ad_Show_All_Stock_Item showUser = ad_show_all_stock_items.get(i);

       // Html.fromHtml turns any markup in the name into styled text instead of showing the tags
       // literally.
       customViewHolder.txt_productname.setText(Html.fromHtml(showUser.getProductname()));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null !=ad_show_all_stock_items ?  ad_show_all_stock_items.size() : 0);
    }

}
