/*
 * Mutable pair of strings, a name and a contact number, set and read through plain accessors that
 * do no checks.
 */
package saloon.aamani.com.saloonapp;

public class Ad_employee_ref_item
{
    private String name;

    private String contact;

    public void setname(String Name)
    {
        this.name=Name;
    }

    public String getname()
    {
        return name;
    }

    public void setContact_no(String contact_No)
    {
        this.contact=contact_No;
    }

    public String getContact_no()
    {
        return contact;
    }
}
