/*
 * Plain data record for one appointment, with every field held as a string that its setter stores
 * and its getter returns unchanged. Ad_Show_Appointment_Adapter shows email, contact number,
 * sub-service name and first name. Service type, appointment-with and appointment id are reached
 * only through their getters.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Show_Appointment_Item {

        private String EmailId;
        private String Servicetype;
        /**
         * Distinct from firstname; the adapter's appointment-with view shows firstname instead.
         */
        private String appointmentwith;
        private String Appointment_id;
        private String ContactNo;
        /**
         * Filled by setSubServiceName and shown in the row's service view in place of Servicetype.
         */
        private String sub_service_name;
        private String firstname;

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

            public String getContactNo()
            {
                return  ContactNo;
            }
            public void setContactNo(String contactNo)
            {
                ContactNo = contactNo;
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

        public void setSubServiceName(String Subservicename)
        {
            sub_service_name = Subservicename;
        }
        public String getSubServiceName()
        {
            return  sub_service_name;
        }

        public void setFirstname(String Fname)
        {
            firstname = Fname;
        }
        public String getFirstname()
        {
            return  firstname;
        }
        }
