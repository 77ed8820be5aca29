package com.ch.changhai.vo;

import android.content.Context;

import java.util.Locale;

/**
 * One product of a shop category: id, name, pictures (comma separated), stock and price.
 */
public class DetailsListVo {

    private int RID;
    private String PRODNAME;
    private String GOODSIMAGE;
    private int STOCK;
    private double PRICE;

    public int getRID() {
        return RID;
    }

    public String getPRODNAME() {
        return PRODNAME;
    }

    public String getGOODSIMAGE() {
        return GOODSIMAGE;
    }

    public int getSTOCK() {
        return STOCK;
    }

    /** The price as shown, in yuan. */
    public String getStrPrice(Context context) {
        return String.format(Locale.US, "¥%.2f", PRICE);
    }
}
