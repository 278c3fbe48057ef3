/*
 * Keeps a reference to the product-name text view of one stock row for the product adapter to
 * fill.
 */
package saloon.aamani.com.saloonapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Ad_Show_Product_Holder extends RecyclerView.ViewHolder {
    public TextView txt_productname;
    public TextView txt_noofproduct;
    public TextView txt_productrs;

    public ImageView img_View;



    /**
     * Expects a view inflated from a layout that contains txt_product_name.
     */
    public Ad_Show_Product_Holder(View view) {
        super(view);
        this.txt_productname = (TextView) view.findViewById(R.id.txt_product_name);

    }
}
