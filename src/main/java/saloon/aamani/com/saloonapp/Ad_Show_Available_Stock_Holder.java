/*
 * Looks up the text views of one available-stock row when the holder is created, so a bind only
 * sets their text.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Available_Stock_Holder extends RecyclerView.ViewHolder {

    public ImageView img_View;
    public TextView txt_product_name,txt_product_rs,txt_no_of_quantity,txt_total_usable_product;


    public Ad_Show_Available_Stock_Holder(View view) {
        super(view);

        // The product name reads from the view with id txt_servicename, and the usable total from
        // txt_available_stock.
        txt_product_name = (TextView) view.findViewById(R.id.txt_servicename);
        txt_product_rs = (TextView) view.findViewById(R.id.txt_product_rs);
        txt_total_usable_product = (TextView) view.findViewById(R.id.txt_available_stock);



    }


}
