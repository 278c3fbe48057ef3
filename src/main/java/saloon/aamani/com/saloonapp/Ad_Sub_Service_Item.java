/*
 * Holds one sub-service entry as four Strings. The sub-service adapter shows the type and
 * description as HTML text, and uses the image string both for Picasso and for the page in the
 * image dialog.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Sub_Service_Item {

    private String Servicetype;
    private String img_service;
    private String SubServiceId;
    private String description;




    public String getServicetype() { return Servicetype; }
    public void setServicetype(String servicetype) { this.Servicetype  = servicetype;}

    public String getImgservice() { return img_service; }
    public void setImgservice(String str_Img_Service) { this.img_service  = str_Img_Service;}

    /**
     * The id is stored as text, with no format check or conversion.
     */
    public String getSubServiceId() { return SubServiceId; }
    public void setSubServiceId(String subserviceId) { this.SubServiceId = subserviceId;}

    public void setDescription(String des) { this.description = des;}
    public String getDescription() { return description; }



}
