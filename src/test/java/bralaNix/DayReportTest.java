/*
 * Drives the Day report tab, and the Delete buttons of the Washing and Purchase tabs, as a user
 * would. Each test first reseeds the tables through UiDriver.start, then sets fields found by
 * caption and clicks buttons. It then checks the rows stored, read back by SQL; the labels of the
 * window that opens; and the beans the grid holds.
 */
package bralaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.DateField;
import com.vaadin.ui.Grid;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.OptionGroup;
import com.vaadin.ui.TextField;

import java.util.GregorianCalendar;

import org.junit.Test;

public class DayReportTest {

    /**
     * Insert prefix whose column order each seeded row follows: id, report date, name, surname,
     * dates from and to, price, payment, room id and currency id; StatisticsTest builds its rows
     * on it too.
     */
    static final String ROW = "INSERT INTO BC_DAY_REPORT(REPORT_ID, DATE_REPORT, NAME, SURNAME, DATE_FROM, DATE_TO, PRICE,"
            + " PAID_BY, BC_ROOMS_ROOM_ID, BC_CURRENCY_CURRENCY_ID) VALUES ";

    @Test
    public void okStoresTheTransactionShowsItAndClearsTheForm() throws Exception {
        MyUI ui = UiDriver.start();
        HasComponents tab = UiDriver.tab(ui, "Day report");
        UiDriver.find(tab, TextField.class, "Name:").setValue("Jan");
        UiDriver.find(tab, TextField.class, "Surname:").setValue("Novak");
        UiDriver.find(tab, ComboBox.class, "Choose the room").setValue(3);
        // Calendar months count from 0, so 11 is December: it is stored as 2026-12-20 and shown as
        // 20.12.26.
        UiDriver.find(tab, DateField.class, "Date from").setValue(new GregorianCalendar(2026, 11, 20).getTime());
        UiDriver.find(tab, DateField.class, "Date to").setValue(new GregorianCalendar(2026, 11, 23).getTime());
        UiDriver.find(tab, TextField.class, "Total price:").setValue("2400.5");
        UiDriver.find(tab, OptionGroup.class, "Currency:").setValue("CZK");
        UiDriver.find(tab, OptionGroup.class, "Payment method:").setValue("Card");
        UiDriver.find(tab, Button.class, "OK").click();

        // All rows are joined into one string, so a second row or any wrong column fails the
        // check; the closing 1 is the comparison DATE_REPORT = CURRENT_DATE, so the report date is
        // set to today, and CZK is stored as currency 101.
        assertEquals("Jan Novak 2026-12-20 00:00:00 2026-12-23 00:00:00 2400.5 Card 3 101 1", UiDriver.query(
                "SELECT GROUP_CONCAT(NAME || ' ' || SURNAME || ' ' || DATE_FROM || ' ' || DATE_TO || ' ' || PRICE || ' ' || PAID_BY"
                + " || ' ' || BC_ROOMS_ROOM_ID || ' ' || BC_CURRENCY_CURRENCY_ID || ' ' || (DATE_REPORT = CURRENT_DATE)) FROM BC_DAY_REPORT"));
        assertEquals("Name: Jan Novak\nDates: from 20.12.26 to 23.12.26\nRoom: 3\nPrice: 2400.5 CZK\nPaid by: Card\n",
                UiDriver.text(UiDriver.window(ui, InfoTransactionWindow.class)));
        // A stored transaction clears the form: the text fields are empty and no room is chosen.
        assertTrue(UiDriver.find(tab, TextField.class, "Name:").isEmpty());
        assertTrue(UiDriver.find(tab, TextField.class, "Total price:").isEmpty());
        assertNull(UiDriver.find(tab, ComboBox.class, "Choose the room").getValue());
        assertEquals("Novak", ((DayReport) UiDriver.rows(tab).get(0)).getSurname());
    }

    @Test
    public void theGridAndLabelsShowThisMonthAndThePreviousOne() throws Exception {
        // Two rows this month (1200 + 500 = 1700), one last month (300) and one two months back
        // (900), which neither the grid nor the labels count.
        MyUI ui = UiDriver.start(
                ROW + "(1, CURRENT_DATE, 'Jan', 'Novak', SYSDATE, SYSDATE, 1200, 'Cash', 1, 101)",
                ROW + "(2, CURRENT_DATE, 'Eva', 'Mala', SYSDATE, SYSDATE, 500, 'Card', 4, 101)",
                ROW + "(3, ADD_MONTHS(CURRENT_DATE, -1), 'Petr', 'Velky', SYSDATE, SYSDATE, 300, 'Cash', 2, 101)",
                ROW + "(4, ADD_MONTHS(CURRENT_DATE, -2), 'Ota', 'Dlouhy', SYSDATE, SYSDATE, 900, 'Cash', 2, 101)");
        HasComponents tab = UiDriver.tab(ui, "Day report");

        assertEquals(2, UiDriver.rows(tab).size());
        DayReport eva = (DayReport) UiDriver.rows(tab).get(1);
        // Room 4 is shown by the caption Apartment, and the price with its currency.
        assertEquals("Mala Apartment 500 CZK Card", eva.getSurname() + " " + eva.getRoom() + " " + eva.getPrice() + " " + eva.getPaidBy());
        assertTrue(UiDriver.text(tab).contains("Previous month: 300.0 CZK\nThis month: 1700.0 CZK\n"));
    }

