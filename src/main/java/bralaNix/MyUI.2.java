/*
 * A Vaadin web UI with four tabs backed by an Oracle database: recording guest stays, logging
 * linen washing, recording purchases, and listing stays between two dates. On start, init first
 * builds the JDBC connection pool, then fills the combo boxes and runs the loaders that query
 * database views and assign fresh Grid fields, and only then lays out the tabs, which place those
 * grids. Each OK button inserts a row or calls a stored procedure, then reruns the matching loader
 * and swaps the old grid for the new one. The washing combos share state: their listeners append
 * to two parallel lists, which createWashingRow sends to the database and resetAll_tab2 clears.
 */
package bralaNix;

import com.vaadin.data.util.sqlcontainer.connection.SimpleJDBCConnectionPool;
import com.vaadin.annotations.Theme;
import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.data.util.BeanItemContainer;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.shared.ui.MarginInfo;
import com.vaadin.shared.ui.grid.ColumnResizeMode;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.DateField;
import com.vaadin.ui.Grid;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.OptionGroup;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Table;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.annotation.WebServlet;

/**
 * One instance serves each browser session, so every field below, including the lists and the
 * pool, belongs to that session's UI.
 */
@Theme("mytheme")
public class MyUI extends UI {



    /* Initialization of variables */
    private ArrayList<Integer> stuff_list_id = new ArrayList<>();
    /**
     * Works in parallel with stuff_list_id: entry i of each list describes one combo change, an
     * item id and the count chosen. Only the washing combo listeners add to them, and only
     * resetAll_tab2 empties them.
     */
    private ArrayList<Integer> stuff_list_count = new ArrayList<>();
    private ArrayList<Washing> listWashing = new ArrayList<>();
    /**
     * Shared by getLastTransactions and getReportsByDates; each loader clears it before refilling,
     * so whichever ran last owns its contents.
     */
    private ArrayList<DayReport> listLastTrans = new ArrayList<>();
    /**
     * Holds the choices 0 to 39 for every washing combo. initComboWashing fills it, and its first
     * element, 0, is the default count.
     */
    private ArrayList<Integer>  stuff_count = new ArrayList<>();
    private ArrayList<Purchases> listPurchases = new ArrayList<>();
    /*
    * GUI Layouts
    * */
    private final VerticalLayout layout = new VerticalLayout();
    /*
     * GUI components
     */

    /* vars of 1 tab*/
    private TextField name = new TextField("Name:");
    private TextField surname = new TextField("Surname:");
    /**
     * Item ids are ROOM_ID integers and captions are room names (see fillComboRooms), so getValue
     * returns the Integer id that createReport inserts.
     */
    private ComboBox combo = new ComboBox("Choose the room");
    private DateField dateFrom = new DateField("Date from");
    private DateField dateTo = new DateField("Date to");
    private TextField price = new TextField("Total price:");
    private OptionGroup curencyOption = new OptionGroup("Currency:");
    private OptionGroup paymentOption = new OptionGroup("Payment method:");
    private Button okBtn = new Button("OK");
    private Button resetBtn = new Button("Reset");
    private Table dayReport = null;

    /* Database */
    private SimpleJDBCConnectionPool connectionPool = null;

    /* vars of the main layout*/
    private TabSheet tabsheet = new TabSheet();
    /**
     * getPreviousMonth replaces this empty label with a new one, so it must run before init adds
     * previous_month to the layout.
     */
    private Label previous_month = new Label();

    /* vars of the 2 tab (vyber z DB) */
    private Button windowOpen = new Button("Open window");
    /* vars of info window 1 tab (report) */
    private InfoTransactionWindow transactionResult = null;
    private InfoWashingWindow washingResult = null;
    private InfoPurchaseWindow purchaseResult = null;
    private InfoFaultWindow faultResult = null;
    /* Combos 2 tab (Washing) */
    private ComboBox stuff1TF = new ComboBox("cicha");
    private ComboBox stuff2TF = new ComboBox("prosteradlo");
    private ComboBox stuff3TF = new ComboBox("prosteradlo velk");
    private ComboBox stuff4TF = new ComboBox("povlak na polstar");
    private ComboBox stuff5TF = new ComboBox("osuska");
    private ComboBox stuff6TF = new ComboBox("rucnik");
    private ComboBox stuff7TF = new ComboBox("uterka");
    private ComboBox stuff8TF = new ComboBox("chranic matrace");
    private ComboBox stuff9TF = new ComboBox("prehoz");
    private ComboBox stuff10TF = new ComboBox("ubrus.polstar");
    private ComboBox stuff11TF = new ComboBox("deka");
    private ComboBox stuff12TF = new ComboBox("potah na hauc");
    /* GUI components 2 tab (Washing) */
    private DateField washing_date = new DateField("Date:");
    private Button okBtn2 = new Button("OK");
    private Button resetBtn2 = new Button("Reset");
    /**
     * Rewritten by createWashingRow before each database call, so it shows the ids and counts that
     * were sent even if the call fails.
     */
    private Label lblInfo2 = new Label("Info: ");
    /* Table Washing */
    private Grid gridWashing = null;
    /* GUI components 3 tab (Purchase) */
    private DateField purchase_date = new DateField("Date:");
    private Button okBtn3 = new Button("OK");
    private Button resetBtn3 = new Button("Reset");
    private TextField purchase_price = new TextField("Price:");
    private ComboBox purchase_combo = new ComboBox("Vyberte ... ");
    private TextArea purchDescription = new TextArea("Descriprion");
    /**
     * Reassigned by every getPurchase call; the Purchase OK listener swaps the previous instance
     * out of purchaseLt2.
     */
    private Grid gridPurchase = null;
    /* GUI components 4 tab (Statistic with date from:  to:  ) */
    private Label stasticLbl = new Label("Statistics");
    private DateField stat_dateFrom = new DateField("Date from:");
    private DateField stat_dateTo = new DateField("Date to:");
    private Button okBtn4 = new Button("View statistic");
    private Button resetBtn4 = new Button("Reset");
    /**
     * Stays null until the first View statistic click, because only getReportsByDates assigns it.
     */
    private Grid gridStatistic = null;

