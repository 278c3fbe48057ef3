package saloon.aamani.com.saloonapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdminScreensTest extends AppTestBase {

    @Test
    public void adminLoginOpensAdminMain() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edt_Email_Id, "admin");
        type(login, R.id.edt_password, "<ADMIN_PASSWORD>");
        click(login, R.id.btn_Submit);
        follow(login, AdminmainActivity.class);
    }
}
