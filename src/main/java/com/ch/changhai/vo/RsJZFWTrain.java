/*
 * Carries a list of Bean records, each holding sixteen String fields with a getter and setter per
 * field, alongside whatever BaseModel holds. Values pass through untouched: getData returns the
 * stored list and each getter returns the stored string, so nothing is trimmed, parsed or
 * validated. The list and all fields are null until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 我的教育培训
 */

public class RsJZFWTrain extends BaseModel {

    /**
     * Shared by reference: setData keeps the caller's list and getData hands it back, so edits
     * through either side are seen by both; a new object reports null rather than an empty list.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so each Bean is tied to an enclosing RsJZFWTrain instance and must
     * be created as train.new Bean() from outside.
     */
    public class Bean implements Serializable {
        private String PIC;
        private String DETAIL;
        /**
         * EXAMINFO, EXAMTIME and EXAMSTATE are separate strings with no link enforced between
         * them; an EXAMSTATE may be set while EXAMTIME stays null.
         */
        private String EXAMINFO;
        private String EXAMTIME;
        private String EXAMSTATE;
        private String TID;
        private String ADDRESS;
        private String SEX;
        private String TECHNICALNAME;
        private String NAME;
        /**
         * HEIGHT is a String, so a value such as "175" must be parsed by the caller before any
         * arithmetic, and a non-numeric value will make that parse fail.
         */
        private String HEIGHT;
        private String CONTACT_PHONE;
        private String IDCARD;
        private String HEADIMG;
        private String CATEGORYNAME;
        private String CREATETIME;


        public String getHEADIMG() {
            return HEADIMG;
        }

        public void setHEADIMG(String HEADIMG) {
            this.HEADIMG = HEADIMG;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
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

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getHEIGHT() {
            return HEIGHT;
        }

        public void setHEIGHT(String HEIGHT) {
            this.HEIGHT = HEIGHT;
        }

        public String getCONTACT_PHONE() {
            return CONTACT_PHONE;
        }

        public void setCONTACT_PHONE(String CONTACT_PHONE) {
            this.CONTACT_PHONE = CONTACT_PHONE;
        }

        public String getTID() {
            return TID;
        }

        public void setTID(String TID) {
            this.TID = TID;
        }

        public String getTECHNICALNAME() {
            return TECHNICALNAME;
        }

        public void setTECHNICALNAME(String TECHNICALNAME) {
            this.TECHNICALNAME = TECHNICALNAME;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getEXAMSTATE() {
            return EXAMSTATE;
        }

        public void setEXAMSTATE(String EXAMSTATE) {
            this.EXAMSTATE = EXAMSTATE;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getEXAMTIME() {
            return EXAMTIME;
        }

        public void setEXAMTIME(String EXAMTIME) {
            this.EXAMTIME = EXAMTIME;
        }

        public String getEXAMINFO() {
            return EXAMINFO;
        }

        public void setEXAMINFO(String EXAMINFO) {
            this.EXAMINFO = EXAMINFO;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }
    }
}
