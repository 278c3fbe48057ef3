/*
 * Shows subservice rows as a service-type label plus an image that Picasso loads from the item's
 * image location. Tapping a row passes its position to the CustomItemClickListner. Tapping the
 * image opens an AlertDialog holding a zoomable WebView that renders the same image. The builder
 * and WebView fields are reassigned on every image tap, so they refer only to the most recent
 * dialog.
 */
package saloon.aamani.com.saloonapp;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Ad_Total_SubService_Adapter extends RecyclerView.Adapter<Ad_Total_SubService_Holder>
{
    private List<Ad_Total_SubService_Item> ad_total_subService_items;
    public Context mContext;
    public CustomItemClickListner listener;
    AlertDialog.Builder alertDialogBuilder;
    WebView webView;

    public Ad_Total_SubService_Adapter(Context mContext,List<Ad_Total_SubService_Item> ad_total_subService_items, CustomItemClickListner listener)
    {
        this.ad_total_subService_items=ad_total_subService_items;
            this.mContext=mContext;
        this.listener=listener;
    }


    @Override
    public Ad_Total_SubService_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_total_sub_service_list, parent, false);
        final Ad_Total_SubService_Holder mh=new Ad_Total_SubService_Holder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, mh.getPosition());
            }
        });

        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Total_SubService_Holder holder,final int i) {

        Ad_Total_SubService_Item showUser = ad_total_subService_items.get(i);
        holder.txt_service_type.setText(Html.fromHtml(showUser.getServicetype()));
        // Picasso loads asynchronously into the ImageView, and a new load into the same view
        // replaces the earlier request, so a recycled row does not show a stale image.
        Picasso.with(holder.img_View.getContext())
                .load(ad_total_subService_items.get(i).getImgservice()).into(holder.img_View);


        holder.img_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(mContext);
                // Inflated with a null parent because the dialog becomes its container once
                // setView is called.
                View promptsView = li.inflate(R.layout.webview, null);

                alertDialogBuilder = new AlertDialog.Builder(mContext);

                alertDialogBuilder.setView(promptsView);
                webView = (WebView) promptsView.findViewById(R.id.webView);
                webView.getSettings().setJavaScriptEnabled(true);
                final WebSettings webSettings = webView.getSettings();
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                String str_Images= ad_total_subService_items.get(i).getImgservice();
                // The location is HTML-escaped so quotes or angle brackets in it stay inside the
                // src attribute value; a null location becomes an empty src.
                str_Images = (str_Images != null) ? TextUtils.htmlEncode(str_Images) : "";
                // Width and height of 100% make the image fill the page, and the built-in zoom
                // enabled above lets the user enlarge it.
                String strlink="<html><body><img src=\""+str_Images+"\" width=\""+"100%"+"\" height=\""+"100%"+"\"\"/></body></html>";
                webView.loadData(strlink, "text/html", null);


                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();


            }
        });

    }

    @Override
    public int getItemCount() {
        return (ad_total_subService_items != null) ? ad_total_subService_items.size() : 0;
    }

}
