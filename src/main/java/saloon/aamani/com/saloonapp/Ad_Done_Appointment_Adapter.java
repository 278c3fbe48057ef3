/*
 * Feeds a list of Ad_Show_Done_Appointment_Item records to a RecyclerView. Each row is inflated
 * from ad_done_appointment_list, wrapped in an Ad_Done_Appointment_Holder, and on each bind filled
 * with HTML-parsed text. Taps on a row are passed, with the row's position, to the
 * CustomItemClickListner given to the constructor, so the caller can index into the list it
 * supplied.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Done_Appointment_Adapter extends RecyclerView.Adapter<Ad_Done_Appointment_Holder>{

    private List<Ad_Show_Done_Appointment_Item> ad_show_done_appointment_items;
    public Context mContext;

    public Ad_Done_Appointment_Adapter(Context mContext, List<Ad_Show_Done_Appointment_Item> items, CustomItemClickListner listener) {
        this.ad_show_done_appointment_items = items;
        this.mContext = mContext;
        this.listener = listener;
    }

    public CustomItemClickListner listener;


    @Override
    public Ad_Done_Appointment_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_done_appointment_list, parent, false);

        final Ad_Done_Appointment_Holder mh = new Ad_Done_Appointment_Holder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, since one holder serves many rows over its
                // life.
                listener.onItemClick(v, mh.getPosition());

            }
        });

        return mh;


    }

    @Override
    public void onBindViewHolder(final Ad_Done_Appointment_Holder holder, int position) {


        final Ad_Show_Done_Appointment_Item showUser = ad_show_done_appointment_items.get(position);

        holder.txt_Email_Id.setText(Html.fromHtml(showUser.getEmailId()));
        // The service view shows the sub-service name, and the appointment-with view shows the
        // first name.
        holder.txt_service_type.setText(Html.fromHtml(showUser.getSubServiceName()));
        holder.txt_Appointmentwith.setText(Html.fromHtml(showUser.getFirstname()));

    }


    @Override
    public int getItemCount()
    {
        return (ad_show_done_appointment_items != null ? ad_show_done_appointment_items.size() : 0);
    }
}
