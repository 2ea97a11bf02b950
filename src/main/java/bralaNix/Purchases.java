package bralaNix;

import java.io.Serializable;

/**
 * One purchase of the purchases grid. The getters are named getpDate and so on, so that the bean
 * properties are "pDate", "pPrice", "pName" and "pDescription", as the grid's column ids.
 */
public class Purchases implements Serializable {

    private int purchId;
    private String pDate;
    private Double pPrice;
    private String pName;
    private String pDescription;

    public Purchases(int purchId, String pDate, Double pPrice, String pName, String pDescription) {
        this.purchId = purchId;
        this.pDate = pDate;
        this.pPrice = pPrice;
        this.pName = pName;
        this.pDescription = pDescription;
    }

    public int getPurchId() {
        return purchId;
    }

    public String getpDate() {
        return pDate;
    }

    public Double getpPrice() {
        return pPrice;
    }

    public String getpName() {
        return pName;
    }

    public String getpDescription() {
        return pDescription;
    }
}
