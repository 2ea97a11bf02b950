package bralaNix;

import com.vaadin.ui.Label;
import com.vaadin.ui.Window;

/**
 * Modal window that shows the result of a deletion.
 */
public class InfoResultDeletingWindow extends Window {

    public InfoResultDeletingWindow(String message) {
        super("Deleted", new Label(message));
        setModal(true);
        center();
    }
}
