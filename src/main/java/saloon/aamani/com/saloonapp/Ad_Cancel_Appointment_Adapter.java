/*
 * Feeds a list of Ad_Cancel_Appointment_Item records to a RecyclerView. Each row is inflated from
 * ad_cancel_appointment_list and wrapped in an Ad_Cancel_Appointment_Holder. On each bind the row
 * is filled with the item's email, service type and appointment-with text, parsed as HTML. Taps on
 * a row go to the CustomItemClickListner given to the constructor, along with the row's position,
 * so the caller can index into the same list it passed in.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Cancel_Appointment_Adapter extends RecyclerView.Adapter<Ad_Cancel_Appointment_Holder>{

    /**
     * Kept by reference, so edits the caller makes to this list show on the next refresh.
     */
    private List<Ad_Cancel_Appointment_Item> ad_hold_appointment_items;
    public Context mContext;

    public Ad_Cancel_Appointment_Adapter(Context mContext, List<Ad_Cancel_Appointment_Item> items, CustomItemClickListner listener) {
        this.ad_hold_appointment_items = items;
        this.mContext = mContext;
        this.listener = listener;
    }

    public CustomItemClickListner listener;


    @Override
    public Ad_Cancel_Appointment_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_cancel_appointment_list, parent, false);

        final Ad_Cancel_Appointment_Holder mh = new Ad_Cancel_Appointment_Holder(v);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time because holders are reused across rows.
                listener.onItemClick(v, mh.getPosition());

            }
        });

        return mh;


    }

    @Override
    public void onBindViewHolder(final Ad_Cancel_Appointment_Holder holder, int position) {


        final Ad_Cancel_Appointment_Item showUser = ad_hold_appointment_items.get(position);

        holder.txt_Email_Id.setText(Html.fromHtml(showUser.getEmailId()));
        holder.txt_service_type.setText(Html.fromHtml(showUser.getServicetype()));
        holder.txt_Appointmentwith.setText(Html.fromHtml(showUser.getAppointmentWith()));

    }


    @Override
    public int getItemCount()
    {
        // A null list yields zero rows instead of a crash.
        return (ad_hold_appointment_items != null ? ad_hold_appointment_items.size() : 0);
    }
}
