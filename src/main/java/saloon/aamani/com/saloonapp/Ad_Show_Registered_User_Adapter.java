/*
 * Feeds a RecyclerView from registered-user items. Each created row inflates
 * ad_show_registered_user_list_row and sends clicks, with the holder's current position, to the
 * shared listener. Each bind writes the user's email, name and contact number into the row as
 * HTML-parsed text.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class Ad_Show_Registered_User_Adapter extends RecyclerView.Adapter<Ad_Show_Registered_User_Row_Holder> {

      private List<Ad_Show_Registered_User_Item> ad_show_registered_user_items;
     public Context mContext;

    public CustomItemClickListner listener;

    public Ad_Show_Registered_User_Adapter(Context context, List<Ad_Show_Registered_User_Item> items,CustomItemClickListner listener) {

        this.ad_show_registered_user_items = items;
        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public Ad_Show_Registered_User_Row_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_show_registered_user_list_row, viewGroup, false);

        final Ad_Show_Registered_User_Row_Holder mh = new Ad_Show_Registered_User_Row_Holder(v);


        // One listener per created view; it asks the holder for its position at click time, so
        // recycled rows report the item they currently show.
        v.setOnClickListener(new View. OnClickListener() {
            @Override

            public void onClick (View v) {

                listener.onItemClick(v,  mh.getPosition());

            }
        });

        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Show_Registered_User_Row_Holder customViewHolder, int i) {
      Ad_Show_Registered_User_Item showUser = ad_show_registered_user_items.get(i);

       // Each value passes through Html.fromHtml, so markup in the stored text renders as styling
       // rather than as literal tags.
       customViewHolder.txt_Email_Id.setText(Html.fromHtml(showUser.getEmailId()));
       customViewHolder.txt_Name.setText(Html.fromHtml(showUser.getName()));
       customViewHolder.txt_Contact_No.setText(Html.fromHtml(showUser.getContactNo()));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null !=ad_show_registered_user_items ?  ad_show_registered_user_items.size() : 0);
    }

}