    @Test
    public void deleteRemovesTheChosenTransaction() throws Exception {
        MyUI ui = UiDriver.start(
                ROW + "(7, CURRENT_DATE, 'Jan', 'Novak', SYSDATE, SYSDATE, 1200, 'Cash', 1, 101)",
                ROW + "(8, CURRENT_DATE, 'Eva', 'Mala', SYSDATE, SYSDATE, 500, 'Card', 4, 101)");
        HasComponents tab = UiDriver.tab(ui, "Day report");
        // Row 1 holds id 8, so only 7 may stay, and the grid reloads to one row.
        UiDriver.choose(tab, 1);
        UiDriver.find(tab, Button.class, "Delete transaction").click();

        assertEquals("7", UiDriver.query("SELECT GROUP_CONCAT(REPORT_ID) FROM BC_DAY_REPORT"));
        assertEquals("Report with ID: 8 was succefuly deleted.\n",
                UiDriver.text(UiDriver.window(ui, InfoResultDeletingWindow.class)));
        assertEquals(1, UiDriver.rows(tab).size());
    }

    /**
     * The Day report and Purchase forms on a price that is not a number or nothing chosen; each
     * fault gives its connection back, so more faults than the pool holds leave it working.
     */
    @Test
    public void aFaultyFormOpensTheFaultWindowClearsTheFormAndGivesItsConnectionBack() throws Exception {
        MyUI ui = UiDriver.start();
        HasComponents tab = UiDriver.tab(ui, "Day report");
        // Only a price is set, so each click fails; a fault clears the form, so the price is set
        // again each round.
        for (int i = 0; i < 5; i++) {
            UiDriver.find(tab, TextField.class, "Total price:").setValue("100");
            UiDriver.find(tab, Button.class, "OK").click();
        }
        // The previous fault cleared the price, so this sixth try fails too, although name, room
        // and payment are set.
        UiDriver.find(tab, TextField.class, "Name:").setValue("Jan");
        UiDriver.find(tab, ComboBox.class, "Choose the room").setValue(1);
        UiDriver.find(tab, OptionGroup.class, "Payment method:").setValue("Cash");
        UiDriver.find(tab, Button.class, "OK").click();

        assertNotNull(UiDriver.window(ui, InfoFaultWindow.class));
        assertTrue(UiDriver.find(tab, TextField.class, "Name:").isEmpty());
        // No name is set again, yet a transaction with room, payment and price is stored and
        // confirmed.
        UiDriver.find(tab, ComboBox.class, "Choose the room").setValue(1);
        UiDriver.find(tab, OptionGroup.class, "Payment method:").setValue("Cash");
        UiDriver.find(tab, TextField.class, "Total price:").setValue("100");
        UiDriver.find(tab, Button.class, "OK").click();
        assertNotNull(UiDriver.window(ui, InfoTransactionWindow.class));

        // A fresh start empties the tables, so the count at the end sees only what the Purchase
        // form stored.
        ui = UiDriver.start();
        tab = UiDriver.tab(ui, "Purchase");
        UiDriver.find(tab, ComboBox.class, "Vyberte ... ").setValue(1);
        // A comma as decimal sign is not read as a number, so this is a fault.
        UiDriver.find(tab, TextField.class, "Price:").setValue("12,50");
        UiDriver.find(tab, Button.class, "OK").click();

        assertNotNull(UiDriver.window(ui, InfoFaultWindow.class));
        assertTrue(UiDriver.find(tab, TextField.class, "Price:").isEmpty());
        // The type is not chosen again after the fault, and the count below shows this click
        // stores nothing either.
        UiDriver.find(tab, TextField.class, "Price:").setValue("12");
        UiDriver.find(tab, Button.class, "OK").click();
        assertEquals("0", UiDriver.query("SELECT (SELECT COUNT(*) FROM BC_DAY_REPORT) + (SELECT COUNT(*) FROM BC_PURCHASE) FROM dual"));
    }

    /** Each Delete button of the Day report, Washing and Purchase tabs, also when a choice is taken back. */
    @Test
    public void deleteIsDisabledUntilARowIsChosen() throws Exception {
        MyUI ui = UiDriver.start(
                ROW + "(7, CURRENT_DATE, 'Jan', 'Novak', SYSDATE, SYSDATE, 1200, 'Cash', 1, 101)",
                PurchaseTest.ROW + "(5, CURRENT_DATE, 40, 'Bread', 1)", "CALL BC_CREATE_WASHING('10', '1', SYSDATE)");
        // Pairs of a tab caption and the caption of its delete button.
        for (String[] tabAndButton : new String[][] {{"Day report", "Delete transaction"}, {"Washing", "Delete"}, {"Purchase", "Delete purchase"}}) {
            HasComponents tab = UiDriver.tab(ui, tabAndButton[0]);
            Button delete = UiDriver.find(tab, Button.class, tabAndButton[1]);
            assertFalse(delete.isEnabled());
            UiDriver.choose(tab, 0);
            assertTrue(delete.isEnabled());
            // Taking the choice back disables the button again.
            UiDriver.find(tab, Grid.class, null).deselectAll();
            assertFalse(delete.isEnabled());
            UiDriver.choose(tab, 0);
            // A delete leaves no row chosen, so the button ends disabled.
            delete.click();
            assertFalse(delete.isEnabled());
        }
    }
}
