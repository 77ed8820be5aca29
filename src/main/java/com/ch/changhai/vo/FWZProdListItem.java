/*
 * Plain serializable holder for one listed product: its id and shop id, name, picture, price and
 * distance, each with a getter and setter and no logic of its own.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 服务站商品，DISTANCE 为到当前位置的距离（米）
 */
public class FWZProdListItem implements Serializable {
    private int RID;
    private int SHOPID;
    private String PRODNAME;
    private String GOODSIMAGE;
    /**
     * The price is a raw double; no currency formatting is applied here.
     */
    private double PRICE;
    /**
     * Distance is a double, so fractional metres are kept as they are.
     */
    private double DISTANCE;

    public int getRID() {
        return RID;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }

    public int getSHOPID() {
        return SHOPID;
    }

    public void setSHOPID(int SHOPID) {
        this.SHOPID = SHOPID;
    }

    public String getPRODNAME() {
        return PRODNAME;
    }

    public void setPRODNAME(String PRODNAME) {
        this.PRODNAME = PRODNAME;
    }

    public String getGOODSIMAGE() {
        return GOODSIMAGE;
    }

    public void setGOODSIMAGE(String GOODSIMAGE) {
        this.GOODSIMAGE = GOODSIMAGE;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }
}
