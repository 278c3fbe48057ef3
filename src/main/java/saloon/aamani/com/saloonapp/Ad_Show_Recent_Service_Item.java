/*
 * Holds one recent-service entry as four Strings that are set and read back unchanged. The
 * recent-service adapter shows the service type and passes the image string as is to Picasso.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Show_Recent_Service_Item {

    private String img_service;
    private String Servicetype;
    private String ServiceId;
    private String date;




    public String getServicetype() { return Servicetype; }
    public void setServicetype(String servicetype) { this.Servicetype  = servicetype;}


    public String getImgservice() { return img_service; }
    public void setImgservice(String str_Img_Service) { this.img_service  = str_Img_Service;}

    public String getServiceId() { return ServiceId; }
    public void setServiceId(String serviceId) { this.ServiceId = serviceId;}



    /**
     * The date is stored as text, with no parsing or format check.
     */
    public void setDate(String Date) { this.date = Date;}
    public String getDate() { return date; }




}
