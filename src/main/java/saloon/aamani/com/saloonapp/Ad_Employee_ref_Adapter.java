/*
 * Feeds a list of Ad_employee_ref_item records to a RecyclerView. Each row is inflated from
 * ad_employee_reference_item and wrapped in an Ad_Employee_ref_Holder. On each bind it is given
 * the item's name and contact number, parsed as HTML. Tapping a row passes the view and its
 * position to the CustomItemClickListner from the constructor, letting the caller look up the item
 * in the list it supplied.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Employee_ref_Adapter extends RecyclerView.Adapter<Ad_Employee_ref_Holder>{

    private List<Ad_employee_ref_item> ad_employee_ref_items;
    public Context mContext;

    public Ad_Employee_ref_Adapter(Context mContext, List<Ad_employee_ref_item> items, CustomItemClickListner listener) {
        this.ad_employee_ref_items = items;
        this.mContext = mContext;
        this.listener = listener;
    }

    public CustomItemClickListner listener;


    @Override
    public Ad_Employee_ref_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_employee_reference_item, parent, false);


        final Ad_Employee_ref_Holder mh = new Ad_Employee_ref_Holder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, since holders are recycled and rebound to other
                // rows.
                listener.onItemClick(v, mh.getPosition());

            }
        });

        return mh;


    }

    @Override
    public void onBindViewHolder(final Ad_Employee_ref_Holder holder, int position) {


        final Ad_employee_ref_item showUser = ad_employee_ref_items.get(position);

        holder.txt_Name.setText(Html.fromHtml(showUser.getname()));
        holder.txt_Contact_No.setText(Html.fromHtml(showUser.getContact_no()));

    }


    @Override
    public int getItemCount()
    {
        return (ad_employee_ref_items != null ? ad_employee_ref_items.size() : 0);
    }
}
