/*
 * Builds a four-tab web screen that records guest transactions, washing and purchases in a
 * database and shows profit figures, all through SQL statements, views and stored functions
 * reached over one pooled JDBC connection source. In init the pool is created first, then the
 * combos, grids and profit labels are loaded, and only then are the tabs laid out around those
 * already built components. Each data tab follows one cycle: OK inserts a row, Reset clears the
 * form, and a reload builds a new Grid from a fresh query and swaps it in place of the shown one.
 * Selecting a row writes its id into a label's text, which the Delete button parses back and
 * passes to a delete statement before the grid is reloaded the same way. The statistics tab runs
 * one query per label whenever a month is picked, and fills a period grid on each click of its
 * button.
 */
package bralaNix;

import com.vaadin.data.util.sqlcontainer.connection.SimpleJDBCConnectionPool;
import com.vaadin.annotations.Theme;
import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.data.Property;
import com.vaadin.data.util.BeanItemContainer;
import com.vaadin.event.SelectionEvent;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.shared.ui.MarginInfo;
import com.vaadin.shared.ui.datefield.Resolution;
import com.vaadin.shared.ui.grid.ColumnResizeMode;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.ComponentContainer;
import com.vaadin.ui.DateField;
import com.vaadin.ui.Grid;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.InlineDateField;
import com.vaadin.ui.Label;
import com.vaadin.ui.OptionGroup;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TextArea;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.servlet.annotation.WebServlet;

/**
 * Each instance backs one browser UI, so every field below is that UI's own state: its pool, its
 * cached rows and its components, all filled or wired during init.
 */
@Theme("valo")
public class MyUI extends UI {

    /**
     * Null until setUpConnection runs; every loader and statement method reserves a connection
     * from it and releases it again on both the success path and the catch path.
     */
    private SimpleJDBCConnectionPool connectionPool = null;
    /***
     * Arraylists section.******************************************************
     */
    private ArrayList<Integer> stuff_list_id = new ArrayList<>();
    /**
     * Parallel to stuff_list_id: each washing combo change appends one item id there and one count
     * here at the same index, and createWashingRow sends both lists joined as text.
     */
    private ArrayList<Integer> stuff_list_count = new ArrayList<>();
    /**
     * Rows read by getWashing; the list is cleared at the start of each load, so it holds only the
     * latest result.
     */
    private ArrayList<Washing> listWashing = new ArrayList<>();
    /**
     * Shared by getLastTransactions and getReportsByDates: each clears it and refills it with
     * DayReport rows, so after either call it holds only that call's rows.
     */
    private ArrayList<DayReport> listLastTrans = new ArrayList<>();
    /**
     * The counts 0 to 39 that initComboWashing fills and offers in all twelve washing combos; its
     * first element, 0, is the value those combos start at and are reset to.
     */
    private ArrayList<Integer> stuff_count = new ArrayList<>();
    /**
     * Rows read by getPurchase, cleared before each load.
     */
    private ArrayList<Purchases> listPurchases = new ArrayList<>();

    /**
     * Declaring main layout where all components will be situated.
     */
    private final VerticalLayout main_layout = new VerticalLayout();
    //creating tabsheet
    private TabSheet tabsheet = new TabSheet();
    //Windows for notification.
    private InfoResultDeletingWindow infoResult = null;
    /**
     * Each of these window fields, with infoResult above, keeps only the most recent notification
     * of its kind; a new window is built and added to the UI for every result rather than reused.
     */
    private InfoTransactionWindow transactionResult = null;
    private InfoWashingWindow washingResult = null;
    private InfoPurchaseWindow purchaseResult = null;
    private InfoFaultWindow faultResult = null;

    /**
     * Day report Part************************************************************
     */
    //Left part of the main tab***********************************************************
    private Label rep_LblLeft = new Label("Create new transaction");
    private Label rep_LblRight = new Label("Last transactions");
    private TextField rep_name = new TextField("Name:");
    private TextField rep_surname = new TextField("Surname:");
    private ComboBox rep_comboRoom = new ComboBox("Choose the room");
    private DateField rep_dateFrom = new DateField("Date from");
    private DateField rep_dateTo = new DateField("Date to");
    /**
     * Free text that createReport parses with Double.parseDouble, so 12.5 is accepted while 12,5
     * is rejected.
     */
    private TextField rep_TxtPrice = new TextField("Total price:");
    /**
     * Its value is appended to the price only for the confirmation window text; createReport
     * stores a fixed currency key in the row instead.
     */
    private OptionGroup rep_OptionCurrency = new OptionGroup("Currency:");
    private OptionGroup rep_OptionPayment = new OptionGroup("Payment method:");
    private Button rep_BtnOk = new Button("OK");
    private Button rep_BtnReset = new Button("Reset");
    //Right part of the main tab*********************************************************
    private Label rep_LblPrevMonth = new Label();
    /**
     * Besides the prompt, this label holds the selected row's REPORT_ID as text; the Delete
     * handler parses that text back, which works because Delete is enabled only while an id is
     * shown here.
     */
    private Label rep_LblDeleteInfo = new Label("For deleting choose row first");
    private Button rep_BtnDelete = new Button("Delete transaction");
    /**
     * Stays empty when getRepThisMonth's query fails; else getRepThisMonth builds it during init.
     */
    private Label rep_LblMonthProfit = new Label();
    /**
     * Washing part***************************************************************
     */

    //Left part of washing tab*******************************************************************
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
    private DateField wash_Date = new DateField("Date:");

    private Button wash_BtnOk = new Button("OK");
    private Button wash_BtnReset = new Button("Reset");
    /**
     * Null until getWashing builds it in init; each reload assigns a new Grid, and the old one is
     * swapped out of its layout through replaceGrid.
     */
    private Grid wash_Grid = null;

    private Label wash_Lbl = new Label("Add new washing report");
    private Label wash_LblTable = new Label("Washing report table");
    /**
     * Holds the selected WASHING_ID as text for the Delete handler, in the same way
     * rep_LblDeleteInfo holds a REPORT_ID.
     */
    private Label wash_LblDelete = new Label("For deleting choose row first");
    private Button wash_BtnDelete = new Button("Delete");

    /**
     * Purchase part***********************************************************
     */
    //Left part  of main tab
    private Label purch_LblLeft = new Label("Add new purchase");
    private Label purch_LblRight = new Label("Purchases table");
    private DateField purch_Date = new DateField("Date:");
    private Button purch_BtnOk = new Button("OK");
    private Button purch_BtnReset = new Button("Reset");
    private TextField purch_TxtPrice = new TextField("Price:");
    /**
     * Its items are ID_TYPE_P keys with the type names as captions, added by fillComboPurchases.
     */
    private ComboBox purch_Combo = new ComboBox("Vyberte ... ");
    private TextArea purch_TxtDescription = new TextArea("Descriprion");
    //Right part of main tab
    private Grid purch_Grid = null;
    private Button purch_delete = new Button("Delete purchase");
    /**
     * Holds the selected PURCHASE_ID as text while purch_delete is enabled.
     */
    private Label purch_LblDeleteInfo = new Label("For deleting choose row first");
    /***
     * Statistic part.*********************************************************
     */
    //Left part of the main tab.*************************************************

    private Label stat_LblLeft = new Label("General statistic of the each month");
    private Label stat_LblRight = new Label("Detailed statistic for the period");

    private DateField stat_dateFrom = new DateField("Date from:");
    private DateField stat_dateTo = new DateField("Date to:");
    private Button stat_BtnOk = new Button("View statistic");
    private Button stat_BtnReset = new Button("Reset");
    /**
     * Stays null until the first View statistic click; getReportsByDates builds a new grid on
     * every click.
     */
    private Grid stat_Grid = null;

