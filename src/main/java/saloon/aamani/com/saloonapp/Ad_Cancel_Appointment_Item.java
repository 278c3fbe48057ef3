/*
 * Plain data record for one cancelled appointment, keeping every field as a string that setters
 * store and getters return unchanged. The row adapter shows email, service type and
 * appointment-with.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Cancel_Appointment_Item {

        private String EmailId;
        private String Servicetype;
        private String appointmentwith;
        /**
         * Not shown in the row; available only through getAppointmentId and setAppointmentId.
         */
        private String Appointment_id;

        public String getEmailId()
    {
        return EmailId;
    }
        public void setEmailId(String emailId)
        {
                EmailId = emailId;
        }

        public String getServicetype()
        {
            return  Servicetype;
        }
        public void setServicetype(String servicetype)
        {
            Servicetype = servicetype;
        }

        public String getAppointmentWith()
        {
            return  appointmentwith;
        }
        public void setAppointmentWith(String Appointmentwith)
        {
            appointmentwith = Appointmentwith;
        }
        public String getAppointmentId()
        {
            return  Appointment_id;
        }
        public void setAppointmentId(String appointmentid)
        {
            Appointment_id = appointmentid;
        }

        }