    /*
     * INIT all layouts
     */
    private VerticalLayout reportLtLeft = new VerticalLayout();
    private VerticalLayout reportLtRight = new VerticalLayout();
    private HorizontalLayout reportLtAll = new HorizontalLayout();
    private HorizontalLayout purchaseLtAll = new HorizontalLayout();
    private HorizontalLayout washingLt = new HorizontalLayout();
    private VerticalLayout statisticLt = new VerticalLayout();

    /**
     * Assigned by getLastTransactions; init calls that method before it sets this grid's width, so
     * the field is not null there.
     */
    private Grid gridReport = null;


    /**
     * Order matters here. The pool must exist before any query, and the loaders must assign
     * gridReport, gridWashing, gridPurchase and previous_month before the layout code adds those
     * components.
     */
    @Override
    protected void init(VaadinRequest vaadinRequest) {

        setUpConnection();//set up pool connection to my Oracle DB and set it to <connectionPool> variable
        fillComboRooms();//fill combobox with rooms
        initComboWashing();//inti comboboxes of Washing
        getLastTransactions(); //get the transactions of the Last month
        getPreviousMonth();//get a summ profit of the last month
        getWashing();//get array list and fill it for Washing table
        fillComboPurchases();//filled combo
        getPurchase();//get array list and fill it for Purchase table

        // The login window is added on top of the tabs; the tabs are still built and set as
        // content below.
        LoginWindow wind = new LoginWindow();
        UI.getCurrent().addWindow(wind);

        layout.addComponent(tabsheet);
        HorizontalLayout nameLt = new HorizontalLayout();
        HorizontalLayout dateLt = new HorizontalLayout();
        HorizontalLayout btnLt = new HorizontalLayout();

        Label kontrola = new Label("TEST: ");
        // Reads the session attribute once, at init; String.valueOf prints "null" when the
        // attribute is absent, and the label does not update later.
        kontrola.setValue(String.valueOf(getSession().getAttribute("admin")));

        /* set default date value */
        dateFrom.setValue(new Date());
        dateTo.setValue(new Date());

        curencyOption.addItems("EUR", "CZK", "USD");
        paymentOption.addItems("Cash", "Card");

        /* Lambda in 2 button */
        okBtn.addClickListener(e -> {
            createReport();
            // Keep the old reference before reloading. getLastTransactions overwrites gridReport,
            // and replaceComponent needs the instance that is actually in the layout.
            Grid oldGrid = gridReport;
            getLastTransactions();
            // The new grid gets the same full width as the first one, because getLastTransactions
            // only sets column widths.
            gridReport.setWidth("100%");
            reportLtRight.replaceComponent(oldGrid, gridReport);
        });
        okBtn.addStyleName("friendly");
        resetBtn.addClickListener(e -> resetAll_tab1());
        resetBtn.addStyleName("danger");

        nameLt.addComponents(name, surname);
        dateLt.addComponents(dateFrom, dateTo);
        btnLt.addComponents(okBtn, resetBtn);

        nameLt.setSpacing(true); dateLt.setSpacing(true); btnLt.setSpacing(true);

        /* Tab layouts */
        /* 1 Day report tab */
        reportLtLeft.addComponents(nameLt, combo, dateLt, price, curencyOption, paymentOption, btnLt, kontrola);
        reportLtLeft.setMargin(true); reportLtLeft.setSpacing(true);
        // Valid only because getLastTransactions ran earlier in init and assigned a grid.
        gridReport.setWidth("100%");
        reportLtRight.setWidth("100%");
        reportLtRight.addComponents(gridReport, previous_month);
        reportLtRight.setMargin(true); reportLtRight.setSpacing(true);

        reportLtAll.addComponents(reportLtLeft, reportLtRight);
        reportLtAll.setMargin(true); reportLtAll.setSpacing(true);

        tabsheet.addTab(reportLtAll);
        tabsheet.getTab(reportLtAll).setCaption("Day report");
        tabsheet.getTab(reportLtAll).setVisible(true);

        /* 2 Washing tab */
        VerticalLayout column1WLt = new VerticalLayout();
        VerticalLayout column2WLt = new VerticalLayout();
        HorizontalLayout lblWLt = new HorizontalLayout();
        HorizontalLayout dateWLT = new HorizontalLayout();
        HorizontalLayout btnWLT = new HorizontalLayout();
        HorizontalLayout lblWTF = new HorizontalLayout();
        VerticalLayout stuff1VL = new VerticalLayout();
        VerticalLayout stuff2VL = new VerticalLayout();
        HorizontalLayout allLt = new HorizontalLayout();

        washing_date.setValue(new Date());//set def date
        dateWLT.addComponent(washing_date);
        // Items appear in two columns of six; the item ids the listeners record run from 10 for
        // stuff1TF to 21 for stuff12TF.
        stuff1VL.addComponents(stuff1TF, stuff2TF, stuff3TF, stuff4TF, stuff5TF, stuff6TF );
        stuff2VL.addComponents(stuff7TF, stuff8TF, stuff9TF, stuff10TF, stuff11TF, stuff12TF);
        allLt.addComponents(stuff1VL, stuff2VL);
        /* Lambda in 2 button Washing*/
        okBtn2.addClickListener(e -> {
            createWashingRow();
            // The old grid is captured first because getWashing assigns a new instance to
            // gridWashing.
            Grid oldGrid = gridWashing;
            gridWashing = null;
            getWashing();
            // Swaps the grid that is in column2WLt for the one just built from the database, so
            // the new washing row shows.
            column2WLt.replaceComponent(oldGrid, gridWashing);
        });
        okBtn2.addStyleName("friendly");
        resetBtn2.addClickListener(e -> resetAll_tab2());
        resetBtn2.addStyleName("danger");

        btnWLT.addComponents(okBtn2, resetBtn2);
        lblWTF.addComponent(lblInfo2);

        dateWLT.setSpacing(true); stuff1VL.setSpacing(true); stuff2VL.setSpacing(true);
        btnWLT.setSpacing(true); lblWTF.setSpacing(true);
        dateWLT.setMargin(new MarginInfo(false, true, true, true));
        stuff1VL.setMargin(new MarginInfo(false, true, false, true));
        stuff2VL.setMargin(new MarginInfo(false, true, false, true));
        btnWLT.setMargin(new MarginInfo(true, true, false, true));
        lblWTF.setMargin(new MarginInfo(true, true, false, true));

        column1WLt.addComponents(lblWLt, dateWLT, allLt, btnWLT, lblWTF);
        column2WLt.addComponent(gridWashing);

        washingLt.setMargin(true); washingLt.setSpacing(true); column2WLt.setMargin(true); column2WLt.setSpacing(true);
        washingLt.addComponents(column1WLt, column2WLt);

        tabsheet.addTab(washingLt);
        tabsheet.getTab(washingLt).setCaption("Washing");
        tabsheet.getTab(washingLt).setVisible(true);

        /* 3 Purchase tab */
        VerticalLayout purchaseLt1 = new VerticalLayout();
        HorizontalLayout btnPLt = new HorizontalLayout();
        VerticalLayout purchaseLt2 = new VerticalLayout();

        purchase_date.setValue(new Date());
        /* Lambda button OK Purchase*/
        okBtn3.addClickListener(e -> {
            createPurchase();
            // Same swap pattern as the other tabs: keep the placed grid, reload, then replace it
            // in purchaseLt2.
            Grid oldGrid = gridPurchase;
            getPurchase();
            purchaseLt2.replaceComponent(oldGrid, gridPurchase);
        });
        resetBtn3.addClickListener(e -> {});
        okBtn3.addStyleName("friendly");
        resetBtn3.addStyleName("danger");

        btnPLt.addComponents(okBtn3, resetBtn3);
        btnPLt.setSpacing(true);
        purchaseLt1.addComponents(purchase_date, purchase_combo, purchase_price, purchDescription, btnPLt);
        purchaseLt1.setMargin(true);purchaseLt1.setSpacing(true);
        purchaseLt2.addComponent(gridPurchase);
        purchaseLt2.setMargin(true);purchaseLt2.setSpacing(true);

        purchaseLtAll.addComponents(purchaseLt1, purchaseLt2);
        purchaseLtAll.setMargin(true); purchaseLtAll.setSpacing(true);

        tabsheet.addTab(purchaseLtAll);
        tabsheet.getTab(purchaseLtAll).setCaption("Purchase");
        tabsheet.getTab(purchaseLtAll).setVisible(true);

        /* 4 Statistic*/

        HorizontalLayout statisticLabel = new HorizontalLayout();
        HorizontalLayout statisticDates = new HorizontalLayout();
        HorizontalLayout statisticBtn = new HorizontalLayout();
        HorizontalLayout statisticTable = new HorizontalLayout();

        stat_dateFrom.setValue(new Date());
        stat_dateTo.setValue(new Date());
        statisticLabel.addComponent(stasticLbl);
        statisticDates.addComponents(stat_dateFrom, stat_dateTo);

        /* Button event 4 */
        okBtn4.addClickListener(e -> {
            // Clearing first keeps a single statistics grid in the layout; without it, each click
            // would add another grid beside the old ones.
            statisticTable.removeAllComponents();
            getReportsByDates();
            // getReportsByDates always assigns gridStatistic, even after a failed query, so it is
            // not null here.
            gridStatistic.setSizeFull();
            statisticTable.addComponent(gridStatistic);
        });
        okBtn4.addStyleName("friendly");
        statisticBtn.addComponent(okBtn4);
        resetBtn4.addClickListener(e -> {});
        resetBtn4.addStyleName("danger");
        statisticBtn.addComponent(resetBtn4);
        statisticLt.addComponents(statisticLabel, statisticDates, statisticBtn, statisticTable);

        statisticLabel.setSpacing(true);
        statisticLabel.setMargin(new MarginInfo(true, true, false, true));
        statisticDates.setSpacing(true);
        statisticDates.setMargin(new MarginInfo(false, true, false, true));
        statisticBtn.setSpacing(true);
        statisticBtn.setMargin(new MarginInfo(false, true, true, true));

        statisticTable.setSpacing(true);
        statisticTable.setMargin(true);

        statisticLt.setSpacing(true);
        statisticLt.setMargin(true);

        tabsheet.addTab(statisticLt);
        tabsheet.getTab(statisticLt).setCaption("Statistics");
        tabsheet.getTab(statisticLt).setVisible(true);
        /*
        *   ADD to GUI content
        * */

        setContent(tabsheet);
    }