    private InlineDateField stat_DateMonth = new InlineDateField("Select the month");
    /**
     * The helper queries write these labels inside their try blocks, so a failed query leaves the
     * old text, while the four year labels are set by getStatistic from returned values and show
     * 0.0 on failure.
     */
    private Label stat_LblMonthProfit = new Label();
    private Label stat_LblGetStatistic = new Label();
    private Label stat_LblCurrencyMonth = new Label();
    private Label stat_LblNetProfit = new Label();
    private Label stat_LblGetStatYear = new Label();
    private Label stat_LblGetParchases = new Label();
    private Label stat_LblGetWashing = new Label();
    private Label stat_LblGetStatPrevYear = new Label();
    private Label stat_LblGetYearNetProfit = new Label();
    private Label stat_LblGetPrevYearNetProfit = new Label();
    /**
     * Holds the selected transaction's REPORT_ID for stat_BtnDelete, as rep_LblDeleteInfo does on
     * the first tab.
     */
    private Label stat_LblDeleteInfo = new Label("For deleting choose row first");
    private Button stat_BtnDelete = new Button("Delete transaction");

    /***
     * DeclareLayouts for tabs.************************************************
     */
    private HorizontalLayout rep_LtAll = new HorizontalLayout();
    private HorizontalLayout purch_LtAll = new HorizontalLayout();
    private HorizontalLayout wash_Lt = new HorizontalLayout();
    private HorizontalLayout stat_Lt = new HorizontalLayout();
    /**
     * Null until getLastTransactions runs; every reload assigns a new Grid here, and the selection
     * listeners read this field when they fire, so they act on whichever grid it holds at that
     * moment.
     */
    private Grid gridReport = null;
    
/**
 * Loads all data before building any layout, because the grids and profit labels the layouts need
 * are created by those loaders; setUpConnection must come first since each loader reserves from
 * the pool.
 */
protected void init(VaadinRequest vaadinRequest){
       // Applied to every date field below, so their text and pickers follow English conventions.
       Locale locale = Locale.ENGLISH;
       
       //Setting db connection.
       setUpConnection();   
       //preapare rooms into combo
       fillComboRooms();
//       Fill the combo with washing stuff 
       initComboWashing();
//       Prepare last transaction
       getLastTransactions();
       //Initialazing rep_LblPrev.. 
       getRepPreviousMonth();
       getRepThisMonth();
       //Fill the grid with all washing report.
       getWashing();
       //prepare combo with purchases.
       fillComboPurchases();
       //prepare all purcheses.
       getPurchase();
       //LoginWindow to login.
       LoginWindow loginWindow = new LoginWindow();
       UI.getCurrent().addWindow(loginWindow);
       
       /**
        * TABSHEET*****************************************************************
        * 
        */ main_layout.addComponent(tabsheet);
        /*
        *Tab1---Day report.
        */
       VerticalLayout rep_LtLeft = new VerticalLayout();
       VerticalLayout rep_LtRight = new VerticalLayout();
       HorizontalLayout rep_LtName = new HorizontalLayout();
       HorizontalLayout rep_LtDate = new HorizontalLayout();
       HorizontalLayout rep_LtBtn = new HorizontalLayout();
       
//       Initialize date 
       rep_dateFrom.setLocale(locale);
       rep_dateTo.setLocale(locale);
       // Both booking dates start at today; rep_resetAll sets them back to today after each
       // submit.
       rep_dateFrom.setValue(new Date());
       rep_dateTo.setValue(new Date());
       //Initialize Labels 
       rep_LblLeft.setStyleName("h3");
       rep_LblRight.setStyleName("h3");
       //Initialize Options
       rep_OptionCurrency.addItems("EUR", "CZK", "USD");
       // The item ids are these strings themselves, so the chosen text, Cash or Card, is what
       // createReport stores as paid_by.
       rep_OptionPayment.addItems("Cash", "Card");
       //Initialize buttons
       rep_BtnOk.addStyleName("friendly");
       rep_BtnReset.addStyleName("danger");
       rep_BtnDelete.addStyleName("danger");
       // Delete stays disabled until a row is selected, because its handler parses
       // rep_LblDeleteInfo, which holds a number only while a row is chosen.
       rep_BtnDelete.setEnabled(false);
       
       //creating event on ok button 
        rep_BtnOk.addClickListener((Button.ClickListener & Serializable) e -> {
        	// createReport resets the form after both a successful insert and a caught failure, so
        	// each OK click ends with a blank form.
        	createReport();
            // The shown grid is kept before getLastTransactions overwrites gridReport; without
            // this reference replaceGrid could not find the old grid in its layout to put the new
            // one in its place.
            Grid rep_OldGrid = gridReport;
            getLastTransactions();
            replaceGrid(rep_OldGrid, gridReport);
        });

        rep_BtnReset.addClickListener((Button.ClickListener & Serializable) e -> {
        	rep_resetAll();
        });

        //Single row selection for deleting
        gridReport.setSelectionMode(Grid.SelectionMode.SINGLE);
        rep_BtnDelete.addClickListener((Button.ClickListener & Serializable) e -> {
            // Deletes by the id text in rep_LblDeleteInfo, then resets the label and disables
            // Delete before the reload, so no stale id remains once the new, unselected grid is
            // shown.
            deleteTransaction(Integer.parseInt(rep_LblDeleteInfo.getValue()));
            rep_LblDeleteInfo.setValue("For deleting choose row first");
            rep_BtnDelete.setEnabled(false);
            Grid rep_OldGrid = gridReport;
            getLastTransactions();
            replaceGrid(rep_OldGrid, gridReport);

        });
        //Adding listener
        gridReport.addSelectionListener((SelectionEvent.SelectionListener & Serializable) e -> {
            // In single selection mode the selected item id is the DayReport bean itself, since a
            // BeanItemContainer uses its beans as item ids.
            DayReport rep = (DayReport) gridReport.getSelectedRow();
            // A click on the chosen row takes the choice back, and Delete waits for a new one.
            if (rep == null) {
                rep_LblDeleteInfo.setValue("For deleting choose row first");
                rep_BtnDelete.setEnabled(false);
                return;
            }
            rep_LblDeleteInfo.setValue(String.valueOf(rep.getReportId()));
            rep_BtnDelete.setEnabled(true);
        });
        //Layouts customizing
        rep_LtName.addComponents(rep_name, rep_surname);
        rep_LtDate.addComponents(rep_dateFrom,rep_dateTo);
        rep_LtBtn.addComponents(rep_BtnOk,rep_BtnReset);
        //adding left side elements to layout
        rep_LtLeft.addComponents(rep_LblLeft,rep_LtName,rep_comboRoom,rep_LtDate,rep_TxtPrice,rep_OptionCurrency,rep_OptionPayment,rep_LtBtn);
        rep_LtRight.addComponents(rep_LblRight,gridReport,rep_LblDeleteInfo,rep_BtnDelete,rep_LblPrevMonth,rep_LblMonthProfit);                  
        rep_LtAll.addComponents(rep_LtLeft,rep_LtRight);                 
        
        //setting styles for layouts
        rep_LtName.setSpacing(true);
        rep_LtDate.setSpacing(true);
        rep_LtBtn.setSpacing(true);
        rep_LtLeft.setSpacing(true);
        rep_LtRight.setSpacing(true);
        rep_LtLeft.setSizeFull();               
        rep_LtLeft.setMargin(new MarginInfo(false, false, false, true));
        rep_LtRight.setSizeFull();
        rep_LtRight.setMargin(new MarginInfo(false, true, false, false));
        rep_LtAll.setSizeFull();
        rep_LtAll.setSpacing(true);
        rep_LtAll.setMargin(true);
        
        //adding layout to tabsheet
        tabsheet.addTab(rep_LtAll);
        tabsheet.getTab(rep_LtAll).setCaption("Day report");
        tabsheet.getTab(rep_LtAll).setVisible(true);

        /**
         * Tah2----Washing part.
         *
         */
        //Declare layouts for tab2.
        VerticalLayout wash_LtLeft = new VerticalLayout();
        VerticalLayout wash_LtRight = new VerticalLayout();
        HorizontalLayout wash_LtBtn = new HorizontalLayout();
        VerticalLayout wash_LtStuffLeft = new VerticalLayout();
        VerticalLayout wash_LtStuffRight = new VerticalLayout();
        HorizontalLayout wash_LtStuffAll = new HorizontalLayout();
       
        //Initialize date 
        wash_Date.setLocale(locale); 
        // Today is the default washing date; wash_resetAll restores it after each submission.
        wash_Date.setValue(new Date());
        //Initialize buttons
        wash_BtnOk.addStyleName("friendly");
        wash_BtnReset.addStyleName("danger");
        wash_BtnDelete.addStyleName("danger");
        //Initialize labels
        wash_Lbl.setStyleName("h3");
        wash_LblTable.setStyleName("h3");

        //creating event on ok button 
        wash_BtnOk.addClickListener((Button.ClickListener & Serializable) e -> {
            // createWashingRow ends by resetting the combos and clearing the id and count lists,
            // whether or not the call succeeded, as long as it returns normally.
            createWashingRow();
            Grid wash_OldGrid = wash_Grid;
            // wash_OldGrid already holds the shown grid, so clearing the field loses nothing;
            // getWashing assigns the new grid right after.
            wash_Grid = null;
            getWashing();
            replaceGrid(wash_OldGrid, wash_Grid);

        });

        wash_BtnReset.addClickListener((Button.ClickListener & Serializable) e -> {
            wash_resetAll();
        });

        // wash_Grid exists at this point only because getWashing ran earlier in init.
        wash_Grid.setSelectionMode(Grid.SelectionMode.SINGLE);
        // Like the day report listener, it reads wash_Grid when it fires, so its copies on
        // reloaded grids follow the grid currently shown.
        wash_Grid.addSelectionListener((SelectionEvent.SelectionListener & Serializable) e -> {
            Washing wash = (Washing) wash_Grid.getSelectedRow();
            if (wash == null) {
                wash_LblDelete.setValue("For deleting choose row first");
                wash_BtnDelete.setEnabled(false);
                return;
            }
            wash_LblDelete.setValue(String.valueOf(wash.getWashingId()));
            wash_BtnDelete.setEnabled(true);
        });

        // Disabled until a row is chosen, because the parse below needs an id in wash_LblDelete.
        wash_BtnDelete.setEnabled(false);
        wash_BtnDelete.addClickListener((Button.ClickListener & Serializable) e -> {
            // Passes the parsed WASHING_ID to deleteWashing, then clears the id text and disables
            // the button before reloading.
            deleteWashing(Integer.parseInt(wash_LblDelete.getValue()));
            wash_LblDelete.setValue("For deleting choose row first");
            wash_BtnDelete.setEnabled(false);
            Grid wash_OldGrid = wash_Grid;
            getWashing();
            replaceGrid(wash_OldGrid, wash_Grid);
        });

        //Layouts customizing
        wash_LtStuffLeft.addComponents(stuff1TF, stuff2TF, stuff3TF, stuff4TF, stuff5TF, stuff6TF);
        wash_LtStuffRight.addComponents(stuff7TF, stuff8TF, stuff9TF, stuff10TF, stuff11TF, stuff12TF);
        wash_LtStuffAll.addComponents(wash_LtStuffLeft, wash_LtStuffRight);
        wash_LtBtn.addComponents(wash_BtnOk, wash_BtnReset);
        //adding left side elements to layout
        wash_LtLeft.addComponents(wash_Lbl, wash_Date, wash_LtStuffAll, wash_LtBtn);
        wash_LtRight.addComponents(wash_LblTable, wash_Grid, wash_LblDelete, wash_BtnDelete);
        wash_Lt.addComponents(wash_LtLeft, wash_LtRight);

        //setting styles for layouts
        wash_LtStuffLeft.setSpacing(true);
        wash_LtStuffRight.setSpacing(true);
        wash_LtBtn.setSpacing(true);
        wash_LtLeft.setSpacing(true);
        wash_LtRight.setSpacing(true);
        wash_LtStuffLeft.setMargin(new MarginInfo(false, true, false, false));
        wash_LtStuffRight.setMargin(new MarginInfo(false, true, false, true));
        wash_LtBtn.setMargin(new MarginInfo(true, false, false, false));
        wash_LtLeft.setSizeFull();
        wash_LtLeft.setMargin(new MarginInfo(false, false, false, true));
        wash_LtRight.setSizeFull();
        wash_LtRight.setMargin(new MarginInfo(false, true, false, false));
        wash_Lt.setSizeFull();
        wash_Lt.setMargin(true);
        wash_Lt.setSpacing(true);

        //adding layout to tabsheet
        tabsheet.addTab(wash_Lt);
        tabsheet.getTab(wash_Lt).setCaption("Washing");
        tabsheet.getTab(wash_Lt).setVisible(true);

         /**
         * Tab3---Purchase part.
         *
         */
        //Declare layouts for tab3.
        VerticalLayout purch_LtLeft = new VerticalLayout();
        VerticalLayout purch_LtRight = new VerticalLayout();
        HorizontalLayout btnPLt = new HorizontalLayout();
        
        
        //Initialize date 
        purch_Date.setLocale(locale); 
        purch_Date.setValue(new Date());
        //Initialize buttons
        purch_BtnOk.addStyleName("friendly");
        purch_BtnReset.addStyleName("danger");
        purch_delete.addStyleName("danger");
        //Initialize labels.
        purch_LblLeft.setStyleName("h3");
        purch_LblRight.setStyleName("h3");
        
        
        //Buttons listeners.

        purch_BtnOk.addClickListener((Button.ClickListener & Serializable) e -> {
            // createPurchase resets the form whether the insert worked or not; the grid is
            // captured before getPurchase replaces purch_Grid, then swapped.
            createPurchase();
            Grid purch_OldGrid = purch_Grid;
            getPurchase();
            replaceGrid(purch_OldGrid, purch_Grid);
        });

        purch_BtnReset.addClickListener((Button.ClickListener & Serializable) e -> {
            purch_resetAll();
        });

        // purch_Grid was built by getPurchase earlier in init, so it is non-null here.
        purch_Grid.setSelectionMode(Grid.SelectionMode.SINGLE);
        purch_Grid.addSelectionListener((SelectionEvent.SelectionListener & Serializable) e -> {
            // The selected item id is a Purchases bean; null means the choice was cleared, and
            // Delete is disabled again.
            Purchases pur = (Purchases) purch_Grid.getSelectedRow();
            if (pur == null) {
                purch_LblDeleteInfo.setValue("For deleting choose row first");
                purch_delete.setEnabled(false);
                return;
            }
            purch_LblDeleteInfo.setValue(String.valueOf(pur.getPurchId()));
            purch_delete.setEnabled(true);
        });

        purch_delete.setEnabled(false);
        purch_delete.addClickListener((Button.ClickListener & Serializable) e -> {
            // Parses the PURCHASE_ID left in purch_LblDeleteInfo by the selection listener; the
            // button is enabled only while that label holds one.
            deletePurchase(Integer.parseInt(purch_LblDeleteInfo.getValue()));
            purch_LblDeleteInfo.setValue("For deleting choose row first");
            purch_delete.setEnabled(false);
            Grid purch_OldGrid = purch_Grid;
            getPurchase();
            replaceGrid(purch_OldGrid, purch_Grid);
        });
        //Layouts customizing   
        btnPLt.addComponents(purch_BtnOk, purch_BtnReset);
        //adding left side elements to layout
        purch_LtLeft.addComponents(purch_LblLeft, purch_Date, purch_Combo, purch_TxtPrice, purch_TxtDescription, btnPLt);
        purch_LtRight.addComponents(purch_LblRight, purch_Grid, purch_LblDeleteInfo, purch_delete);
        purch_LtAll.addComponents(purch_LtLeft, purch_LtRight);
       
        //setting styles for layouts
        btnPLt.setSpacing(true);
        purch_LtLeft.setSpacing(true);
        purch_LtRight.setSpacing(true);    
        purch_LtLeft.setSizeFull();
        purch_LtRight.setSizeFull();
        purch_LtLeft.setMargin(new MarginInfo(false, false, false, true));
        purch_LtRight.setMargin(new MarginInfo(false, true, false, false));
        purch_LtAll.setSizeFull();
        purch_LtAll.setSpacing(true);
        purch_LtAll.setMargin(true);
        //adding layout to tabsheet
        tabsheet.addTab(purch_LtAll);
        tabsheet.getTab(purch_LtAll).setCaption("Purchase");
        tabsheet.getTab(purch_LtAll).setVisible(true);
     
         /**
         * Tab4---Statistic part.
         *
         */
        //Declare layouts for tab4.
        VerticalLayout stat_partLeft = new VerticalLayout();
        VerticalLayout stat_partRight = new VerticalLayout();
        HorizontalLayout statisticDates = new HorizontalLayout();
        HorizontalLayout statisticBtn = new HorizontalLayout();
        HorizontalLayout statisticMonth = new HorizontalLayout();
        VerticalLayout stat_LTGeneralInfo = new VerticalLayout();
        
        //Initialize date
        stat_dateFrom.setLocale(locale);
        stat_dateTo.setLocale(locale);
        stat_DateMonth.setLocale(locale);
        stat_dateFrom.setValue(new Date());
        stat_dateTo.setValue(new Date());
        // Month resolution makes the inline picker choose a month rather than a day; getStatistic
        // then reads only its month and year.
        stat_DateMonth.setResolution(Resolution.MONTH);
        //Initialize labels
        stat_LblLeft.setStyleName("h3");
        stat_LblRight.setStyleName("h3");
       
        
      
        // Reset only sets the two period dates back to today; the shown period grid and the month
        // labels are left as they are.
        stat_BtnReset.addClickListener((Button.ClickListener & Serializable) e -> {
            stat_dateFrom.setValue(new Date());
            stat_dateTo.setValue(new Date());
        });

         //Initialize buttons
        stat_BtnReset.addStyleName("danger");
        stat_BtnOk.addStyleName("friendly");
        stat_BtnDelete.addStyleName("danger");
        // Registered once: each click on "View statistic" would otherwise add one more listener.
        stat_BtnDelete.addClickListener((Button.ClickListener & Serializable) event -> {
            // Parses the REPORT_ID that the stat grid's listener wrote into stat_LblDeleteInfo and
            // deletes it from the same table the day report tab lists.
            deleteTransaction(Integer.parseInt(stat_LblDeleteInfo.getValue()));
            stat_LblDeleteInfo.setValue("For deleting choose row first");
            stat_BtnDelete.setEnabled(false);
            // The period is viewed again, and this month's transactions are loaded again, without
            // the deleted row.
            stat_BtnOk.click();
            // The deleted row may also appear on the day report tab, so that grid is rebuilt and
            // swapped as well; rep_OldGrid is taken before getLastTransactions overwrites
            // gridReport.
            Grid rep_OldGrid = gridReport;
            getLastTransactions();
            replaceGrid(rep_OldGrid, gridReport);
        });

        stat_BtnOk.addClickListener((Button.ClickListener & Serializable) e -> {
            // On the first click no grid exists yet; on later clicks the old one is removed first,
            // so the period view never shows two grids.
            if (stat_Grid != null) {
                stat_partRight.removeComponent(stat_Grid);
            }
            // getReportsByDates assigns a new grid to stat_Grid, so every call below acts on that
            // new grid.
            getReportsByDates();
            stat_Grid.setSizeFull();
            // Adds the new grid together with the delete label and button, so those two come after
            // the grid in the right column.
            stat_partRight.addComponents(stat_Grid, stat_LblDeleteInfo, stat_BtnDelete);
            // A freshly built grid has no selection, so Delete starts disabled for it.
            stat_BtnDelete.setEnabled(false);
            stat_Grid.setSelectionMode(Grid.SelectionMode.SINGLE);
            // Each new stat grid gets its own listener here, because this tab replaces its grid
            // directly instead of going through replaceGrid.
            stat_Grid.addSelectionListener((SelectionEvent.SelectionListener & Serializable) event -> {
                DayReport stat = (DayReport) stat_Grid.getSelectedRow();
                if (stat == null) {
                    stat_LblDeleteInfo.setValue("For deleting choose row first");
                    stat_BtnDelete.setEnabled(false);
                    return;
                }
                stat_LblDeleteInfo.setValue(String.valueOf(stat.getReportId()));
                stat_BtnDelete.setEnabled(true);
            });
        });

        // Runs getStatistic on every month change; getStatistic reads the new value back from
        // stat_DateMonth itself.
        stat_DateMonth.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> getStatistic());
        //Layouts customizing
        statisticMonth.addComponent(stat_DateMonth);
        statisticDates.addComponents(stat_dateFrom, stat_dateTo);
        statisticBtn.addComponent(stat_BtnOk);
        stat_LTGeneralInfo.addComponents(stat_LblMonthProfit, stat_LblGetStatistic, stat_LblGetParchases, stat_LblGetWashing, stat_LblNetProfit, stat_LblCurrencyMonth);
        statisticBtn.addComponent(stat_BtnReset);
        //adding left side elements to layout
        stat_partLeft.addComponents(stat_LblLeft, statisticMonth, new Label("<hr />", Label.CONTENT_XHTML), stat_LTGeneralInfo,
                new Label("<hr />", Label.CONTENT_XHTML), stat_LblGetStatYear, stat_LblGetYearNetProfit,
                stat_LblGetStatPrevYear, stat_LblGetPrevYearNetProfit);
        stat_partRight.addComponents(stat_LblRight, statisticDates, statisticBtn);
        stat_Lt.addComponents(stat_partLeft, stat_partRight);
       
