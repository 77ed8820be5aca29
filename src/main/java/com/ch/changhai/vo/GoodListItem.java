/*
 * Holds one goods entry as prices, counts, ids and text fields, each behind a getter and setter
 * pair that stores and returns values unchanged. clone builds an independent copy field by field,
 * so a caller can change a value such as SELECTNUM on the copy without touching the original.
 * Serializable lets instances pass through Java serialization, where renaming a field changes the
 * name recorded in the serialized form.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class GoodListItem implements Serializable, Cloneable {

    private int CARTID;

    /**
     * The three prices are separate doubles with no rule tying them together, and the setters
     * accept any value, including negative numbers or NaN.
     */
    private double PRICE;
    private double REALPRICE;
    private double ORIGINALPRICE;

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public double getREALPRICE() {
        return REALPRICE;
    }

    public void setREALPRICE(double REALPRICE) {
        this.REALPRICE = REALPRICE;
    }

    public double getORIGINALPRICE() {
        return ORIGINALPRICE;
    }

    public void setORIGINALPRICE(double ORIGINALPRICE) {
        this.ORIGINALPRICE = ORIGINALPRICE;
    }

    /**
     * The int fields in this block start at 0 and the String fields at null when never set, so 0
     * and null are the defaults a caller sees for missing data.
     */
    private int PRODPTNVAL;
    private int RID;
    private int SHOPID;
    private int STOCK;
    private int PRODCATEGORYID;
    private int RESIDUE;
    private int TOTALBUY;
    private int LIMITFLAG;
    private String GOODSIMAGE;
    private String STATE;
    private String REMARKS;
    private String PRODNAME;
    private String PRODNUM;
    private String GOODSIMAGES;
    private int SELECTNUM;

    public int getPRODPTNVAL() {
        return PRODPTNVAL;
    }

    public void setPRODPTNVAL(int PRODPTNVAL) {
        this.PRODPTNVAL = PRODPTNVAL;
    }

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

    public int getSTOCK() {
        return STOCK;
    }

    public void setSTOCK(int STOCK) {
        this.STOCK = STOCK;
    }

    public int getPRODCATEGORYID() {
        return PRODCATEGORYID;
    }

    public void setPRODCATEGORYID(int PRODCATEGORYID) {
        this.PRODCATEGORYID = PRODCATEGORYID;
    }

    public int getRESIDUE() {
        return RESIDUE;
    }

    public void setRESIDUE(int RESIDUE) {
        this.RESIDUE = RESIDUE;
    }

    public int getTOTALBUY() {
        return TOTALBUY;
    }

    public void setTOTALBUY(int TOTALBUY) {
        this.TOTALBUY = TOTALBUY;
    }

    public String getGOODSIMAGE() {
        return GOODSIMAGE;
    }

    public void setGOODSIMAGE(String GOODSIMAGE) {
        this.GOODSIMAGE = GOODSIMAGE;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getPRODNAME() {
        return PRODNAME;
    }

    public void setPRODNAME(String PRODNAME) {
        this.PRODNAME = PRODNAME;
    }

    public String getPRODNUM() {
        return PRODNUM;
    }

    public void setPRODNUM(String PRODNUM) {
        this.PRODNUM = PRODNUM;
    }

    public String getGOODSIMAGES() {
        return GOODSIMAGES;
    }

    public void setGOODSIMAGES(String GOODSIMAGES) {
        this.GOODSIMAGES = GOODSIMAGES;
    }

    public int getSELECTNUM() {
        return SELECTNUM;
    }

    public void setSELECTNUM(int SELECTNUM) {
        this.SELECTNUM = SELECTNUM;
    }

    public int getCARTID() {
        return CARTID;
    }

    public void setCARTID(int CARTID) {
        this.CARTID = CARTID;
    }

    public int getLIMITFLAG() {
        return LIMITFLAG;
    }

    public void setLIMITFLAG(int LIMITFLAG) {
        this.LIMITFLAG = LIMITFLAG;
    }

    /**
     * Builds a new instance through the setters instead of super.clone(), so no
     * CloneNotSupportedException can arise and the public override returns GoodListItem without a
     * cast. All nineteen fields are copied, primitives by value and Strings by reference, which
     * keeps the copy independent because Strings cannot change. A field added to the class later
     * needs its own setter call here, or the copy will hold that field's default of 0 or null. For
     * example, cloning an item with SELECTNUM 3 and then calling setSELECTNUM(5) on the copy
     * leaves the original at 3.
     */
    @Override
    public GoodListItem clone(){
       GoodListItem goodListItem= new GoodListItem();
        goodListItem.setPRICE(PRICE);
        goodListItem.setREALPRICE(REALPRICE);
        goodListItem.setORIGINALPRICE(ORIGINALPRICE);

        goodListItem.setPRODPTNVAL(PRODPTNVAL);
        goodListItem.setRID(RID);
        goodListItem.setSHOPID(SHOPID);
        goodListItem.setSTOCK(STOCK);
        goodListItem.setPRODCATEGORYID(PRODCATEGORYID);
        goodListItem.setRESIDUE(RESIDUE);
        goodListItem.setTOTALBUY(TOTALBUY);
        goodListItem.setGOODSIMAGE(GOODSIMAGE);
        goodListItem.setSTATE(STATE);
        goodListItem.setREMARKS(REMARKS);
        goodListItem.setPRODNAME(PRODNAME);
        goodListItem.setPRODNUM(PRODNUM);
        goodListItem.setSELECTNUM(SELECTNUM);
        goodListItem.setGOODSIMAGES(GOODSIMAGES);
        goodListItem.setCARTID(CARTID);
        goodListItem.setLIMITFLAG(LIMITFLAG);
        return goodListItem;
    }
}
