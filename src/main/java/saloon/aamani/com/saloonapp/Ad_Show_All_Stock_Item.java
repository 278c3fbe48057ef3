/*
 * Plain data record for one stock product, holding name, productrs, quantity and product id as
 * strings that setters store and getters return unchanged.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Show_All_Stock_Item {
        private String productname;
        private String productrs;
        /**
         * A string, so any arithmetic on the quantity needs the caller to parse it first.
         */
        private String noofquantity;
        private String time;
        private String date;
        private String pro_id;


    public String getProductname()
    {
        return productname;
    }
    public void setProductname(String product_name)
    {
        productname= product_name ;
    }
    public String getProductrs()
    {
        return productrs;
    }
    public void setProductrs(String product_rs)
    {
        productrs= product_rs ;
    }

    public String getNoofquantity()
    {
        return noofquantity;
    }
    public void setNoofquantity(String no_of_quantity)
    {
        noofquantity= no_of_quantity ;
    }

    /**
     * Writes pro_id, which getProductId reads back.
     */
    public void setProductId(String product_id)
    {
        pro_id = product_id;
    }

    public String getProductId()
    {
        return pro_id;
    }
    }
