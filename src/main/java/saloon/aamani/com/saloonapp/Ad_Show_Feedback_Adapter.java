/*
 * Feeds a RecyclerView from a list of feedback items. onCreateViewHolder inflates one
 * ad_feedback_row per holder and routes row clicks to the shared listener, onBindViewHolder copies
 * four fields of the item at the bound position into the holder's text views after parsing each as
 * HTML, and getItemCount reports the list size. The list is held by reference, so changes to it
 * appear only after the owner notifies the adapter.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Show_Feedback_Adapter extends RecyclerView.Adapter<Ad_Show_Feedback_User_Holder> {

      private List<ad_show_feedback_item> ad_show_feedback_items;
     public Context mContext;

    public CustomItemClickListner listener;

    public Ad_Show_Feedback_Adapter(Context context, List<ad_show_feedback_item> items,CustomItemClickListner listener) {

        this.ad_show_feedback_items = items;
        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public Ad_Show_Feedback_User_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_feedback_row, viewGroup, false);

        final Ad_Show_Feedback_User_Holder mh = new Ad_Show_Feedback_User_Holder(v);


        // The listener is attached once per created view, not on every bind, so it reads the
        // holder's position at click time instead of capturing an index that recycling would make
        // stale.
        v.setOnClickListener(new View. OnClickListener() {
            @Override

            public void onClick (View v) {

                listener.onItemClick(v,  mh.getPosition());

            }
        });

        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Show_Feedback_User_Holder customViewHolder, int i) {
        // The index comes from RecyclerView and lies between zero and getItemCount minus one, so
        // it is valid for the current list.
        ad_show_feedback_item showUser = ad_show_feedback_items.get(i);

        customViewHolder.txt_Email_Id.setText(Html.fromHtml(showUser.getEmailId()));
        customViewHolder.txt_servicename.setText(Html.fromHtml(showUser.getServiceName()));
        customViewHolder.txt_rating.setText(Html.fromHtml(showUser.getRating()));
        customViewHolder.txt_remarks.setText(Html.fromHtml(showUser.getRemarks()));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null != ad_show_feedback_items ?  ad_show_feedback_items.size() : 0);
    }

}
