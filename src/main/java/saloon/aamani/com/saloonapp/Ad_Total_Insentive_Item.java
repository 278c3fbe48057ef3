/*
 * Mutable holder for one employee's incentive row, filled through setters and read by the
 * incentive adapter. Every value is kept as a string, including the ids and the monthly amount.
 */
package saloon.aamani.com.saloonapp;

public class Ad_Total_Insentive_Item
{
    private String first_name;

    /**
     * Written by setLast_name but read by getLastname, so the setter and the getter have different
     * names.
     */
    private String lastname;

    private String email;

    private String emp_id;

    private String subserviceid;

    /**
     * Stored as the text supplied, with no numeric parsing, so the adapter shows it exactly as
     * given.
     */
    private String month_insentive;

    private String subservicename;

    public void setFirst_name(String First_Name)
    {
        this.first_name=First_Name;
    }

    public String getFirst_name()
    {
        return first_name;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLast_name(String last_name) {
        this.lastname = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String Email) {
        this.email = Email;
    }

    public void setEmp_id(String emp_Id)
    {
        this.emp_id=emp_Id;
    }

    public String getEmp_id()
    {
        return emp_id;
    }

    public void setSubserviceid(String Serviceid)
    {
        this.subserviceid=Serviceid;
    }

    public String getSubserviceid()
    {
        return subserviceid;
    }

    public void setMonth_insentive(String Month_insentive)
    {
        this.month_insentive=Month_insentive;
    }

    public String getMonth_insentive()
    {
        return month_insentive;
    }
    public void setSubservicename(String sub_servicename)
    {
        this.subservicename=sub_servicename;
    }

    public String getSubservicename()
    {
        return subservicename;
    }
}
