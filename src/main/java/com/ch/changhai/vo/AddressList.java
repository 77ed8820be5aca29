/*
 * Holds one address record as eleven fields, each with a plain getter and setter and no validation
 * or logic between them. Nine fields are Strings, including ISDEFAULT and COMPANYID, while RID and
 * USERID are ints.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class AddressList implements Serializable
{

    private String ADDRESS;
    private String CITY;
    /**
     * A String here, whereas ChargeHubLoc.Data stores COMPANYID as an int, so comparing the two
     * needs a conversion.
     */
    private String COMPANYID;
    private String COMPANYNAME;
    private String DISTRICT;
    /**
     * Kept as a String; nothing here reads or restricts its value, so callers must agree on its
     * format.
     */
    private String ISDEFAULT;
    private String MOBILE;
    private String NAME;
    private String PROVINCE;
    /**
     * RID and USERID are primitive ints, so a record never given them reads 0 rather than null.
     */
    private int RID;
    private int USERID;


    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getCITY() {
        return CITY;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public void setISDEFAULT(String ISDEFAULT) {
        this.ISDEFAULT = ISDEFAULT;
    }

    public String getISDEFAULT() {
        return ISDEFAULT;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getCOMPANYNAME() {
        return COMPANYNAME;
    }

    public void setCOMPANYNAME(String COMPANYNAME) {
        this.COMPANYNAME = COMPANYNAME;
    }

    public String getCOMPANYID() {
        return COMPANYID;
    }

    public void setCOMPANYID(String COMPANYID) {
        this.COMPANYID = COMPANYID;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }

    public int getRID() {
        return RID;
    }

    public void setUSERID(int USERID) {
        this.USERID = USERID;
    }

    public int getUSERID() {
        return USERID;
    }
  
}
