/*
 * Mutable string holder for one subservice: its type label, image location and id. It is filled by
 * setters and read by the subservice adapter for its label and image loading.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Total_SubService_Item
{
    private String Servicetype;

    private String img_service;
    private String SubServiceId;

    public String getServicetype() {
        return Servicetype;
    }

    public void setServicetype(String servicetype) {
        this.Servicetype = servicetype;
    }

    public String getImgservice() {
        return img_service;
    }

    public void setImgservice(String str_Img_Service) {
        this.img_service = str_Img_Service;
    }
    public String getSubServiceId() {
        return SubServiceId;
    }

    public void setSubServiceId(String serviceId) {
        this.SubServiceId = serviceId;
    }
}
