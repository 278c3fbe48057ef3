/*
 * Holds one service entry as three Strings that are set and read back unchanged. The service
 * adapter displays the type and hands the image string to Picasso.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Show_Service_Item {

    private String img_service;
    private String Servicetype;
    private String ServiceId;



    public String getServicetype() { return Servicetype; }
    public void setServicetype(String servicetype) { this.Servicetype  = servicetype;}


    public String getImgservice() { return img_service; }
    public void setImgservice(String str_Img_Service) { this.img_service  = str_Img_Service;}

    /**
     * The id is kept as text, with no format check or conversion.
     */
    public String getServiceId() { return ServiceId; }
    public void setServiceId(String serviceId) { this.ServiceId = serviceId;}




}
