/*
 * Feeds a list of Ad_Employee_Item records to a RecyclerView. Each row is inflated from
 * ad_employee_appointment_item and wrapped in an Ad_Employee_Holder. On each bind it is given the
 * item's email, contact number and address, parsed as HTML. A tap on a row hands the view and its
 * position to the CustomItemClickListner from the constructor, so the caller can pick the matching
 * item from its own list.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Employee_Adapter extends RecyclerView.Adapter<Ad_Employee_Holder>{

    private List<Ad_Employee_Item> ad_employee_items;
    public Context mContext;

    public Ad_Employee_Adapter(Context mContext, List<Ad_Employee_Item> items, CustomItemClickListner listener) {
        this.ad_employee_items = items;
        this.mContext = mContext;
        this.listener = listener;
    }

    public CustomItemClickListner listener;


    @Override
    public Ad_Employee_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_employee_appointment_item, parent, false);

        final Ad_Employee_Holder mh = new Ad_Employee_Holder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is taken when tapped, because the holder is rebound to other rows as
                // the list scrolls.
                listener.onItemClick(v, mh.getPosition());

            }
        });

        return mh;


    }

    @Override
    public void onBindViewHolder(final Ad_Employee_Holder holder, int position) {


        final Ad_Employee_Item showUser = ad_employee_items.get(position);

        holder.txt_Email_Id.setText(Html.fromHtml(showUser.getEmail()));
        holder.txt_Contact_No.setText(Html.fromHtml(showUser.getContact_no()));
        holder.txt_address.setText(Html.fromHtml(showUser.getAddress()));

    }


    @Override
    public int getItemCount()
    {
        return (ad_employee_items != null ? ad_employee_items.size() : 0);
    }
}
