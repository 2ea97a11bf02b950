/*
 * Carries one day-report transaction as display values: an integer id and eight strings, all set
 * once by the constructor and only read back through getters. Grid rows are these beans, so the
 * tests read fields such as the surname, room and price from them.
 */
package bralaNix;

import java.io.Serializable;

/**
 * One transaction of the day report, as shown in the Day report and statistics grids. The dates
 * and the price with its currency are display text.
 */
public class DayReport implements Serializable {

    private int reportId;
    private String dateReport;
    private String name;
    private String surname;
    private String dateFrom;
    private String dateTo;
    /**
     * Amount and currency as one text, such as "1200 CZK" in StartTest.
     */
    private String price;
    private String paidBy;
    /**
     * The room's caption, such as "Room 2" or "Apartment", not its number.
     */
    private String room;

    public DayReport(int reportId, String dateReport, String name, String surname, String dateFrom, String dateTo, String price, String paidBy, String room) {
        this.reportId = reportId;
        this.dateReport = dateReport;
        this.name = name;
        this.surname = surname;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.price = price;
        this.paidBy = paidBy;
        this.room = room;
    }

    public int getReportId() {
        return reportId;
    }

    public String getDateReport() {
        return dateReport;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getPrice() {
        return price;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public String getRoom() {
        return room;
    }
}
