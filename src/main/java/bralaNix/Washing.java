package bralaNix;

import java.io.Serializable;

/**
 * One washing record of the washing grid. The getters are named getwDate and so on, so that the
 * bean properties are "wDate", "wPrice" and "wStuffStr", as the grid's column ids.
 */
public class Washing implements Serializable {

    private int washingId;
    private String wDate;
    private Double wPrice;
    private String wStuffStr;

    public Washing(int washingId, String wDate, Double wPrice, String wStuffStr) {
        this.washingId = washingId;
        this.wDate = wDate;
        this.wPrice = wPrice;
        this.wStuffStr = wStuffStr;
    }

    public int getWashingId() {
        return washingId;
    }

    public String getwDate() {
        return wDate;
    }

    public Double getwPrice() {
        return wPrice;
    }

    public String getwStuffStr() {
        return wStuffStr;
    }
}
