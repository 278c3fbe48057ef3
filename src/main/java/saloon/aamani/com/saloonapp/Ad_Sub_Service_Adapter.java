/*
 * Feeds a RecyclerView from sub-service items. Rows inflate ad_show_sub_service and report row
 * clicks to the shared listener by current position. Each bind fills title and description from
 * HTML, loads the image with Picasso, and then replaces the image's click handler with one that
 * shows that image in a dialog. The dialog hosts a web view that loads a small HTML page whose img
 * source is the item's image string, stretched to full width and height. The builder and web view
 * fields are reassigned on each tap, so they refer to the most recently opened dialog.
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

public class Ad_Sub_Service_Adapter extends RecyclerView.Adapter<Ad_Show_Sub_Service_Holder> {

     private List<Ad_Sub_Service_Item> ad_sub_service_items;
    public Context mContext;

   public CustomItemClickListner listener;
    /**
     * Shared across all rows and overwritten on every image tap; it holds no state between
     * dialogs.
     */
    AlertDialog.Builder alertDialogBuilder;
    WebView webView;

    public Ad_Sub_Service_Adapter(Context context, List<Ad_Sub_Service_Item> items,CustomItemClickListner listener) {

        this.ad_sub_service_items = items;
        this.mContext = context;
        this.listener = listener;

    }

    @Override
    public Ad_Show_Sub_Service_Holder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_show_sub_service, viewGroup, false);

        final Ad_Show_Sub_Service_Holder mh = new Ad_Show_Sub_Service_Holder(v);


        // The whole-row listener reads the position at click time, unlike the image listener set
        // in onBindViewHolder, which uses the bound index.
        v.setOnClickListener(new View. OnClickListener() {
            @Override

            public void onClick (View v) {

                listener.onItemClick(v,  mh.getPosition());

            }
        });

        return mh;
    }

    @Override
    public void onBindViewHolder(Ad_Show_Sub_Service_Holder customViewHolder, final int i) {
      Ad_Sub_Service_Item showUser = ad_sub_service_items.get(i);

       customViewHolder.txt_service_type.setText(Html.fromHtml(showUser.getServicetype()));
        customViewHolder.txt_sub_description.setText(Html.fromHtml(showUser.getDescription()));
        Picasso.with(customViewHolder.img_View.getContext()).load(ad_sub_service_items.get(i).getImgservice()).into(customViewHolder.img_View);

        // A new listener is set on every bind. It replaces the one the holder registered in its
        // constructor and any listener left from an earlier bind of this recycled view.
        customViewHolder.img_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(mContext);
                // Inflated with a null parent because the dialog, not a list, will host it, so the
                // root's layout attributes from the XML are not applied.
                View promptsView = li.inflate(R.layout.webview, null);

                alertDialogBuilder = new AlertDialog.Builder(mContext);

                // set webview layout to alertdialog builder
                alertDialogBuilder.setView(promptsView);

                webView=(WebView)promptsView.findViewById(R.id.webView);
                // JavaScript and zoom are set on each newly inflated web view, since no settings
                // carry over from earlier taps.
                webView.getSettings().setJavaScriptEnabled(true);
                WebSettings webSettings=webView.getSettings();
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // escape the image url so it cannot break out of the src attribute
                String imgservice=ad_sub_service_items.get(i).getImgservice();
                // Worked case: an image string containing & becomes &amp; inside src. A null image
                // string leaves the literal text null in the attribute, because Java string
                // concatenation prints null.
                String imgdata="<html><body><img src=\""+(imgservice != null ? TextUtils.htmlEncode(imgservice) : null)+"\""+" width=\"100%\" height=\"100%\"\""+"/></body></html>";

                // loadData takes the markup itself rather than a URL, so the page has no base
                // address and only an absolute image address resolves.
                webView.loadData(imgdata, "text/html", null);

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (null !=ad_sub_service_items ?  ad_sub_service_items.size() : 0);
    }

}
