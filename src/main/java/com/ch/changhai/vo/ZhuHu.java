package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * One resident of a household record (an entry of RsSQLZ.Bean's USERLIST). CARDTYPE: S id card,
 * J officer card, H passport; USERTYPE: O owner, F family, R tenant; ADDRESS_FLAG 0/1/2 where the
 * household register is; CHANGE_FLAG "1" when added or changed on this device and not sent yet.
 */
public class ZhuHu implements Serializable {

    private String RID;
    private String IDCARD;
    private String REALNAME;
    private String SEX;
    private String ADDRESS;
    private String MOBILE;
    private String TYPENAME;
    private String CARDTYPE;
    private String USERTYPE;
    private String ADDRESS_FLAG;
    private String CHANGE_FLAG;

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public void setREALNAME(String REALNAME) {
        this.REALNAME = REALNAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public String getCARDTYPE() {
        return CARDTYPE;
    }

    public void setCARDTYPE(String CARDTYPE) {
        this.CARDTYPE = CARDTYPE;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(String USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    public String getADDRESS_FLAG() {
        return ADDRESS_FLAG;
    }

    public void setADDRESS_FLAG(String ADDRESS_FLAG) {
        this.ADDRESS_FLAG = ADDRESS_FLAG;
    }

    public String getCHANGE_FLAG() {
        return CHANGE_FLAG;
    }

    public void setCHANGE_FLAG(String CHANGE_FLAG) {
        this.CHANGE_FLAG = CHANGE_FLAG;
    }
}