        //setting styles for layouts
        stat_LTGeneralInfo.setSpacing(true);
        statisticMonth.setSpacing(true);
        statisticBtn.setSpacing(true);
        statisticDates.setSpacing(true);
        stat_partLeft.setSpacing(true);
        stat_partRight.setSpacing(true);
        stat_partLeft.setWidth("500px");
        stat_partLeft.setMargin(new MarginInfo(false, false, false, true));
        stat_partRight.setSizeFull();
        stat_partRight.setMargin(new MarginInfo(false, true, false, false));
        stat_Lt.setSizeFull();
        stat_Lt.setSpacing(true);
        stat_Lt.setMargin(true);
        //adding layout to tabsheet
        tabsheet.addTab(stat_Lt);
        tabsheet.getTab(stat_Lt).setCaption("Statistics");
        tabsheet.getTab(stat_Lt).setVisible(true);

       
        // The tabsheet becomes the UI's content only after all four tabs are built.
        setContent(main_layout);
}
/**
 * Maps every path under the context to this UI class; productionMode false runs the framework in
 * debug mode.
 */
@WebServlet(urlPatterns = "/*",
    name = "MyUIServlet",
    asyncSupported = true)
@VaadinServletConfiguration(ui = MyUI.class,
productionMode = false)
public static class MyUIServlet extends VaadinServlet {
}
    /*------------------------------------------------------------------------------
     *  Methods section!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
     ------------------------------------------------------------------------------*/
