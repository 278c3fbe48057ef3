/*
 * Feeds a list of Ad_Show_Appointment_Item records to a RecyclerView. Each row is inflated from
 * ad_show_appointment_list, wrapped in an Ad_Show_Appointment_User_Row_Holder, and on each bind
 * given four HTML-parsed strings from the item. Tapping a row passes the view and its position to
 * the CustomItemClickListner from the constructor, so the caller can find the item in the list it
 * passed in.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Show_Appointment_Adapter extends RecyclerView.Adapter<Ad_Show_Appointment_User_Row_Holder>{

    private List<Ad_Show_Appointment_Item> ad_show_appointment_user_items;
    public Context mContext;

    public Ad_Show_Appointment_Adapter(Context mContext, List<Ad_Show_Appointment_Item> items, CustomItemClickListner listener) {
        this.ad_show_appointment_user_items = items;
        this.mContext = mContext;
        this.listener = listener;
    }

    public CustomItemClickListner listener;


    @Override
    public Ad_Show_Appointment_User_Row_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_show_appointment_list, parent, false);

        final Ad_Show_Appointment_User_Row_Holder mh = new Ad_Show_Appointment_User_Row_Holder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, as holders are recycled and rebound while
                // scrolling.
                listener.onItemClick(v, mh.getPosition());

            }
        });

        return mh;


    }

    @Override
    public void onBindViewHolder(final Ad_Show_Appointment_User_Row_Holder holder, int position) {


        final Ad_Show_Appointment_Item showUser = ad_show_appointment_user_items.get(position);

        holder.txt_Email_Id.setText(Html.fromHtml(showUser.getEmailId()));
        holder.txt_contact.setText(Html.fromHtml(showUser.getContactNo()));
        // The service view shows getSubServiceName, not getServicetype, and the appointment-with
        // view shows getFirstname, not getAppointmentWith.
        holder.txt_service_type.setText(Html.fromHtml(showUser.getSubServiceName()));
        holder.txt_Appointmentwith.setText(Html.fromHtml(showUser.getFirstname()));

    }


    @Override
    public int getItemCount()
    {
        return (ad_show_appointment_user_items != null ? ad_show_appointment_user_items.size() : 0);
    }
}
