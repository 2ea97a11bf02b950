/*
 * Drives the Washing tab, where each item has a combo of counts found by the item's caption. Tests
 * set counts with wash, which clicks OK, then compare the stored washing, read by SQL, with what
 * the grid shows through onScreen. They check the price, the item list, and that counts do not
 * carry over.
 */
package bralaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.DateField;
import com.vaadin.ui.HasComponents;

import java.util.GregorianCalendar;

import org.junit.Test;

public class WashingTest {

    /**
     * Arguments come in pairs of combo caption and count, so their number must be even.
     */
    private static void wash(HasComponents tab, String... captionsAndCounts) {
        for (int i = 0; i < captionsAndCounts.length; i += 2) {
            UiDriver.find(tab, ComboBox.class, captionsAndCounts[i]).setValue(Integer.parseInt(captionsAndCounts[i + 1]));
        }
        UiDriver.find(tab, Button.class, "OK").click();
    }

    /**
     * One line per grid row: date, price and item list.
     */
    private static String onScreen(HasComponents tab) {
        StringBuilder rows = new StringBuilder();
        for (Object row : UiDriver.rows(tab)) {
            Washing w = (Washing) row;
            rows.append(w.getwDate()).append(' ').append(w.getwPrice()).append(' ').append(w.getwStuffStr()).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void okStoresTheWashingAndTheGridOnScreenShowsIt() throws Exception {
        MyUI ui = UiDriver.start();
        HasComponents tab = UiDriver.tab(ui, "Washing");
        UiDriver.find(tab, DateField.class, "Date:").setValue(new GregorianCalendar(2026, 11, 5).getTime());
        // cicha 3 and prosteradlo velk 1 cost 90, stored as 90 and shown as 90.0 with the date
        // 05.12.26.
        wash(tab, "cicha", "3", "prosteradlo velk", "1");

        assertNotNull(UiDriver.window(ui, InfoWashingWindow.class));
        assertEquals("2026-12-05 00:00:00 90", UiDriver.query("SELECT W_DATE || ' ' || W_PRICE FROM BC_WASHING"));
        assertEquals("05.12.26 90.0 cicha: 3, prosteradlo velk: 1\n", onScreen(tab));
        // OK resets the combo to 0.
        assertEquals(0, UiDriver.find(tab, ComboBox.class, "cicha").getValue());
    }

    /** Delete on the grid on screen, after a washing was saved. */
    @Test
    public void deleteRemovesTheChosenWashingWithItsItems() throws Exception {
        // The procedure creates its own id, so it is read back for the message and the count.
        MyUI ui = UiDriver.start("CALL BC_CREATE_WASHING('10, 11', '2, 2', TO_DATE('01.12.26'))");
        String id = UiDriver.query("SELECT WASHING_ID FROM BC_WASHING");
        HasComponents tab = UiDriver.tab(ui, "Washing");
        // A second washing is saved first, and row 0 is still the seeded one.
        wash(tab, "deka", "1");
        UiDriver.choose(tab, 0);
        UiDriver.find(tab, Button.class, "Delete").click();

        assertEquals("Washing with ID: " + id + " was succefuly deleted.\n",
                UiDriver.text(UiDriver.window(ui, InfoResultDeletingWindow.class)));
        // The washing is gone with both its items; the one item left is deka's.
        assertEquals("0 1", UiDriver.query("SELECT (SELECT COUNT(*) FROM BC_WASHING WHERE WASHING_ID = " + id + ") || ' '"
                + " || (SELECT COUNT(*) FROM BC_WASHING_ITEM) FROM dual"));
        // The pattern drops the date and the .0, so deka 1 costs 50.
        assertEquals("50 deka: 1\n", onScreen(tab).replaceAll("\\S+ (\\d+)\\.0", "$1"));
    }

    /** A combo changed to another count, or back to 0; and none of them can be left empty. */
    @Test
    public void aChangedComboCountsWithItsLaterCount() throws Exception {
        HasComponents tab = UiDriver.tab(UiDriver.start(), "Washing");
        // The combos sit in columns under one layout, and none lets the user choose no count.
        for (Component column : (HasComponents) UiDriver.find(tab, ComboBox.class, "cicha").getParent().getParent()) {
            ((HasComponents) column).forEach(combo -> assertFalse(((ComboBox) combo).isNullSelectionAllowed()));
        }
        UiDriver.find(tab, ComboBox.class, "cicha").setValue(3);
        UiDriver.find(tab, ComboBox.class, "rucnik").setValue(4);
        // Only the last counts hold: cicha 5 and uterka 2 give 110, and rucnik, set back to 0, is
        // left out of the list.
        wash(tab, "uterka", "2", "cicha", "5", "rucnik", "0");

        assertEquals("110", UiDriver.query("SELECT W_PRICE FROM BC_WASHING"));
        assertEquals("cicha: 5, uterka: 2", UiDriver.query("SELECT LIST_STUFF FROM BC_WASHING_REPORT"));
    }

    /** After OK and after Reset, the next washing carries only its own items. */
    @Test
    public void aWashingCarriesOnlyItsOwnItems() throws Exception {
        HasComponents tab = UiDriver.tab(UiDriver.start(), "Washing");
        wash(tab, "cicha", "3");
        wash(tab, "deka", "1");
        UiDriver.find(tab, ComboBox.class, "rucnik").setValue(4);
        UiDriver.find(tab, Button.class, "Reset").click();
        // Reset also puts the combo back to 0.
        assertEquals(0, UiDriver.find(tab, ComboBox.class, "rucnik").getValue());
        wash(tab, "osuska", "1");

        // Each washing costs only its own items: cicha 3 is 60, deka 1 is 50, osuska 1 is 15, and
        // the rucnik set before Reset adds nothing.
        assertEquals("60 cicha: 3\n50 deka: 1\n15 osuska: 1\n", onScreen(tab).replaceAll("\\S+ (\\d+)\\.0", "$1"));
    }
}