/*
     * At first we prepair some methods for main functionality
     * */
    /**
     * createReport method.Report
     *
     * method for creating report.
     */
    private void createReport() {
        // Dates go to the database as dd.MM.yy text, so day 5 of month 3 becomes 05.03 followed by
        // the last two year digits; TO_DATE converts that text with no format mask, so it depends
        // on the session's default date format reading the same pattern.
        String var_dateFrom = new SimpleDateFormat("dd.MM.yy").format(rep_dateFrom.getValue());
        String var_dateTo = new SimpleDateFormat("dd.MM.yy").format(rep_dateTo.getValue());
        String strName = rep_name.getValue() + " " + rep_surname.getValue();
        String strDates = "from " + var_dateFrom + " to " + var_dateTo;
        String strPrice = rep_TxtPrice.getValue() + " " + rep_OptionCurrency.getValue();
        // String.valueOf turns an unchosen room into the text null without failing, and the window
        // shows the ROOM_ID, not the room's caption; only the cast at the insert rejects a missing
        // room.
        String strRoom = String.valueOf(rep_comboRoom.getValue());
        String strPaidBy = String.valueOf(rep_OptionPayment.getValue());

        // A room or a payment method that is not chosen, or a price that does not parse as a
        // double, opens the fault window, as an SQLException does.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String insert = "INSERT INTO BC_DAY_REPORT(name, surname, date_from, date_to,price,paid_by, bc_rooms_room_id,bc_currency_currency_id)"
                    + "values(?, ?, TO_DATE(?),TO_DATE(?),?,?,?,?)";

            PreparedStatement stmt = conn.prepareStatement(insert);
            stmt.setString(1, rep_name.getValue());
            stmt.setString(2, rep_surname.getValue());
            stmt.setString(3, var_dateFrom);
            stmt.setString(4, var_dateTo);
            // The price is parsed while the statement is being filled, so bad input fails before
            // anything is executed and the table is left unchanged.
            stmt.setDouble(5, Double.parseDouble(rep_TxtPrice.getValue()));
            stmt.setString(6, rep_OptionPayment.getValue().toString());
            // The cast unboxes the Integer item id that fillComboRooms added; with no room chosen
            // getValue is null and unboxing throws.
            stmt.setInt(7, (int) rep_comboRoom.getValue());
            // Every row gets the currency key 101; the chosen currency appears only in strPrice
            // for the window.
            stmt.setInt(8, 101);
            stmt.executeUpdate();
            // The change is committed explicitly before the statement is closed and the connection
            // is handed back to the pool.
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            // The window is built from the strings read before the insert, because rep_resetAll
            // runs next and clears the fields they came from.
            transactionResult = new InfoTransactionWindow(strName, strDates, strRoom, strPrice, strPaidBy);
            UI.getCurrent().addWindow(transactionResult);
            

        } catch (SQLException | NumberFormatException | NullPointerException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }
        
        // Runs after both paths, so an entry that failed must be typed again in full.
        rep_resetAll();
        
    }

    /**
     * createPurhase method.
     *
     * method for creating purchase.
     */
    private void createPurchase() {
        // The same dd.MM.yy text serves TO_DATE and is shown back in the purchase window.
        String var_datePurchase = new SimpleDateFormat("dd.MM.yy").format(purch_Date.getValue());
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String insert = "  INSERT INTO BC_PURCHASE(P_DATE,P_PRICE,P_DESCRIPTION,TYPE_OF_PURCHASE_ID_TYPE_P)"
                    + " VALUES(TO_DATE(?),?,?,?)";
            PreparedStatement stmt = conn.prepareStatement(insert);
            stmt.setString(1, var_datePurchase);
            // Parsed before execute, so a price that is not a number leaves BC_PURCHASE unchanged.
            stmt.setDouble(2, Double.parseDouble(purch_TxtPrice.getValue()));
            stmt.setString(3, purch_TxtDescription.getValue());
            // The combo items are ID_TYPE_P keys from fillComboPurchases. No type chosen opens the
            // fault window.
            stmt.setInt(4, (int) purch_Combo.getValue());
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            // getItemCaption turns the chosen ID_TYPE_P back into its type name for the window;
            // price and description are read again from the fields, which still hold them because
            // purch_resetAll has not run yet.
            purchaseResult = new InfoPurchaseWindow(var_datePurchase, purch_Combo.getItemCaption(purch_Combo.getValue()), purch_TxtPrice.getValue(), purch_TxtDescription.getValue());
            UI.getCurrent().addWindow(purchaseResult);

        } catch (SQLException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }
        // Runs on both paths, clearing the date, type, price and description together.
        purch_resetAll();
    }
