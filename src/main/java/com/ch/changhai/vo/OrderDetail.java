/*
 * Holds one line of an order: the product, its count, unit price, amounts and coin count, plus
 * cart, shop, state, refusal and edit-time values. OrderList keeps these both in its detail list
 * and in each ShopList's detailist, so the same class describes top-level and per-shop lines.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 订单子描述表可能是失败的list
 * 失败的时候才会有detail，其他情况下都不会有
 * 生成订单必有master
 */
public class OrderDetail implements Serializable {
    /**
     * 商品图片
     */
    private String GOODSIMAGE;

    /**
     * 商品个数
     */
    private int COUNT;

    /**
     * 订单编号
     */
    private String ORDERNUM;

    /**
     * 商品ID
     */
    private int PRODID;

    /**
     * 商品名称
     */
    private String PRODNAME;

    /**
     * 金额
     */
    private double VAL;

    /**
     * 商品单价
     */
    private double PRICE;

    /**
     * 金币个数
     */
    private int TOTALPTN;

    /**
     * 状态
     */
    private int STATE;

    /**
     * 金额
     */
    private double FNLPRICE;

    /**
     * 人为备注
     */
    private String REMARKS;

    /**
     * The int fields CARTID, LIMITFLAG and SHOPID default to 0 and the strings below default to
     * null, so a shop ID that was never set reads as 0.
     */
    private int CARTID;

    private int LIMITFLAG;
    private int SHOPID;
    private String SHOPNAME;
    private String REFUSE;
    private String EDITTIME;

    /**
     * 商品图片
     */
    public String getGOODSIMAGE() {
        return GOODSIMAGE;
    }

    public void setGOODSIMAGE(String value) {
        this.GOODSIMAGE = value;
    }

    /**
     * 商品个数
     */
    public void setCOUNT(int value) {
        this.COUNT = value;
    }

    public int getCOUNT() {
        return COUNT;
    }

    /**
     * 订单编号
     */
    public void setORDERNUM(String value) {
        this.ORDERNUM = value;
    }

    public String getORDERNUM() {
        return ORDERNUM;
    }

    /**
     * 商品ID
     */
    public void setPRODID(int value) {
        this.PRODID = value;
    }

    public int getPRODID() {
        return PRODID;
    }

    /**
     * 商品名称
     */
    public void setPRODNAME(String value) {
        this.PRODNAME = value;
    }

    public String getPRODNAME() {
        return PRODNAME;
    }

    /**
     * 金额
     */
    public void setVAL(double value) {
        // Nothing here computes VAL or FNLPRICE from PRICE and COUNT; each amount is stored
        // exactly as set. With PRICE 2.5 and COUNT 4, VAL holds whatever setVAL was given, not 10.
        this.VAL = value;
    }

    public double getVAL() {
        return VAL;
    }

    /**
     * 商品单价
     */
    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double value) {
        this.PRICE = value;
    }

    /**
     * 金币个数
     */
    public int getTOTALPTN() {
        return TOTALPTN;
    }

    public void setTOTALPTN(int value) {
        this.TOTALPTN = value;
    }

    /**
     * 状态
     */
    public int getSTATE() {
        // STATE is an int here, while OrderList and OrderMaster keep their STATE as a String, so a
        // value copied between them needs converting.
        return STATE;
    }

    public void setSTATE(int value) {
        this.STATE = value;
    }

    /**
     * 金额
     */
    public double getFNLPRICE() {
        return FNLPRICE;
    }

    public void setFNLPRICE(double value) {
        this.FNLPRICE = value;
    }

    /**
     * 人为备注
     */
    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String value) {
        this.REMARKS = value;
    }

    public int getCARTID() {
        return CARTID;
    }

    /**
     * Here the parameter has the same name as the field, so this. is what makes the assignment
     * reach the field; without it the value would go to the parameter and the field would stay 0.
     * The same holds for the setters below.
     */
    public void setCARTID(int CARTID) {
        this.CARTID = CARTID;
    }

    public int getLIMITFLAG() {
        return LIMITFLAG;
    }

    public void setLIMITFLAG(int LIMITFLAG) {
        this.LIMITFLAG = LIMITFLAG;
    }

    public int getSHOPID() {
        return SHOPID;
    }

    public void setSHOPID(int SHOPID) {
        this.SHOPID = SHOPID;
    }

    public String getSHOPNAME() {
        return SHOPNAME;
    }

    public void setSHOPNAME(String SHOPNAME) {
        this.SHOPNAME = SHOPNAME;
    }

    public String getREFUSE() {
        return REFUSE;
    }

    public void setREFUSE(String REFUSE) {
        this.REFUSE = REFUSE;
    }

    public String getEDITTIME() {
        return EDITTIME;
    }

    public void setEDITTIME(String EDITTIME) {
        this.EDITTIME = EDITTIME;
    }
}
