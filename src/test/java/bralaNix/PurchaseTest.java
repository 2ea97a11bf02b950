/*
 * Drives the Purchase tab: OK stores a purchase, confirms it in a window and lists it in the grid,
 * and Delete purchase removes the chosen row. Each test reseeds through UiDriver.start and checks
 * the table by SQL.
 */
package bralaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.DateField;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.TextField;

import java.util.GregorianCalendar;

import org.junit.Test;

public class PurchaseTest {

    /**
     * Insert prefix for seeded purchases; the last value is the purchase type id. DayReportTest
     * and StatisticsTest reuse it.
     */
    static final String ROW = "INSERT INTO BC_PURCHASE(PURCHASE_ID, P_DATE, P_PRICE, P_DESCRIPTION, TYPE_OF_PURCHASE_ID_TYPE_P) VALUES ";

    @Test
    public void okStoresThePurchaseShowsItAndTheGridListsIt() throws Exception {
        MyUI ui = UiDriver.start();
        HasComponents tab = UiDriver.tab(ui, "Purchase");
        UiDriver.find(tab, DateField.class, "Date:").setValue(new GregorianCalendar(2026, 11, 3).getTime());
        // Type 2 is shown by its name, Cleaning, in the window and the grid.
        UiDriver.find(tab, ComboBox.class, "Vyberte ... ").setValue(2);
        UiDriver.find(tab, TextField.class, "Price:").setValue("350.5");
        UiDriver.find(tab, TextArea.class, "Descriprion").setValue("Soap");
        UiDriver.find(tab, Button.class, "OK").click();

        // The table keeps a timestamp, 2026-12-03 00:00:00, while the window and grid show
        // 03.12.26.
        assertEquals("2026-12-03 00:00:00 350.5 Soap 2", UiDriver.query("SELECT GROUP_CONCAT(P_DATE || ' ' || P_PRICE || ' '"
                + " || P_DESCRIPTION || ' ' || TYPE_OF_PURCHASE_ID_TYPE_P) FROM BC_PURCHASE"));
        assertEquals("Date: 03.12.26\nType: Cleaning\nPrice: 350.5\nDescription: Soap\n",
                UiDriver.text(UiDriver.window(ui, InfoPurchaseWindow.class)));
        // OK clears the description.
        assertTrue(UiDriver.find(tab, TextArea.class, "Descriprion").isEmpty());

        // The grid on screen lists it from BC_GET_PURCHASES, with its type by name.
        Purchases listed = (Purchases) UiDriver.rows(tab).get(0);
        assertEquals("03.12.26 350.5 Cleaning Soap", listed.getpDate() + " " + listed.getpPrice() + " " + listed.getpName() + " " + listed.getpDescription());
    }

    @Test
    public void deleteRemovesTheChosenPurchase() throws Exception {
        // Row 0 of the grid is id 5, so only 6 stays and the grid reloads to one row.
        MyUI ui = UiDriver.start(ROW + "(5, CURRENT_DATE, 40, 'Bread', 1)", ROW + "(6, CURRENT_DATE, 90, 'Broom', 2)");
        HasComponents tab = UiDriver.tab(ui, "Purchase");
        UiDriver.choose(tab, 0);
        UiDriver.find(tab, Button.class, "Delete purchase").click();

        assertEquals("6", UiDriver.query("SELECT GROUP_CONCAT(PURCHASE_ID) FROM BC_PURCHASE"));
        // The message names the deleted id.
        assertEquals("Purchase with ID: 5 was succefuly deleted.\n",
                UiDriver.text(UiDriver.window(ui, InfoResultDeletingWindow.class)));
        assertEquals(1, UiDriver.rows(tab).size());
    }
}
