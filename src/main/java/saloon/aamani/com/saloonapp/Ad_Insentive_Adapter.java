/*
 * Feeds a list of Ad_Insentive_Item records to a RecyclerView. Each row is inflated from
 * ad_insentive_item, wrapped in an Ad_Insentive_Holder, and on each bind given four HTML-parsed
 * strings. Tapping a row passes the view and its position to the CustomItemClickListner from the
 * constructor, so the caller can find the item in the list it passed in.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Insentive_Adapter  extends RecyclerView.Adapter<Ad_Insentive_Holder>{

    private List<Ad_Insentive_Item> ad_insentive_items;
    public Context mContext;

    public Ad_Insentive_Adapter(Context mContext, List<Ad_Insentive_Item> items, CustomItemClickListner listener) {
        this.ad_insentive_items = items;
        this.mContext = mContext;
        this.listener = listener;
    }

    public CustomItemClickListner listener;


    @Override
    public Ad_Insentive_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_insentive_item, parent, false);

        final Ad_Insentive_Holder mh = new Ad_Insentive_Holder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time because the holder may have been rebound since
                // creation.
                listener.onItemClick(v, mh.getPosition());

            }
        });

        return mh;


    }

    @Override
    public void onBindViewHolder(final Ad_Insentive_Holder holder, int position) {


        final Ad_Insentive_Item showUser = ad_insentive_items.get(position);

        // Only the first name is shown; the last name is not joined to it.
        holder.txt_name.setText(Html.fromHtml(showUser.getFirst_name()));

        holder.txt_email.setText(Html.fromHtml(showUser.getEmail()));
        holder.month_insentive.setText(Html.fromHtml(showUser.getMonth_insentive()));
        holder.servicename.setText(Html.fromHtml(showUser.getSubserviceName()));

    }


    @Override
    public int getItemCount()
    {
        return (ad_insentive_items != null ? ad_insentive_items.size() : 0);
    }
}
