/*
 * Plain data record for one employee, with every field held as a string; each setter stores its
 * argument and the matching getter returns it unchanged. The employee row adapter shows only
 * email, contact number and address, so name, pincode and emp_id are not shown in that list.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Employee_Item {

        private String first_name;
        /**
         * Written by setLast_name and read by getLastname; the two method names differ.
         */
        private String lastname;
        private String email;
        private String address;
        private String pincode;
        private String contact_no;
        /**
         * Kept as a string, like the other fields, so no numeric parsing happens here.
         */
        private String emp_id;

        public void setFirst_name(String First_Name){ first_name=First_Name;}
        public String getFirst_name(){ return first_name;}

        public String getLastname()
        {
                return lastname;
        }

        public void setLast_name(String last_name)
        {
                lastname = last_name;
        }

        public String getEmail()
        {
                return email;
        }

        public void setEmail(String Email)
        {
                email = Email;
        }

        public void setAddress(String Address)
        {
                address = Address;
        }
        public String getAddress()
        {
                return address;
        }

        public void setPincode(String Pincode)
        {
                pincode = Pincode;
        }
        public String getPincode()
        {
                return pincode;
        }

        public void setContact_no(String contact_No)
        {
                contact_no = contact_No;
        }
        public String getContact_no()
        {
                return contact_no;
        }

        public void setEmp_id(String emp_Id)
        {
                emp_id = emp_Id;
        }
        public String getEmp_id()
        {
                return emp_id;
        }
}
