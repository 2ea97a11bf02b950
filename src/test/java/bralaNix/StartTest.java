/*
 * Checks what init builds from the database: four tabs in order, the login window over them, a
 * room combo of four rooms, and a Day report grid showing the seeded transaction with its room and
 * price as text.
 */
package bralaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vaadin.ui.ComboBox;
import com.vaadin.ui.TabSheet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StartTest {

    @Test
    public void initBuildsTheTabsFromTheDatabaseUnderTheLoginWindow() throws Exception {
        // REPORT_ID is left out, so the table supplies it.
        MyUI ui = UiDriver.start("INSERT INTO BC_DAY_REPORT(NAME, SURNAME, DATE_FROM, DATE_TO, PRICE, PAID_BY, BC_ROOMS_ROOM_ID, BC_CURRENCY_CURRENCY_ID)"
                + " VALUES ('Jan', 'Novak', SYSDATE, SYSDATE, 1200, 'Cash', 2, 101)");

        TabSheet tabs = UiDriver.find(ui, TabSheet.class, null);
        List<String> captions = new ArrayList<>();
        tabs.forEach(c -> captions.add(tabs.getTab(c).getCaption()));
        assertEquals("[Day report, Washing, Purchase, Statistics]", captions.toString());
        assertTrue(ui.getWindows().iterator().next() instanceof LoginWindow);

        ComboBox rooms = UiDriver.find(ui, ComboBox.class, "Choose the room");
        assertEquals(4, rooms.getItemIds().size());
        assertEquals("Room 2", rooms.getItemCaption(2));

        DayReport row = (DayReport) UiDriver.rows(UiDriver.tab(ui, "Day report")).get(0);
        assertEquals("Novak", row.getSurname());
        assertEquals("Room 2", row.getRoom());
        // Room id 2 becomes Room 2, and price 1200 with currency 101 becomes 1200 CZK.
        assertEquals("1200 CZK", row.getPrice());
    }
}
