package bralaNix;

import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Button;
import com.vaadin.ui.Label;
import com.vaadin.ui.PasswordField;
import com.vaadin.ui.TextField;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.Serializable;

/**
 * Modal login window over the whole UI. The name and password are checked against the system
 * properties login.user and login.password, which have no default: without them nobody logs in.
 */
public class LoginWindow extends Window {

    private TextField login_name = new TextField("Name:");
    private PasswordField login_password = new PasswordField("Password:");
    private Button login_BtnOk = new Button("Log in");
    private Label login_LblInfo = new Label();

    public LoginWindow() {
        super("Login");
        setModal(true);
        setClosable(false);
        center();

        login_BtnOk.addClickListener((Button.ClickListener & Serializable) e -> {
            if (login_name.getValue().equals(System.getProperty("login.user"))
                    && login_password.getValue().equals(System.getProperty("login.password"))) {
                // MyUI reads the logged-in user from this session attribute.
                VaadinSession.getCurrent().setAttribute("admin", login_name.getValue());
                close();
            } else {
                login_LblInfo.setValue("Wrong name or password");
            }
        });

        VerticalLayout login_Lt = new VerticalLayout(login_name, login_password, login_BtnOk, login_LblInfo);
        login_Lt.setSpacing(true);
        login_Lt.setMargin(true);
        setContent(login_Lt);
    }
}
