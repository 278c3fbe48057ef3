/*
 * Binds a list of Ad_Total_Insentive_Item rows into a RecyclerView, one inflated row per item,
 * showing first name, email, subservice name and monthly incentive. Row taps go to the supplied
 * CustomItemClickListner with the row's adapter position, so the caller looks the item up in its
 * own list.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Total_Insentive_Adapter extends RecyclerView.Adapter<Ad_Total_Insentive_Holder>
{
    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows.
     */
    private List<Ad_Total_Insentive_Item> ad_total_insentive_items;
    public CustomItemClickListner listener;
    public Context mContext;



    public Ad_Total_Insentive_Adapter(Context mContext, List<Ad_Total_Insentive_Item> ad_total_insentive_items, CustomItemClickListner listener)
    {
        this.ad_total_insentive_items = ad_total_insentive_items;
        this.mContext=mContext;
        this.listener=listener;
    }


    @Override
    public Ad_Total_Insentive_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_total_insentive_item, parent, false);
        final Ad_Total_Insentive_Holder mh=new Ad_Total_Insentive_Holder(itemView);

        // The listener is attached once per created holder, not on each bind, and reads the
        // holder's position at click time, so a recycled row reports the item it shows now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, mh.getPosition());
            }
        });
        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Total_Insentive_Holder holder, int i) {
        Ad_Total_Insentive_Item showUser = ad_total_insentive_items.get(i);
        // Each field is parsed as HTML, so tags or entities in the data render as formatting
        // rather than as literal text.
        holder.txt_name.setText(Html.fromHtml(showUser.getFirst_name()));
        holder.txt_email.setText(Html.fromHtml(showUser.getEmail()));
        holder.subservice_name.setText(Html.fromHtml(showUser.getSubservicename()));
        holder.month_insentive.setText(Html.fromHtml(showUser.getMonth_insentive()));

    }

    @Override
    public int getItemCount() {
        return (ad_total_insentive_items != null) ? ad_total_insentive_items.size() : 0;
    }

}
