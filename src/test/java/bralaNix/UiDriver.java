package bralaNix;

import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Component;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs MyUI as the servlet would: in a session whose lock is held, with init called, and finds its
 * components by caption.
 */
class UiDriver {

    /** Empties the records, runs the given statements, then starts a MyUI. */
    static MyUI start(String... statements) throws SQLException {
        try (Connection db = db(); Statement stm = db.createStatement()) {
            stm.execute("DELETE FROM BC_DAY_REPORT");
            stm.execute("DELETE FROM BC_PURCHASE");
            stm.execute("DELETE FROM BC_WASHING_ITEM");
            stm.execute("DELETE FROM BC_WASHING");
            for (String sql : statements) {
                stm.execute(sql);
            }
        }
        Lock lock = new ReentrantLock();
        VaadinSession session = new VaadinSession(null) {
            @Override
            public Lock getLockInstance() {
                return lock;
            }
        };
        session.lock();
        VaadinSession.setCurrent(session);
        MyUI ui = new MyUI();
        ui.setSession(session);
        UI.setCurrent(ui);
        ui.init(null);
        return ui;
    }

    static Connection db() throws SQLException {
        return DriverManager.getConnection(System.getProperty("db.url"), System.getProperty("db.user"),
                System.getProperty("db.password"));
    }

    /** The content of the tab with this caption. */
    static HasComponents tab(MyUI ui, String caption) {
        TabSheet tabs = find(ui, TabSheet.class, null);
        for (Component c : tabs) {
            if (caption.equals(tabs.getTab(c).getCaption())) {
                return (HasComponents) c;
            }
        }
        throw new AssertionError("no tab " + caption);
    }

    /** The first component of this type, and with this caption unless it is null, depth first. */
    static <T extends Component> T find(HasComponents root, Class<T> type, String caption) {
        for (Component c : root) {
            if (type.isInstance(c) && (caption == null || caption.equals(c.getCaption()))) {
                return type.cast(c);
            }
            if (c instanceof HasComponents) {
                T found = find((HasComponents) c, type, caption);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
