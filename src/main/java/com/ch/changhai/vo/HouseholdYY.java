/*
 * Holds one record of eighteen String fields, ranging from address and category details to order,
 * customer, score and state values, each read and written unchanged through a getter and setter
 * pair. Because every value is a String, numbers and times such as TOTALVAL, WORKERSCORE,
 * CREATETIME and NEEDTIME stay as text and must be parsed by callers before arithmetic or
 * comparison. Serializable lets instances go through Java serialization, where the field names
 * below form part of the stored layout.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class HouseholdYY implements Serializable {
    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getREQUESTSEX() {
        return REQUESTSEX;
    }

    public void setREQUESTSEX(String REQUESTSEX) {
        this.REQUESTSEX = REQUESTSEX;
    }

    /**
     * Returns TOTALVAL as text, unlike the double TOTALVAL in GETOrderNum.DataBean, so a value
     * such as "12.50" needs Double.parseDouble or BigDecimal first; an unset field returns null,
     * which Double.parseDouble rejects with a NullPointerException.
     */
    public String getTOTALVAL() {
        return TOTALVAL;
    }

    public void setTOTALVAL(String TOTALVAL) {
        this.TOTALVAL = TOTALVAL;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCATEGORYID() {
        return CATEGORYID;
    }

    public void setCATEGORYID(String CATEGORYID) {
        this.CATEGORYID = CATEGORYID;
    }

    public String getCATEGORYNAME() {
        return CATEGORYNAME;
    }

    public void setCATEGORYNAME(String CATEGORYNAME) {
        this.CATEGORYNAME = CATEGORYNAME;
    }

    public String getIMAGES() {
        return IMAGES;
    }

    public void setIMAGES(String IMAGES) {
        this.IMAGES = IMAGES;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getNEEDTIME() {
        return NEEDTIME;
    }

    public void setNEEDTIME(String NEEDTIME) {
        this.NEEDTIME = NEEDTIME;
    }

    public String getORDERNUM() {
        return ORDERNUM;
    }

    public void setORDERNUM(String ORDERNUM) {
        this.ORDERNUM = ORDERNUM;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getCUSTOMNAME() {
        return CUSTOMNAME;
    }

    public void setCUSTOMNAME(String CUSTOMNAME) {
        this.CUSTOMNAME = CUSTOMNAME;
    }

    public String getCUSTOMPHONE() {
        return CUSTOMPHONE;
    }

    public void setCUSTOMPHONE(String CUSTOMPHONE) {
        this.CUSTOMPHONE = CUSTOMPHONE;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getWORKERSCORE() {
        return WORKERSCORE;
    }

    public void setWORKERSCORE(String WORKERSCORE) {
        this.WORKERSCORE = WORKERSCORE;
    }

    /**
     * The fields sit after all the accessors, which Java resolves regardless of order, and every
     * one starts as null until its setter runs.
     */
    private String ADDRESS;
    private String CATEGORYID;
    private String CATEGORYNAME;
    private String IMAGES;
    private String CREATETIME;
    private String NEEDTIME;
    private String ORDERNUM;
    /**
     * PROVINCE, CITY and DISTRICT are kept separate from ADDRESS, and nothing here joins them, so
     * a full address has to be assembled by the caller.
     */
    private String PROVINCE;
    private String CITY;
    private String CUSTOMNAME;
    private String CUSTOMPHONE;
    private String REMARKS;
    private String USERID;
    private String WORKERSCORE;
    private String TOTALVAL;
    private String REQUESTSEX;
    private String STATE;
    private String DISTRICT;
}