/**
     * createWashingRow method.
     *
     * method for creating washing record.
     */
    private void createWashingRow() {
        // The date goes as dd.MM.yy text to TO_DATE inside the call, just as in the inserts.
        String var_date_wash = new SimpleDateFormat("dd.MM.yy").format(wash_Date.getValue());

        // ArrayList.toString gives [10, 11] for ids 10 and 11; removing the brackets leaves 10,
        // 11, and the counts become for example 3, 2, so the procedure gets two comma-separated
        // lists whose positions match.
        String formatedStringId = stuff_list_id.toString().replace("[", "").replace("]", "").trim();
        String formatedStringCount = stuff_list_count.toString().replace("[", "").replace("]", "").trim();

        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            // The procedure call runs through executeUpdate like the plain inserts and is
            // committed in the same way.
            String insert = "call BC_CREATE_WASHING(?,?,TO_DATE(?))";
            PreparedStatement stmt = conn.prepareStatement(insert);

            stmt.setString(1, formatedStringId);
            stmt.setString(2, formatedStringCount);
            stmt.setString(3, var_date_wash);
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            washingResult = new InfoWashingWindow();
            UI.getCurrent().addWindow(washingResult);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }

        // Resetting sets every combo back to 0 and then forgets the chosen items.
        wash_resetAll();

    }

    /***************************************************************************
     * Deleting section.
     *
     *
     *
     * method for deleting purchases.
     */
    private void deletePurchase(int id) {

        // The id comes from the purchase grid's selection by way of purch_LblDeleteInfo, so it is
        // a PURCHASE_ID that the grid displayed.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String delete = " DELETE FROM BC_PURCHASE WHERE PURCHASE_ID = ?";
            PreparedStatement stmt = conn.prepareStatement(delete);
            stmt.setInt(1, id);
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            infoResult = new InfoResultDeletingWindow("Purchase with ID: " + id + " was succefuly deleted.");
            UI.getCurrent().addWindow(infoResult);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }

    }

    /**
     * method for deleting washing.
     */
    private void deleteWashing(int id) {

        // Deletion runs in the BC_DELETE_WASHING procedure rather than a DELETE statement, called
        // with a WASHING_ID taken from wash_Grid.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String delete = "CALL BC_DELETE_WASHING(?)";
            PreparedStatement stmt = conn.prepareStatement(delete);
            stmt.setInt(1, id);
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            infoResult = new InfoResultDeletingWindow("Washing with ID: " + id + " was succefuly deleted.");
            UI.getCurrent().addWindow(infoResult);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }

    }

    /**
     * method for deleting transaction.
     */
    private void deleteTransaction(int id) {

        // Shared by the day report tab and the statistics tab; both pass a REPORT_ID parsed from
        // their own delete label.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String delete = " DELETE FROM BC_DAY_REPORT WHERE REPORT_ID = ?";
            PreparedStatement stmt = conn.prepareStatement(delete);
            stmt.setInt(1, id);
            stmt.executeUpdate();
            conn.commit();
            stmt.close();
            connectionPool.releaseConnection(conn);
            infoResult = new InfoResultDeletingWindow("Report with ID: " + id + " was succefuly deleted.");
            UI.getCurrent().addWindow(infoResult);

        } catch (SQLException e) {
            e.printStackTrace();
            connectionPool.releaseConnection(conn);
            faultResult = new InfoFaultWindow();
            UI.getCurrent().addWindow(faultResult);
        }

    }

    /***************************************************************************
     * Section for filling and creating new grid.
     */

    /**
     * getLastTransactions method; method for creating new transaction reports.
     * and filling.
     */
    private void getLastTransactions() {
        // Clears first, so a reload never appends to earlier rows; a failed query leaves the list
        // empty or partly filled, and the grid is still built below, so gridReport is never left
        // null after this call.
        listLastTrans.clear();
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            Statement stm = conn.createStatement();
            // Rows are taken in the order the view returns them; each date is formatted to
            // dd.MM.yy text because DayReport receives its dates as strings.
            ResultSet rs = stm.executeQuery(" select * from BC_GET_MONTH_REPORT");

            while (rs.next()) {
                int report_id = rs.getInt("REPORT_ID");
                Date date_report = rs.getDate("DATE_REPORT");
                String name = rs.getString("NAME");
                String surname = rs.getString("SURNAME");
                Date date_from = rs.getDate("DATE_FROM");
                Date date_to = rs.getDate("DATE_TO");
                String price = rs.getString("PRICE_CUR");
                String paid_by = rs.getString("PAID_BY");
                String room_name = rs.getString("ROOM_NAME");
                String var_date_from = new SimpleDateFormat("dd.MM.yy").format(date_from);
                String var_date_to = new SimpleDateFormat("dd.MM.yy").format(date_to);
                String var_date_report = new SimpleDateFormat("dd.MM.yy").format(date_report);

                DayReport report = new DayReport(report_id, var_date_report, name, surname, var_date_from, var_date_to, price, paid_by, room_name);

                listLastTrans.add(report);
            }

            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        // A new container and grid are made on every load; the callers swap the grid into the
        // layout through replaceGrid, except during init, where the layout is built afterwards.
        BeanItemContainer<DayReport> beans = new BeanItemContainer<>(DayReport.class);
        beans.addAll(listLastTrans);
        gridReport = new Grid(beans);
        // Column ids are DayReport bean property names, so each must match one of its getters;
        // Column.setWidth takes pixels.
        gridReport.setColumnOrder("reportId", "dateReport", "name", "surname", "room", "dateFrom", "dateTo", "price", "paidBy");
        gridReport.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        gridReport.getColumn("reportId").setWidth(90);
        gridReport.getColumn("dateReport").setWidth(120);
        gridReport.getColumn("name").setWidth(120);
        gridReport.getColumn("surname").setWidth(120);
        gridReport.getColumn("room").setWidth(100);
        gridReport.getColumn("dateFrom").setWidth(120);
        gridReport.getColumn("dateTo").setWidth(120);
        gridReport.getColumn("price").setWidth(100);
        gridReport.getColumn("paidBy").setWidth(90);

    }

    /**
     * method for creating new washing report grid.
     */
    private void getWashing() {
        // Cleared before reading, as in getLastTransactions; the grid below is built even when the
        // query fails.
        listWashing.clear();

        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT * FROM BC_WASHING_REPORT";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()) {
                int washing_id = rs.getInt("WASHING_ID");
                Date w_date = rs.getDate("W_DATE");
                // getDouble yields 0 for a NULL price, as JDBC defines.
                Double w_price = rs.getDouble("W_PRICE");
                // LIST_STUFF arrives as one finished text and is shown unchanged in the wStuffStr
                // column.
                String w_stuff_str = rs.getString("LIST_STUFF");

                String var_w_date = new SimpleDateFormat("dd.MM.yy").format(w_date);
                Washing w = new Washing(washing_id, var_w_date, w_price, w_stuff_str);
                listWashing.add(w);
            }

            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        BeanItemContainer<Washing> beans = new BeanItemContainer<>(Washing.class);
        beans.addAll(listWashing);
        wash_Grid = new Grid(beans);
        wash_Grid.setColumnOrder("washingId", "wDate", "wPrice", "wStuffStr");
        wash_Grid.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        // Maximum widths cap these columns, unlike the fixed widths of the two report grids.
        wash_Grid.getColumn("washingId").setMaximumWidth(90);
        wash_Grid.getColumn("wDate").setMaximumWidth(120);
        wash_Grid.getColumn("wPrice").setMaximumWidth(100);
        wash_Grid.getColumn("wStuffStr").setMaximumWidth(400);

    }

    /**
     * method for creating purchases grid.
     */
    private void getPurchase() {
        // Same shape as getWashing: cleared before reading, and the grid is built from whatever
        // was read, even after a failure.
        listPurchases.clear();

        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = " select * from BC_GET_PURCHASES";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()) {
                int purchase_id = rs.getInt("PURCHASE_ID");
                Date p_date = rs.getDate("P_DATE");
                Double p_price = rs.getDouble("PRICE");
                String p_name = rs.getString("NAME");
                String p_description = rs.getString("DESCRIPTION");
                String var_p_date = new SimpleDateFormat("dd.MM.yy").format(p_date);
                Purchases purch = new Purchases(purchase_id, var_p_date, p_price, p_name, p_description);
                listPurchases.add(purch);
            }

            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        BeanItemContainer<Purchases> beans = new BeanItemContainer<>(Purchases.class);
        beans.addAll(listPurchases);
        purch_Grid = new Grid(beans);
        purch_Grid.setColumnOrder("purchId", "pDate", "pPrice", "pName", "pDescription");
        purch_Grid.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        purch_Grid.getColumn("purchId").setMaximumWidth(100);
        purch_Grid.getColumn("pDate").setMaximumWidth(120);
        purch_Grid.getColumn("pPrice").setMaximumWidth(100);
        purch_Grid.getColumn("pName").setMaximumWidth(170);
        purch_Grid.getColumn("pDescription").setMaximumWidth(300);

    }

    /**
     * method for filling grid by chosen dates.
     */
    private void getReportsByDates() {
        // Clearing stat_Grid and listLastTrans first means this load replaces whatever either this
        // method or getLastTransactions left in the shared list.
        stat_Grid = null;
        listLastTrans.clear();
        //Variables.
        // The same "dd.MM.yy" and mask-less TO_DATE rule applies as for the inserts.
        String var_dateFrom = new SimpleDateFormat("dd.MM.yy").format(stat_dateFrom.getValue());
        String var_dateTo = new SimpleDateFormat("dd.MM.yy").format(stat_dateTo.getValue());

        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            // BETWEEN includes both converted bounds, so a from-date later than the to-date
            // matches no rows.
            String query = "SELECT * FROM BC_GET_REPORT WHERE DATE_REPORT BETWEEN TO_DATE(?) AND TO_DATE(?)";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setString(1, var_dateFrom);
            stm.setString(2, var_dateTo);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                int report_id = rs.getInt("REPORT_ID");
                Date date_report = rs.getDate("DATE_REPORT");
                String name = rs.getString("NAME");
                String surname = rs.getString("SURNAME");
                Date date_from = rs.getDate("DATE_FROM");
                Date date_to = rs.getDate("DATE_TO");
                String price = rs.getString("PRICE_CUR");
                String paid_by = rs.getString("PAID_BY");
                String room_name = rs.getString("ROOM_NAME");
                String var_date_from = new SimpleDateFormat("dd.MM.yy").format(date_from);
                String var_date_to = new SimpleDateFormat("dd.MM.yy").format(date_to);
                String var_date_report = new SimpleDateFormat("dd.MM.yy").format(date_report);

                DayReport report = new DayReport(report_id, var_date_report, name, surname, var_date_from, var_date_to, price, paid_by, room_name);

                listLastTrans.add(report);
            }

            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }
        BeanItemContainer<DayReport> beans = new BeanItemContainer<>(DayReport.class);
        beans.addAll(listLastTrans);
        // Unlike gridReport this grid carries the caption Transactions; its column order and
        // widths match the day report grid.
        stat_Grid = new Grid("Transactions", beans);
        stat_Grid.setColumnOrder("reportId", "dateReport", "name", "surname", "room", "dateFrom", "dateTo", "price", "paidBy");
        stat_Grid.setColumnResizeMode(ColumnResizeMode.ANIMATED);
        stat_Grid.getColumn("reportId").setWidth(90);
        stat_Grid.getColumn("dateReport").setWidth(120);
        stat_Grid.getColumn("name").setWidth(120);
        stat_Grid.getColumn("surname").setWidth(120);
        stat_Grid.getColumn("room").setWidth(100);
        stat_Grid.getColumn("dateFrom").setWidth(120);
        stat_Grid.getColumn("dateTo").setWidth(120);
        stat_Grid.getColumn("price").setWidth(100);
        stat_Grid.getColumn("paidBy").setWidth(90);

    }

    /**
     * method for showing a grid that a loader has just built in the place of the shown one, with
     * the shown one's selection listener.
     */
    private void replaceGrid(Grid shown, Grid built) {
        // The caller must capture shown before reloading, since it has to be the grid still in the
        // layout. Every selection listener on it is copied to the new grid; because those
        // listeners read the grid field, which the caller has already pointed at the new grid,
        // they report the new grid's selection. The parent cast works because each grid sits
        // directly in a VerticalLayout, and replaceComponent puts the new grid in the old one's
        // place.
        shown.getListeners(SelectionEvent.class).forEach(l -> built.addSelectionListener((SelectionEvent.SelectionListener) l));
        ((ComponentContainer) shown.getParent()).replaceComponent(shown, built);
    }

    /**
     *
     *
     * method for creating general month profit for previous month.
     */
    private void getRepPreviousMonth() {
        //variables
        double month_profit = 0;

        // month_profit stays 0 if dual returns no row, and getDouble gives 0 for NULL; a result of
        // 1250 prints as Previous month: 1250.0 CZK, since a double is shown with a decimal point.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            // The month argument is the current month minus 1 with the current year. In January
            // this passes month 0, which BC_GET_MONTH_PROFIT reads as December of the year before.
            String query = "SELECT BC_GET_MONTH_PROFIT((EXTRACT (month from SYSDATE))-1,EXTRACT (year from SYSDATE)) as result from dual";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()) {
                month_profit = rs.getDouble("result");
            }
            stm.close();
            connectionPool.releaseConnection(conn);
            String res = "Previous month: " + month_profit + " CZK";
            // Assigning a new Label works only because init calls this before the field is placed
            // in rep_LtRight; if it were called later, the new label would never be shown.
            rep_LblPrevMonth = new Label(res);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for creating general month profit for this month.
     */
    private void getRepThisMonth() {
        //variables
        double month_profit = 0;
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            // Same function as for the previous month, with month and year taken from SYSDATE, the
            // database's clock, not the web server's.
            String query = "SELECT BC_GET_MONTH_PROFIT((EXTRACT (month from SYSDATE)),EXTRACT (year from SYSDATE)) as result from dual";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()) {
                month_profit = rs.getDouble("result");
            }
            stm.close();
            connectionPool.releaseConnection(conn);
            String res = "This month: " + month_profit + " CZK";
            // Replaced rather than set, so this must run before init adds rep_LblMonthProfit to
            // rep_LtRight.
            rep_LblMonthProfit = new Label(res);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /*------------------------------------------------------------------------------
     *  Statistic section!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
     ------------------------------------------------------------------------------*/
    /**
     * method for creating whole statistic
     */
    private void getStatistic() {
        // Formatting with MM and yyyy and parsing turns a chosen March into 3 and its four-digit
        // year; each helper below takes those two numbers as query parameters.
        Date v = stat_DateMonth.getValue();
        int var_dateMonth = Integer.parseInt(new SimpleDateFormat("MM").format(v));
        int var_dateYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(v));

        // Each helper reserves and releases its own connection in turn, so one refresh makes ten
        // separate queries but holds at most one connection at a time.
        getMonthProfit(var_dateMonth, var_dateYear);
        getGetStatBy2Months(var_dateMonth, var_dateYear);
        getGetCurrMonth(var_dateMonth, var_dateYear);
        getGetNetProfit(var_dateMonth, var_dateYear);
        getGetPurchasesMonth(var_dateMonth, var_dateYear);
        getGetWashingMonth(var_dateMonth, var_dateYear);

        // The year labels are set here from returned values, so a failed query shows 0.0 instead
        // of the old text; the previous year is simply var_dateYear minus 1.
        stat_LblGetStatYear.setValue("The profit or this year: " + getGetYearProfit(var_dateYear).toString() + " CZK");
        stat_LblGetStatPrevYear.setValue("The profit or previous year: " + getGetYearProfit(var_dateYear - 1).toString() + " CZK");
        stat_LblGetYearNetProfit.setValue("The NET profit or this year: " + getGetYearNETProfit(var_dateYear).toString() + " CZK");
        stat_LblGetPrevYearNetProfit.setValue("The NET profit or previous year: " + getGetYearNETProfit(var_dateYear - 1).toString() + " CZK");

    }

    /**
     * method for creating month profit.
     */
    private void getMonthProfit(int month, int year) {
        // The label is written inside try, so when the query fails it keeps the text of the last
        // month that succeeded.
        Double var_result = 0.0;
        
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT BC_GET_MONTH_PROFIT(?,?) as result from dual";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, month);
            stm.setInt(2, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getDouble("result");
            }
            stat_LblMonthProfit.setValue("Month profit is: " + var_result.toString() + " CZK");
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for creating diff by 2 months.
     */
    private void getGetStatBy2Months(int month, int year) {
        // Passes the chosen month and year to BC_GET_STATISTIC, whose result the label presents as
        // the difference from the previous month; a NULL result reads as 0.0.
        Double var_result = 0.0;
        
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT BC_GET_STATISTIC(?,?) as result from dual";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, month);
            stm.setInt(2, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getDouble("result");
            }
            stat_LblGetStatistic.setValue("Difference from the previous month: " + var_result.toString() + " CZK");
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for creating net profit.
     */
    private void getGetNetProfit(int month, int year) {
        // Read as a string, so a NULL result prints as null in the label, unlike the numeric
        // helpers, which show 0.0.
        String var_result =null;
        
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT BC_GET_NET_PROFIT(?,?) as result from dual";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, month);
            stm.setInt(2, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getString("result");
            }
            stat_LblNetProfit.setValue("The net profit: " + var_result + " CZK");
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for creating curency profit.
     */
    private void getGetCurrMonth(int month, int year) {
        // The function's string result becomes the whole label text; no prefix or unit is added
        // here.
        String var_result =null;
        
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT BC_GET_CURRENCY_MONTH(?,?) as result from dual";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, month);
            stm.setInt(2, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getString("result");
            }
            stat_LblCurrencyMonth.setValue(var_result);
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for getting the cost of purchases in the month.
     */
    private void getGetPurchasesMonth(int month, int year) {
        // NVL turns a SUM over no rows into 0, so a month without purchases shows 0.0; EXTRACT
        // compares month numbers 1 to 12 and the full year directly with the parameters.
        Double var_result =0.0;
               
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT NVL(SUM(P_PRICE),0) as result from BC_PURCHASE where "
                    + " EXTRACT(month from p_date) = ? AND EXTRACT(year from p_date) = ?";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, month);
            stm.setInt(2, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getDouble("result");
            }
            stat_LblGetParchases.setValue("The amount cost of purchases:" + var_result.toString() + " CZK");
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for getting the cost of washing in the month.
     */
    private void getGetWashingMonth(int month, int year) {
        // Same pattern as the purchase sum, over BC_WASHING and W_PRICE, with the same 0 for a
        // month without rows.
        Double var_result =0.0;
               
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT NVL(SUM(W_PRICE),0) as result from BC_WASHING where "
                    + " EXTRACT(month from w_date) = ? AND EXTRACT(year from w_date) = ?";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, month);
            stm.setInt(2, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getDouble("result");
            }
            stat_LblGetWashing.setValue("The amount cost of washing: " + var_result.toString() + " CZK");
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for creating general year profit.
     */
    private Double getGetYearProfit(int year) {
        // Returns 0.0 when the query fails or yields NULL, so callers cannot tell a failure from a
        // year of zero.
        Double var_result = 0.0;
        
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = " SELECT BC_GET_YEAR_PROFIT(?) as result from dual";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getDouble("result");
            }
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

        return var_result;
    }

    /**
     * method for creating NET year profit.
     */
    private Double getGetYearNETProfit(int year) {
        // Works like getGetYearProfit with BC_GET_YEAR_NET_PROFIT, and likewise returns 0.0 on
        // failure.
        Double var_result = 0.0;

        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = " SELECT BC_GET_YEAR_NET_PROFIT(?) as result from dual";
            PreparedStatement stm = conn.prepareStatement(query);
            stm.setInt(1, year);
            ResultSet rs = stm.executeQuery();
            while (rs.next()) {
                var_result = rs.getDouble("result");
            }
            stm.close();
            connectionPool.releaseConnection(conn);

        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

        return var_result;
    }



    /**
     * method for establishing connection.
     *
     */
    private void setUpConnection() {

        // Each setting is read from a system property, for example -Ddb.url on the command line,
        // with the literal as fallback; the pool opens 2 connections at start and allows at most
        // 5. On failure the exception is only printed and connectionPool stays null for the
        // loaders that follow in init.
        try {
            connectionPool = new SimpleJDBCConnectionPool(
                    System.getProperty("db.driver", "oracle.jdbc.OracleDriver"),
                    System.getProperty("db.url", "jdbc:oracle:thin:@db.example:1521:ee11"),
                    System.getProperty("db.user", "app_user"),
                    System.getProperty("db.password", "<DB_PASSWORD>"), 2, 5);

        } catch (SQLException ev) {
            ev.printStackTrace();
        }

    }

    /*------------------------------------------------------------------------------
     *  Different methods section!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
     ------------------------------------------------------------------------------*/
    /**
     * method for creating rooms in combo.
     */
    private void fillComboRooms() {
        // ROOM_ID becomes the item id and NAME only its caption, so the combo shows names while
        // createReport receives the integer key.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT ROOM_ID,NAME FROM BC_ROOMS";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()) {
                int roomId = rs.getInt("ROOM_ID");
                String nameRoom = rs.getString("NAME");
                rep_comboRoom.addItem(roomId);
                rep_comboRoom.setItemCaption(roomId, nameRoom);
            }
            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for creating purchases in combo.
     */
    private void fillComboPurchases() {
        // Same shape as fillComboRooms: the key goes into createPurchase's insert and the caption
        // back into its confirmation window.
        Connection conn = null;
        try {
            conn = connectionPool.reserveConnection();
            String query = "SELECT ID_TYPE_P, NAME_T_P FROM BC_TYPE_OF_PURCHASE";
            Statement stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(query);
            while (rs.next()) {
                int typeId = rs.getInt("ID_TYPE_P");
                String nameType = rs.getString("NAME_T_P");
                purch_Combo.addItem(typeId);
                purch_Combo.setItemCaption(typeId, nameType);
            }
            stm.close();
            connectionPool.releaseConnection(conn);
        } catch (SQLException ev) {
            ev.printStackTrace();
            connectionPool.releaseConnection(conn);
        }

    }

    /**
     * method for initializing washing combos.
     */
    private void initComboWashing() {
        // Builds the shared list 0 to 39 once; this method is called only from init, so the list
        // is never doubled, and all twelve combos get the same forty values.
        for (int i = 0; i < 40; i++) {
            stuff_count.add(i);
        }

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

        // A count is always chosen: the combos offer no empty choice.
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

        // stuff_count's first element is 0, so every combo starts at 0. These calls come before
        // the listeners below are added, so they append nothing to stuff_list_id or
        // stuff_list_count.
        stuff1TF.setValue(stuff_count.iterator().next());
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

        // Each combo is tied to a fixed item id. stuff1TF to stuff12TF map to 10 to 21 in order.
        // Every change appends one id/count pair, a count set back to 0 too; BC_CREATE_WASHING
        // keeps the later count of an id and stores no item of count 0.
        stuff1TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            // The value is an Integer from stuff_count, so toString and parseInt give the same
            // number back, paired with id 10 at the same index in the other list.
            stuff_list_id.add(10);
            stuff_list_count.add(Integer.parseInt(stuff1TF.getValue().toString()));
        });

        stuff2TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(11);
            stuff_list_count.add(Integer.parseInt(stuff2TF.getValue().toString()));
        });

        stuff3TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(12);
            stuff_list_count.add(Integer.parseInt(stuff3TF.getValue().toString()));
        });

        stuff4TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(13);
            stuff_list_count.add(Integer.parseInt(stuff4TF.getValue().toString()));
        });

        stuff5TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(14);
            stuff_list_count.add(Integer.parseInt(stuff5TF.getValue().toString()));
        });

        stuff6TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(15);
            stuff_list_count.add(Integer.parseInt(stuff6TF.getValue().toString()));
        });

        stuff7TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(16);
            stuff_list_count.add(Integer.parseInt(stuff7TF.getValue().toString()));

        });

        stuff8TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(17);
            stuff_list_count.add(Integer.parseInt(stuff8TF.getValue().toString()));

        });

        stuff9TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(18);
            stuff_list_count.add(Integer.parseInt(stuff9TF.getValue().toString()));
        });

        stuff10TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(19);
            stuff_list_count.add(Integer.parseInt(stuff10TF.getValue().toString()));
        });

        stuff11TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(20);
            stuff_list_count.add(Integer.parseInt(stuff11TF.getValue().toString()));
        });

        stuff12TF.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
            stuff_list_id.add(21);
            stuff_list_count.add(Integer.parseInt(stuff12TF.getValue().toString()));
        });

    }

    /*------------------------------------------------------------------------------
     *  Reset section!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
     ------------------------------------------------------------------------------*/
    /**
     * method for resetting fields in tab1.
     */
    private void rep_resetAll() {
        // Dates return to today and every other field is cleared, including both option groups, so
        // the next entry must choose a currency and a payment method again.
        rep_dateFrom.setValue(new Date());
        rep_dateTo.setValue(new Date());
        rep_comboRoom.clear();
        rep_TxtPrice.clear();
        rep_name.clear();
        rep_OptionCurrency.clear();
        rep_OptionPayment.clear();
        rep_surname.clear();

    }

    /**
     * method for resetting fields in tab2.
     */
    private void wash_resetAll() {
        // Called by the Reset button and after every washing submission that returns normally.
        wash_Date.setValue(new Date());

        // Setting 0 fires the combo listeners, which add entries that the clearing below forgets.
        stuff1TF.setValue(stuff_count.iterator().next());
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
        // The chosen items are forgotten, so the next washing carries only its own.
        stuff_list_id.clear();
        stuff_list_count.clear();

    }

    /**
     * method for resetting fields in tab3.
     */
    private void purch_resetAll() {
        // Called by the Reset button and after each purchase attempt; the type combo is cleared
        // too, so the next purchase needs a fresh type choice.
        purch_Date.setValue(new Date());
        purch_Combo.clear();
        purch_TxtPrice.clear();
        purch_TxtDescription.clear();
    }

}
