package bralaNix;

import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Component;
import com.vaadin.ui.Grid;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.Label;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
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
        return open();
    }

    /** A new MyUI on the database as it is, as when the page is opened again. */
    static MyUI open() {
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

    /** The first column of the first row of a query, as text. */
    static String query(String sql) throws SQLException {
        try (Connection db = db(); Statement stm = db.createStatement(); ResultSet rs = stm.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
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

    /** The open window of this type, or null. */
    static <T extends Window> T window(MyUI ui, Class<T> type) {
        for (Window w : ui.getWindows()) {
            if (type.isInstance(w)) {
                return type.cast(w);
            }
        }
        return null;
    }

    /** The values of all labels below root, depth first, one a line. */
    static String text(HasComponents root) {
        StringBuilder text = new StringBuilder();
        for (Component c : root) {
            if (c instanceof Label) {
                text.append(((Label) c).getValue()).append('\n');
            } else if (c instanceof HasComponents) {
                text.append(text((HasComponents) c));
            }
        }
        return text.toString();
    }

    /** The beans that the grid on this tab shows. */
    static List<?> rows(HasComponents tab) {
        return new ArrayList<>(find(tab, Grid.class, null).getContainerDataSource().getItemIds());
    }

    /** Chooses a row of the grid on this tab, as a click on it would. */
    static void choose(HasComponents tab, int row) {
        find(tab, Grid.class, null).select(rows(tab).get(row));
    }
}
