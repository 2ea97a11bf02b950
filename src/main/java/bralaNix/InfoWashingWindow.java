package bralaNix;

import com.vaadin.ui.Label;
import com.vaadin.ui.Window;

/**
 * Modal window that confirms a stored washing record.
 */
public class InfoWashingWindow extends Window {

    public InfoWashingWindow() {
        super("Saved", new Label("The washing record was saved."));
        setModal(true);
        center();
    }
}
