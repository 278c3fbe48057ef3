/*
 * Plain data record for one row of the Ad_Insentive_Adapter list, with every field held as a
 * string; setters store their argument and getters return it unchanged. The adapter shows first
 * name, email, month_insentive and subserviceName, while lastname, emp_id and subserviceid are
 * read only through their getters.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Insentive_Item {

    private String first_name;
    private String lastname;
    private String email;
    private String emp_id;
    private String month_insentive;
    private String subserviceid;
    private String subserviceName;

    public void setFirst_name(String First_Name){ first_name=First_Name;}
    public String getFirst_name(){ return first_name;}

    public String getLastname()
    {
        return lastname;
    }

    /**
     * Stores into lastname, which getLastname reads back.
     */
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


    public void setEmp_id(String emp_Id)
    {
        emp_id = emp_Id;
    }

    public String getEmp_id()
    {
        return emp_id;
    }

    public void setSubserviceid(String Serviceid)
    {
        subserviceid = Serviceid;
    }

    public String getSubserviceid()
    {
        return subserviceid;
    }

    /**
     * Kept as a string, so no numeric formatting or summing happens in this class.
     */
    public void setMonth_insentive(String Month_insentive)
    {
        month_insentive = Month_insentive;
    }

    public String getMonth_insentive()
    {
        return month_insentive;
    }

    public void setSubserviceName(String subservice_name)
    {
        subserviceName = subservice_name;
    }

    public String getSubserviceName()
    {
        return subserviceName;
    }
}
