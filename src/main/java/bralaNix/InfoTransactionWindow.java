package bralaNix;

import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

/**
 * Modal window that confirms a stored transaction and shows what was entered.
 */
public class InfoTransactionWindow extends Window {

    public InfoTransactionWindow(String name, String dates, String room, String price, String paidBy) {
        super("Saved", new VerticalLayout(new Label("Name: " + name),
                new Label("Dates: " + dates), new Label("Room: " + room),
                new Label("Price: " + price), new Label("Paid by: " + paidBy)));
        setModal(true);
        center();
    }
}
