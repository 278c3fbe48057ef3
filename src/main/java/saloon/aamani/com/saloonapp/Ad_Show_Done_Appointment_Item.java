/*
 * Plain data holder for one appointment record: every field is a String, filled through its setter
 * and read back unchanged, and any field never set stays null.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Show_Done_Appointment_Item {
    private String appointmentwith;
    private String EmailId;
    private String Servicetype;
    private String Appointment_id;
    private String SubServiceName;
    private String firstname;

    public String getEmailId() { return EmailId; }
    public void setEmailId(String emailId) { this.EmailId = emailId;}

    public String getServicetype() { return Servicetype; }
    public void setServicetype(String servicetype) { this.Servicetype  = servicetype;}

    /**
     * The field is named appointmentwith, but the accessors are getAppointmentWith and
     * setAppointmentWith, so code that works from JavaBeans property names sees appointmentWith,
     * not the field name.
     */
    public String getAppointmentWith() { return appointmentwith; }
    public void setAppointmentWith(String Appointmentwith) { this.appointmentwith = Appointmentwith;}


    /**
     * The appointment id is stored as text, so compare ids with equals rather than by numeric
     * order.
     */
    public String getAppointmentId() { return Appointment_id; }
    public void setAppointmentId(String appointmentid) { this.Appointment_id = appointmentid;}








    public void setSubServiceName(String subServiceName) { this.SubServiceName = subServiceName;}
    public String getSubServiceName() { return SubServiceName; }






    public void setFirstname(String FirstName) { this.firstname = FirstName;}
    public String getFirstname() { return firstname; }

}
