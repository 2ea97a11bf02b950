/*
 * Drives the Statistics tab: choosing a month fills labels with month and year figures, and View
 * statistic lists the transactions of a period, from which a chosen row can be deleted. Rows are
 * seeded through report, so the transactions differ only in id, report date and price.
 */
package bralaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vaadin.ui.Button;
import com.vaadin.ui.DateField;
import com.vaadin.ui.Grid;
import com.vaadin.ui.HasComponents;
import com.vaadin.ui.InlineDateField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class StatisticsTest {

    /**
     * Insert text for one transaction paid in cash, in room 1 and currency 101; the report date is
     * given as dd.MM.yy text.
     */
    private static String report(int id, String dateReport, int price) {
        return DayReportTest.ROW + "(" + id + ", TO_DATE('" + dateReport + "'), 'Jan', 'Novak', SYSDATE, SYSDATE, " + price + ", 'Cash', 1, 101)";
    }

    /**
     * Report ids of the grid rows, in grid order, separated by spaces.
     */
    private static String ids(HasComponents tab) {
        StringBuilder ids = new StringBuilder();
        UiDriver.rows(tab).forEach(r -> ids.append(((DayReport) r).getReportId()).append(' '));
        return ids.toString().trim();
    }

    /**
     * Sets a period in November 2026, as months count from 0, and clicks View statistic.
     */
    private static void view(HasComponents tab, int fromDay, int toDay) {
        UiDriver.find(tab, DateField.class, "Date from:").setValue(new GregorianCalendar(2026, 10, fromDay).getTime());
        UiDriver.find(tab, DateField.class, "Date to:").setValue(new GregorianCalendar(2026, 10, toDay).getTime());
        UiDriver.find(tab, Button.class, "View statistic").click();
    }

    @Test
    public void pickingAMonthFillsTheMonthAndYearFigures() throws Exception {
        // November 2026 sums to 1000 + 500 = 1500 and October to 700, a difference of 800; net is
        // 1500 - 200 - 60 = 1240. The year 2026 gives 1000 + 500 + 700 = 2200, net 2200 - 200 - 60
        // = 1940; 2025 has only 400, with no costs.
        MyUI ui = UiDriver.start(report(1, "03.11.26", 1000), report(2, "30.11.26", 500), report(3, "31.10.26", 700),
                report(4, "15.06.25", 400), PurchaseTest.ROW + "(1, TO_DATE('12.11.26'), 200, 'Soap', 2)",
                "CALL BC_CREATE_WASHING('10', '3', TO_DATE('20.11.26'))");
        HasComponents tab = UiDriver.tab(ui, "Statistics");
        // Choosing a date in the month fills the labels; no button is clicked.
        UiDriver.find(tab, InlineDateField.class, "Select the month").setValue(new GregorianCalendar(2026, 10, 1).getTime());

        assertTrue(UiDriver.text(tab), UiDriver.text(tab).contains("Month profit is: 1500.0 CZK\n"
                + "Difference from the previous month: 800.0 CZK\n"
                + "The amount cost of purchases:200.0 CZK\n"
                + "The amount cost of washing: 60.0 CZK\n"
                + "The net profit: 1240 CZK\n"
                + "CZK: 1500\n"
                + "<hr />\n"
                + "The profit or this year: 2200.0 CZK\n"
                + "The NET profit or this year: 1940.0 CZK\n"
                + "The profit or previous year: 400.0 CZK\n"
                + "The NET profit or previous year: 400.0 CZK\n"));
    }

    /** Month 0 is December of the year before, so January's difference reaches across the year. */
    @Test
    public void theMonthBeforeJanuaryIsDecemberOfTheYearBefore() throws Exception {
        // January 2026 has 1000 and December 2025 has 600, so the difference is 400; the 5000 of
        // December 2026 must not be taken.
        MyUI ui = UiDriver.start(report(1, "20.12.25", 600), report(2, "20.12.26", 5000), report(3, "10.01.26", 1000));
        HasComponents tab = UiDriver.tab(ui, "Statistics");
        UiDriver.find(tab, InlineDateField.class, "Select the month").setValue(new GregorianCalendar(2026, 0, 1).getTime());

        assertTrue(UiDriver.text(tab).contains("Difference from the previous month: 400.0 CZK\n"));
        assertEquals("600", UiDriver.query("SELECT BC_GET_MONTH_PROFIT(0, 2026) FROM dual"));
    }

    @Test
    public void viewStatisticListsThePeriodAndDeletesAChosenRow() throws Exception {
        // The period 10 to 12 November takes ids 1 and 2; 9 and 13 November fall outside.
        MyUI ui = UiDriver.start(report(1, "10.11.26", 100), report(2, "12.11.26", 200), report(3, "13.11.26", 300),
                report(4, "09.11.26", 400));
        HasComponents tab = UiDriver.tab(ui, "Statistics");
        view(tab, 10, 12);
        assertEquals("1 2", ids(tab));

        // Row 1 is id 2; after the delete, the grid for the same period keeps only id 1.
        UiDriver.choose(tab, 1);
        UiDriver.find(tab, Button.class, "Delete transaction").click();
        assertEquals("1,3,4", UiDriver.query("SELECT GROUP_CONCAT(REPORT_ID ORDER BY REPORT_ID) FROM BC_DAY_REPORT"));
        assertEquals("1", ids(tab));

        // Reset sets both date fields to today.
        UiDriver.find(tab, Button.class, "Reset").click();
        String today = new SimpleDateFormat("dd.MM.yy").format(new Date());
        assertEquals(today, new SimpleDateFormat("dd.MM.yy").format(UiDriver.find(tab, DateField.class, "Date from:").getValue()));
        assertEquals(today, new SimpleDateFormat("dd.MM.yy").format(UiDriver.find(tab, DateField.class, "Date to:").getValue()));
    }

    /** A period of one day, viewed twice, a choice taken back, then a row deleted from it. */
    @Test
    public void aSingleDayViewedTwiceDeletesItsChosenRowOnce() throws Exception {
        MyUI ui = UiDriver.start(report(1, "11.11.26", 100), report(2, "12.11.26", 200), report(3, "13.11.26", 300));
        HasComponents tab = UiDriver.tab(ui, "Statistics");
        // A period of one day still takes that day's row, and viewing it twice does not list the
        // row twice.
        view(tab, 12, 12);
        view(tab, 12, 12);
        assertEquals("2", ids(tab));

        UiDriver.choose(tab, 0);
        // The button is disabled once the choice is taken back; choosing again then deletes only
        // id 2.
        UiDriver.find(tab, Grid.class, null).deselectAll();
        assertFalse(UiDriver.find(tab, Button.class, "Delete transaction").isEnabled());
        UiDriver.choose(tab, 0);
        UiDriver.find(tab, Button.class, "Delete transaction").click();
        assertEquals("1,3", UiDriver.query("SELECT GROUP_CONCAT(REPORT_ID ORDER BY REPORT_ID) FROM BC_DAY_REPORT"));
    }
}
