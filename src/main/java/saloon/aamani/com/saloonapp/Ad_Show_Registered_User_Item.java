/*
 * Plain holder for one registered client's four text values; every field starts null and each
 * setter stores its argument as given, with no checks or trimming, so an empty or null value reads
 * back unchanged.
 */
package saloon.aamani.com.saloonapp;

/**
 * Registered client as Show_reg_user lists it: e-mail, name, contact number and client id.
 */
public class Ad_Show_Registered_User_Item {

        /**
         * All four values are kept as strings, so a contact number or id keeps any leading zeros
         * the source gave.
         */
        private String EmailId;
        private String Name;
        private String ContactNo;
        private String ClientId;

        public String getEmailId()
        {
                return EmailId;
        }

        public void setEmailId(String emailId)
        {
                EmailId = emailId;
        }

        public String getName()
        {
                return Name;
        }

        public void setName(String name)
        {
                Name = name;
        }

        public String getContactNo()
        {
                return ContactNo;
        }

        public void setContactNo(String contactNo)
        {
                ContactNo = contactNo;
        }

        public String getClientId()
        {
                return ClientId;
        }

        public void setClientId(String clientId)
        {
                ClientId = clientId;
        }
}
