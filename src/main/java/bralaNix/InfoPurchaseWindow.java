package bralaNix;

import com.vaadin.ui.Label;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

/**
 * Modal window that confirms a stored purchase and shows what was entered.
 */
public class InfoPurchaseWindow extends Window {

    public InfoPurchaseWindow(String date, String type, String price, String description) {
        super("Saved", new VerticalLayout(new Label("Date: " + date),
                new Label("Type: " + type), new Label("Price: " + price),
                new Label("Description: " + description)));
        setModal(true);
        center();
    }
}