    /**
     * Maps every URL under the application to this UI class, with Vaadin's debug (non-production)
     * mode on.
     */
    @WebServlet(urlPatterns = "/*", name = "MyUIServlet", asyncSupported = true)
    @VaadinServletConfiguration(ui = MyUI.class, productionMode = false)
    public static class MyUIServlet extends VaadinServlet {
    }
    /*
    *
    *   METHODS
    *
    * */
    private void createReport(){
        // check if all fields filled - Sosolve!!!!!!

        String var_dateFrom = new SimpleDateFormat("dd.MM.yy").format(dateFrom.getValue());

        // Both dates use the same dd.MM.yy text form, for the dialog strings and for the TO_DATE
        // parameters below.
        String var_dateTo = new SimpleDateFormat("dd.MM.yy").format(dateTo.getValue());

        String strName = name.getValue() + " " + surname.getValue();
        String strDates = "from "+var_dateFrom +" to " + var_dateTo;
        // The chosen currency appears only in this display string. The insert below stores the
        // fixed currency id instead.
        String strPrice = price.getValue() + " " + curencyOption.getValue();
        String strRoom = String.valueOf(combo.getValue());
        String strPaidBy = String.valueOf(paymentOption.getValue());

        /* DB interaction */
        Connection conn = null;
        try{
            // A connection taken from the pool must go back on every path, so both the success
            // branch and the catch release it.
            conn = connectionPool.reserveConnection();
            // TO_DATE with one argument parses the text using the session's default date format,
            // so the dd.MM.yy strings must match that format.
            String insert = "INSERT INTO BC_DAY_REPORT(name, surname, date_from, date_to,price,paid_by,bc_rooms_room_id,bc_currency_currency_id)"
                    + "values(?, ?, TO_DATE(?),TO_DATE(?),?,?,?,?)";
            PreparedStatement stmt = conn.prepareStatement(insert);
            stmt.setString(1, name.getValue());
            stmt.setString(2, surname.getValue());
            stmt.setString(3, var_dateFrom);
            stmt.setString(4, var_dateTo);
            // For example, "120.5" gives 120.5. Text that is not a number throws
            // NumberFormatException, which the catch turns into the fault window.
            stmt.setDouble(5, Double.parseDouble(price.getValue()));
            stmt.setString(6, paymentOption.getValue().toString());
            // The cast yields the ROOM_ID that fillComboRooms stored as the item id. With no room
            // chosen, unboxing null throws NullPointerException, and the catch handles it.
            stmt.setInt(7, (Integer) combo.getValue());
            stmt.setInt(8, 101);// default index is 101
            stmt.executeUpdate();
            // Committing before the release makes the insert durable even when the pooled
            // connection does not auto-commit.
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);

            /* call result window */
            transactionResult = new InfoTransactionWindow(strName, strDates, strPrice, strRoom, strPaidBy);
            UI.getCurrent().addWindow(transactionResult);

        } catch (SQLException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }
        // Runs after both success and failure, so the form is cleared even when the insert did not
        // happen.
        resetAll_tab1();
    }
    /**
     * Inserts one purchase from the Purchase tab and shows a summary dialog. Unlike the other
     * create methods, it does not reset its form afterwards.
     */
    private void createPurchase(){
        // check if all fields filled -- SOLVE!!!!

        String var_datePurchase = new SimpleDateFormat("dd.MM.yy").format(purchase_date.getValue());

        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            // As in createReport, TO_DATE(?) relies on the session date format to read the
            // dd.MM.yy string.
            String insert = "  INSERT INTO BC_PURCHASE(P_DATE,P_PRICE,P_DESCRIPTION,TYPE_OF_PURCHASE_ID_TYPE_P) VALUES(TO_DATE(?),?,?,?)";
            PreparedStatement stmt = conn.prepareStatement(insert);
            stmt.setString(1, var_datePurchase);
            stmt.setDouble(2, Double.parseDouble(purchase_price.getValue()));
            stmt.setString(3, purchDescription.getValue());
            // The purchase type id comes from the item id set in fillComboPurchases; an empty
            // choice unboxes null and lands in the catch.
            stmt.setInt(4, (Integer) purchase_combo.getValue());
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);

            /* call result window */
            purchaseResult = new InfoPurchaseWindow(var_datePurchase, purchase_combo.getItemCaption(purchase_combo.getValue()),
                    purchase_price.getValue(), purchDescription.getValue());
            // The dialog shows the type caption rather than its id, through getItemCaption on the
            // selected id.
            UI.getCurrent().addWindow(purchaseResult);

        } catch (SQLException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }
    }
    /**
     * Sends the whole history of washing combo changes to the stored procedure as two
     * comma-separated strings plus a date, then clears the tab.
     */
    private void createWashingRow(){
        String var_date_wash = new SimpleDateFormat("dd.MM.yy").format(washing_date.getValue());

        // List.toString gives "[10, 12]"; removing the brackets gives "10, 12". With the counts
        // list "[3, 5]" this becomes "3, 5", and position i in one string pairs with position i in
        // the other.
        String formatedStringId = stuff_list_id.toString().replace("[", "").replace("]", "").trim();
        String formatedStringCount = stuff_list_count.toString().replace("[", "").replace("]", "").trim();

        // An item changed twice appears twice; for example, stuff1TF set to 3 and then 5 sends ids
        // "10, 10" and counts "3, 5".
        lblInfo2.setValue("Info: "+var_date_wash+", Price: "+"Washing things: "+ formatedStringId+" count: "+formatedStringCount);
        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            // A JDBC call statement executed through a PreparedStatement; the three placeholders
            // are the id string, the count string and the date text.
            String insert = "call BC_CREATE_WASHING(?,?,TO_DATE(?))";
            PreparedStatement stmt = conn.prepareStatement(insert);
            stmt.setString(1,formatedStringId );
            stmt.setString(2, formatedStringCount );
            stmt.setString(3, var_date_wash);
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            /* call result window */
            washingResult = new InfoWashingWindow();
            UI.getCurrent().addWindow(washingResult);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }
        // Runs after success and failure alike, so the recorded changes are discarded either way.
        resetAll_tab2();
    }

    /**
     * Rebuilds gridReport from the BC_GET_MONTH_REPORT view. It is called once from init and again
     * after each day-report insert.
     */
    private void getLastTransactions(){
        // Cleared first so a reload replaces the rows instead of appending duplicates;
        // getReportsByDates uses the same list.
        listLastTrans.clear();
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(" select * from BC_GET_MONTH_REPORT");
            while (rs.next()){
                /* "REPORT_ID", "DATE_REPORT", "NAME", "SURNAME", "DATE_FROM", "DATE_TO", "PRICE", "ROOM_NAME", "CUR_NAME", "PAID_BY"*/
                int report_id = rs.getInt("REPORT_ID");
                Date date_report = rs.getDate("DATE_REPORT");
                String name = rs.getString("NAME");
                String surname = rs.getString("SURNAME");
                Date date_from = rs.getDate("DATE_FROM");
                Date date_to = rs.getDate("DATE_TO");
                Double price = rs.getDouble("PRICE");
                String paid_by = rs.getString("PAID_BY");
                String curr_name = rs.getString("CUR_NAME");
                String room_name = rs.getString("ROOM_NAME");

                // Each call builds its own SimpleDateFormat, so the row dates display as dd.MM.yy,
                // like the input forms.
                String var_date_from = new SimpleDateFormat("dd.MM.yy").format(date_from);
                String var_date_to = new SimpleDateFormat("dd.MM.yy").format(date_to);
                String var_date_report = new SimpleDateFormat("dd.MM.yy").format(date_report);

                DayReport report = new DayReport(report_id, var_date_report, name, surname, var_date_from, var_date_to, price, paid_by, room_name, curr_name);
                listLastTrans.add(report);

            }
            stm.close();
            connectionPool.releaseConnection(conn);
            /* called in init layout method */
        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        /* Add the bean container to table */
        BeanItemContainer<DayReport> beans = new BeanItemContainer<DayReport>(DayReport.class);
        // If the query failed, the list is empty and an empty grid is still built, so callers
        // always receive a new gridReport.
        beans.addAll(listLastTrans);

        // Columns come from DayReport's bean properties, so the ids used in setColumnOrder and
        // getColumn must match those property names exactly.
        gridReport = new Grid("Last transactions", beans);
        // Lists all ten properties, which puts room_name right after surname instead of in the
        // query's column order.
        gridReport.setColumnOrder("reportId","dateReport","name","surname","room_name","dateFrom","dateTo","price","curr_name","paidBy");
        gridReport.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        gridReport.getColumn("reportId").setWidth(90);
        gridReport.getColumn("dateReport").setWidth(120);
        gridReport.getColumn("name").setWidth(120);
        gridReport.getColumn("surname").setWidth(120);
        gridReport.getColumn("room_name").setWidth(140);
        gridReport.getColumn("dateFrom").setWidth(120);
        gridReport.getColumn("dateTo").setWidth(120);
        gridReport.getColumn("price").setWidth(100);
        gridReport.getColumn("curr_name").setWidth(100);
        gridReport.getColumn("paidBy").setWidth(90);
    }
    /**
     * Rebuilds gridWashing from the BC_WASHING_REPORT view; init calls it, and so does the Washing
     * OK listener.
     */
    private void getWashing(){
        // Emptied before each load so repeated refreshes do not duplicate washing rows.
        listWashing.clear();
        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            String query = "SELECT * FROM BC_WASHING_REPORT";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while(rs.next()){
                // WASHING_ID, W_DATE, W_PRICE, LIST_STUFF
                int washing_id = rs.getInt("WASHING_ID");
                Date w_date = rs.getDate("W_DATE");
                Double w_price = rs.getDouble("W_PRICE");
                // LIST_STUFF arrives as one ready-made text value and is shown as it is in the
                // wStuffStr column.
                String w_stuff_str = rs.getString("LIST_STUFF");
                String var_w_date = new SimpleDateFormat("dd.MM.yy").format(w_date);
                Washing w = new Washing(washing_id, var_w_date, w_price, w_stuff_str);
                listWashing.add(w);
            }
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        // The grid is built even when the query failed, so the swap in the OK listener always has
        // a non-null replacement.
        BeanItemContainer<Washing> beans = new BeanItemContainer<Washing>(Washing.class);
        beans.addAll(listWashing);
        gridWashing = new Grid("Washing report", beans);
        gridWashing.setColumnOrder("washingId","wDate","wPrice","wStuffStr");
        gridWashing.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        // These are maximum widths, unlike gridReport, which sets fixed widths.
        gridWashing.getColumn("washingId").setMaximumWidth(90);
        gridWashing.getColumn("wDate").setMaximumWidth(120);
        gridWashing.getColumn("wPrice").setMaximumWidth(100);
        gridWashing.getColumn("wStuffStr").setMaximumWidth(400);

    }
    /**
     * Rebuilds gridPurchase from the BC_GET_PURCHASES view; it is called from init and after each
     * purchase insert.
     */
    private void getPurchase(){
        // Cleared so each reload shows the database's rows once.
        listPurchases.clear();
        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            String query = " select * from BC_GET_PURCHASES";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()){
                /* PURCHASE_ID, P_DATE, PRICE, DESCRIPTION,  NAME*/
                int purchase_id = rs.getInt("PURCHASE_ID");
                Date p_date = rs.getDate("P_DATE");
                Double p_price = rs.getDouble("PRICE");
                // NAME here holds the purchase type name, shown in the pName column.
                String p_name = rs.getString("NAME");
                String p_description = rs.getString("DESCRIPTION");

                String var_p_date = new SimpleDateFormat("dd.MM.yy").format(p_date);

                Purchases purch = new Purchases(purchase_id, var_p_date, p_price, p_name, p_description);
                listPurchases.add(purch);
            }
            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        BeanItemContainer<Purchases> beans = new BeanItemContainer<Purchases>(Purchases.class);
        beans.addAll(listPurchases);
        // Built even when the query fails, so purchaseLt2 always gets a grid to swap in.
        gridPurchase = new Grid("Purchases", beans);
        gridPurchase.setColumnOrder("purchId","pDate","pPrice","pName", "pDescription");
        gridPurchase.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        gridPurchase.getColumn("purchId").setMaximumWidth(100);
        gridPurchase.getColumn("pDate").setMaximumWidth(120);
        gridPurchase.getColumn("pPrice").setMaximumWidth(100);
        gridPurchase.getColumn("pName").setMaximumWidth(170);
        gridPurchase.getColumn("pDescription").setMaximumWidth(300);
    }

    /**
     * Loads the stays whose DATE_REPORT falls between the two Statistics dates and assigns a new
     * gridStatistic.
     */
    private void getReportsByDates(){
        // Shares listLastTrans with getLastTransactions. Clearing it here drops the month rows,
        // but gridReport already holds its own container.
        listLastTrans.clear();
        String var_dateFrom = new SimpleDateFormat("dd.MM.yy").format(stat_dateFrom.getValue());

        String var_dateTo = new SimpleDateFormat("dd.MM.yy").format(stat_dateTo.getValue());
        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            // BETWEEN includes both bounds, and each bound is TO_DATE applied to the dd.MM.yy
            // text, using the session date format.
            String query = "SELECT * FROM BC_GET_REPORT WHERE DATE_REPORT BETWEEN TO_DATE(?) AND TO_DATE(?)";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setString(1,var_dateFrom);
            stm.setString(2,var_dateTo);
            ResultSet rs = stm.executeQuery();
            while (rs.next()){
                /* "REPORT_ID", "DATE_REPORT", "NAME", "SURNAME", "DATE_FROM", "DATE_TO", "PRICE", "ROOM_NAME", "CUR_NAME", "PAID_BY"*/
                int report_id = rs.getInt("REPORT_ID");
                Date date_report = rs.getDate("DATE_REPORT");
                String name = rs.getString("NAME");
                String surname = rs.getString("SURNAME");
                Date date_from = rs.getDate("DATE_FROM");
                Date date_to = rs.getDate("DATE_TO");
                Double price = rs.getDouble("PRICE");
                String paid_by = rs.getString("PAID_BY");
                String curr_name = rs.getString("CUR_NAME");
                String room_name = rs.getString("ROOM_NAME");

                String var_date_from = new SimpleDateFormat("dd.MM.yy").format(date_from);
                String var_date_to = new SimpleDateFormat("dd.MM.yy").format(date_to);
                String var_date_report = new SimpleDateFormat("dd.MM.yy").format(date_report);

                DayReport report = new DayReport(report_id, var_date_report, name, surname, var_date_from, var_date_to, price, paid_by, room_name, curr_name);
                listLastTrans.add(report);

            }
            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        /* Add the bean container to table */
        BeanItemContainer<DayReport> beans = new BeanItemContainer<DayReport>(DayReport.class);
        beans.addAll(listLastTrans);

        // Uses the same DayReport columns as gridReport but caps widths with setMaximumWidth
        // instead of fixing them.
        gridStatistic = new Grid("Transactions", beans);
        gridStatistic.setColumnOrder("reportId","dateReport","name","surname","room_name","dateFrom","dateTo","price","curr_name","paidBy");
        gridStatistic.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        gridStatistic.getColumn("reportId").setMaximumWidth(90);
        gridStatistic.getColumn("dateReport").setMaximumWidth(120);
        gridStatistic.getColumn("name").setMaximumWidth(120);
        gridStatistic.getColumn("surname").setMaximumWidth(120);
        gridStatistic.getColumn("room_name").setMaximumWidth(140);
        gridStatistic.getColumn("dateFrom").setMaximumWidth(120);
        gridStatistic.getColumn("dateTo").setMaximumWidth(120);
        gridStatistic.getColumn("price").setMaximumWidth(100);
        gridStatistic.getColumn("curr_name").setMaximumWidth(100);
        gridStatistic.getColumn("paidBy").setMaximumWidth(90);

    }

    /**
     * Asks the database function BC_GET_MONTH_PROFIT for last month's total and replaces the
     * previous_month label with the result.
     */
    private void getPreviousMonth(){
        double month_profit = 0;

        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            // Arguments are the current month minus one and the current year; for example, in May
            // it calls the function with 4 and the current year. dual yields one row.
            String query = "SELECT BC_GET_MONTH_PROFIT((EXTRACT (month from SYSDATE))-1,EXTRACT (year from SYSDATE)) as result from dual";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            // If several rows arrived, the last one would win; with dual there is only one.
            while (rs.next()){
                month_profit = rs.getDouble("result");
            }
            stm.close();
            connectionPool.releaseConnection(conn);
            // Double concatenation keeps the decimal point; for example, 1250 becomes "Profit
            // previous month: 1250.0Kc".
            String res = "Profit previous month: "+ month_profit+"Kc";
            // A new Label object is created, so this only appears on screen because init adds
            // previous_month after this method has run. On a database error, the empty label
            // stays.
            previous_month = new Label(res);
            previous_month.setStyleName("h3");
        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
    }
    /**
     * Creates the pool that every query in this class reserves from, starting with 2 connections
     * and growing to at most 5. If construction throws, connectionPool stays null.
     */
    private void setUpConnection(){
        try{
            // Arguments are the driver class, JDBC URL, user, password, initial connection count
            // and maximum connection count.
            connectionPool = new SimpleJDBCConnectionPool("oracle.jdbc.OracleDriver",
                    "jdbc:oracle:thin:@db.example:1521:ee11",
                    "DB_USER",
                    "DB_PASSWORD", 2, 5);
        }catch (SQLException ev){
            ev.printStackTrace();
        }
    }

    /**
     * Loads each room as a combo item whose id is ROOM_ID and whose caption is its name; it is
     * called once, from init.
     */
    private void fillComboRooms(){
        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            String query = "SELECT ROOM_ID,NAME FROM BC_ROOMS";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()){
                int roomId = rs.getInt("ROOM_ID");
                String nameRoom = rs.getString("NAME");
                // The item id is the Integer room id, which is why createReport can cast
                // combo.getValue() to Integer.
                combo.addItem(roomId);
                combo.setItemCaption(roomId, nameRoom);
            }
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
    }
    /**
     * Fills the purchase type combo with ID_TYPE_P ids captioned by NAME_T_P; createPurchase reads
     * the id back.
     */
    private void fillComboPurchases(){
        Connection conn = null;
        try{
            conn = connectionPool.reserveConnection();
            String query = "SELECT ID_TYPE_P, NAME_T_P FROM BC_TYPE_OF_PURCHASE";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()){
                int typeId = rs.getInt("ID_TYPE_P");
                String nameType = rs.getString("NAME_T_P");
                // The Integer type id becomes the item, and setItemCaption supplies the visible
                // name.
                purchase_combo.addItem(typeId);
                purchase_combo.setItemCaption(typeId, nameType);
            }
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }
    /**
     * Prepares the twelve washing count combos: choices 0 to 39, fixed width, no empty choice,
     * default 0, and listeners that record each change.
     */
    private void initComboWashing(){

        // Appends to the field, so this method runs once per UI; a second call would double the
        // list of choices.
        for (int i = 0; i<40 ; i++){
            stuff_count.add(i);
        }
        // Every combo receives the same Integer values, so a selected value is always an Integer
        // between 0 and 39.
        stuff1TF.addItems(stuff_count);
        stuff2TF.addItems(stuff_count);
        stuff3TF.addItems(stuff_count);
        stuff4TF.addItems(stuff_count);
        stuff5TF.addItems(stuff_count);
        stuff6TF.addItems(stuff_count);
        stuff7TF.addItems(stuff_count);
        stuff8TF.addItems(stuff_count);
        stuff9TF.addItems(stuff_count);
        stuff10TF.addItems(stuff_count);
        stuff11TF.addItems(stuff_count);
        stuff12TF.addItems(stuff_count);

        // The width string has no unit; Vaadin reads a bare number as pixels.
        stuff1TF.setWidth("80");
        stuff2TF.setWidth("80");
        stuff3TF.setWidth("80");
        stuff4TF.setWidth("80");
        stuff5TF.setWidth("80");
        stuff6TF.setWidth("80");
        stuff7TF.setWidth("80");
        stuff8TF.setWidth("80");
        stuff9TF.setWidth("80");
        stuff10TF.setWidth("80");
        stuff11TF.setWidth("80");
        stuff12TF.setWidth("80");

        /* a count is always chosen: no empty choice */
        stuff1TF.setNullSelectionAllowed(false);
        stuff2TF.setNullSelectionAllowed(false);
        stuff3TF.setNullSelectionAllowed(false);
        stuff4TF.setNullSelectionAllowed(false);
        stuff5TF.setNullSelectionAllowed(false);
        stuff6TF.setNullSelectionAllowed(false);
        stuff7TF.setNullSelectionAllowed(false);
        stuff8TF.setNullSelectionAllowed(false);
        stuff9TF.setNullSelectionAllowed(false);
        stuff10TF.setNullSelectionAllowed(false);
        stuff11TF.setNullSelectionAllowed(false);
        stuff12TF.setNullSelectionAllowed(false);

        /* set default value */
        stuff1TF.setValue(stuff_count.iterator().next());
        // Defaults are set before the listeners are attached below, so the initial zeros are not
        // recorded as changes.
        stuff2TF.setValue(stuff_count.iterator().next());
        stuff3TF.setValue(stuff_count.iterator().next());
        stuff4TF.setValue(stuff_count.iterator().next());
        stuff5TF.setValue(stuff_count.iterator().next());
        stuff6TF.setValue(stuff_count.iterator().next());
        stuff7TF.setValue(stuff_count.iterator().next());
        stuff8TF.setValue(stuff_count.iterator().next());
        stuff9TF.setValue(stuff_count.iterator().next());
        stuff10TF.setValue(stuff_count.iterator().next());
        stuff11TF.setValue(stuff_count.iterator().next());
        stuff12TF.setValue(stuff_count.iterator().next());

        /* Value changed listener: add item and count to the ArrayLists, 0 too; the procedure keeps the later count */
        stuff1TF.addValueChangeListener(e ->{
            // The fixed ids run from 10 to 21 in combo order. Each change adds one id entry and
            // one count entry, so the two lists always stay the same length.
            stuff_list_id.add(10);
            stuff_list_count.add(Integer.parseInt(stuff1TF.getValue().toString()));
        });
        stuff2TF.addValueChangeListener(e -> {
            stuff_list_id.add(11);
            stuff_list_count.add(Integer.parseInt(stuff2TF.getValue().toString()));
        });
        stuff3TF.addValueChangeListener(e -> {
            stuff_list_id.add(12);
            stuff_list_count.add(Integer.parseInt(stuff3TF.getValue().toString()));
        });
        stuff4TF.addValueChangeListener(e -> {
            stuff_list_id.add(13);
            stuff_list_count.add(Integer.parseInt(stuff4TF.getValue().toString()));
        });
        stuff5TF.addValueChangeListener(e -> {
            stuff_list_id.add(14);
            stuff_list_count.add(Integer.parseInt(stuff5TF.getValue().toString()));
        });
        stuff6TF.addValueChangeListener(e -> {
            stuff_list_id.add(15);
            stuff_list_count.add(Integer.parseInt(stuff6TF.getValue().toString()));
        });
        stuff7TF.addValueChangeListener(e -> {
            stuff_list_id.add(16);
            stuff_list_count.add(Integer.parseInt(stuff7TF.getValue().toString()));
        });
        stuff8TF.addValueChangeListener(e -> {
            stuff_list_id.add(17);
            stuff_list_count.add(Integer.parseInt(stuff8TF.getValue().toString()));
        });
        stuff9TF.addValueChangeListener(e -> {
            stuff_list_id.add(18);
            stuff_list_count.add(Integer.parseInt(stuff9TF.getValue().toString()));
        });
        stuff10TF.addValueChangeListener(e -> {
            stuff_list_id.add(19);
            stuff_list_count.add(Integer.parseInt(stuff10TF.getValue().toString()));
        });
        stuff11TF.addValueChangeListener(e -> {
            stuff_list_id.add(20);
            stuff_list_count.add(Integer.parseInt(stuff11TF.getValue().toString()));
        });
        stuff12TF.addValueChangeListener(e -> {
            stuff_list_id.add(21);
            stuff_list_count.add(Integer.parseInt(stuff12TF.getValue().toString()));
        });



    }


    /* This method will clear all components of 1 tab*/
    private void resetAll_tab1(){
        // Restores the Day report form: both dates become today and every other input is cleared.
        dateFrom.setValue(new Date());
        dateTo.setValue(new Date());
        // Clearing the option groups and the room combo leaves them unset, so a later submit
        // without choosing them fails in createReport's catch.
        combo.clear();price.clear();name.clear();curencyOption.clear();paymentOption.clear();surname.clear();

    }
    /* Same as previous method in 2 tab*/
    private void resetAll_tab2(){
        // Restores the Washing tab after each createWashingRow call and when the Reset button is
        // pressed.
        washing_date.setValue(new Date());

        /* set default value */
        stuff1TF.setValue(stuff_count.iterator().next());
        // These resets go through the value change listeners, which may record 0 counts. That is
        // why the lists are cleared only after all twelve combos are set.
        stuff2TF.setValue(stuff_count.iterator().next());
        stuff3TF.setValue(stuff_count.iterator().next());
        stuff4TF.setValue(stuff_count.iterator().next());
        stuff5TF.setValue(stuff_count.iterator().next());
        stuff6TF.setValue(stuff_count.iterator().next());
        stuff7TF.setValue(stuff_count.iterator().next());
        stuff8TF.setValue(stuff_count.iterator().next());
        stuff9TF.setValue(stuff_count.iterator().next());
        stuff10TF.setValue(stuff_count.iterator().next());
        stuff11TF.setValue(stuff_count.iterator().next());
        stuff12TF.setValue(stuff_count.iterator().next());

        /* forget the selected washing items */
        stuff_list_id.clear();
        // Clearing both lists together keeps them the same length for the next createWashingRow
        // call.
        stuff_list_count.clear();
    }
}
