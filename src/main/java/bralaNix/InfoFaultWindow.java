package bralaNix;

import com.vaadin.ui.Label;
import com.vaadin.ui.Window;

/**
 * Modal window that tells that an operation failed.
 */
public class InfoFaultWindow extends Window {

    public InfoFaultWindow() {
        super("Fault", new Label("The operation failed."));
        setModal(true);
        center();
    }
}
