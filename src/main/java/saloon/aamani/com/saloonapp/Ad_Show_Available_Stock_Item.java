/*
 * Holds one stock entry as four independent String fields. Each field is written and read through
 * a plain setter and getter pair with no validation, conversion or default, so a field that is
 * never set stays null.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Show_Available_Stock_Item {

    private String ProductName;
    /**
     * Quantity is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String noofquantity;
    private String productrs;
    private String totalusableproduct;






    public String getProductName() { return ProductName; }
    public void setProductName(String Product_name) { this.ProductName = Product_name;}


    public String getProductrs() { return productrs; }
    public void setProductrs(String Product_rs) { this.productrs  = Product_rs;}


    public String getTotalusableproduct() { return totalusableproduct; }
    public void setTotalusableproduct(String Totalno_of_product) { this.totalusableproduct  = Totalno_of_product;}

    public String getNoofquantity() { return noofquantity; }
    public void setNoofquantity(String no_of_quantity) { this.noofquantity  = no_of_quantity;}



}
