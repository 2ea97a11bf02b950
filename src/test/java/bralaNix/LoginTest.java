/*
 * Checks LoginWindow against a name and password set as system properties before each test: the
 * right pair closes the window and records the name in the session, and a wrong one keeps the
 * window open with its message.
 */
package bralaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vaadin.ui.Button;
import com.vaadin.ui.PasswordField;
import com.vaadin.ui.TextField;

import org.junit.Before;
import org.junit.Test;

public class LoginTest {

    @Before
    public void settings() {
        System.setProperty("login.user", "admin");
        System.setProperty("login.password", "secret");
    }

    /**
     * Fills both fields of the given window and clicks Log in.
     */
    private static void logIn(LoginWindow login, String name, String password) {
        UiDriver.find(login, TextField.class, "Name:").setValue(name);
        UiDriver.find(login, PasswordField.class, "Password:").setValue(password);
        UiDriver.find(login, Button.class, "Log in").click();
    }

    @Test
    public void theConfiguredNameAndPasswordCloseTheWindowAndRecordTheUser() throws Exception {
        MyUI ui = UiDriver.start();
        logIn(UiDriver.window(ui, LoginWindow.class), "admin", "secret");

        // No LoginWindow is left open, and the session attribute admin holds the name entered.
        assertNull(UiDriver.window(ui, LoginWindow.class));
        assertEquals("admin", ui.getSession().getAttribute("admin"));
    }

    @Test
    public void aWrongPasswordLeavesTheWindowOpenWithItsMessage() throws Exception {
        MyUI ui = UiDriver.start();
        LoginWindow login = UiDriver.window(ui, LoginWindow.class);
        // A prefix of the password is rejected: the match is exact.
        logIn(login, "admin", "secre");

        assertEquals(login, UiDriver.window(ui, LoginWindow.class));
        assertTrue(UiDriver.text(login).contains("Wrong name or password"));
        assertNull(ui.getSession().getAttribute("admin"));
    }
}
