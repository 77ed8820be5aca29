/*
 * Holds a list of Bean records with twenty-one fields each, set and read through plain get/set
 * pairs with no validation or derived values. TOTALVAL is the only numeric field, a double. The
 * other twenty, including CATEGORYID, ORDERNUM and WORKERSCORE, are Strings that read back as null
 * until set. Bean is a non-static inner class, so every instance belongs to an enclosing
 * RsHouseHoldYY.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHouseHoldYY extends BaseModel {

    /**
     * Null until setData runs; the caller's list is kept by reference.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, Bean must be created as outer.new Bean(), carries a reference
     * to that outer RsHouseHoldYY, and default Java serialization writes the outer object with it;
     * with no declared serialVersionUID, changing the field list changes the derived one and
     * breaks reading older serialized data.
     */
    public class Bean implements Serializable  {

        /**
         * ADDRESS is kept apart from PROVINCE, CITY and DISTRICT; none is built from the others,
         * so each must be set on its own.
         */
        private String ADDRESS;
        private String EXAM;
        /**
         * CREATETIME and NEEDTIME are Strings with no parsing here, so ordering records by them
         * compares text character by character.
         */
        private String CREATETIME;
        private String CUSTOMNAME;
        private String CATEGORYNAME;
        private String NEEDTIME;
        private String IMAGES;
        /**
         * CATEGORYID is a String here but an int in RsHouseHoldSelection.Bean; moving a value
         * across needs a conversion, and Integer.parseInt throws NumberFormatException on null.
         */
        private String CATEGORYID;
        private String ORDERNUM;
        /**
         * TOTALVAL is a double, so summing amounts can drift: 0.1 + 0.2 gives 0.30000000000000004,
         * and rounding or BigDecimal is needed where exact totals matter.
         */
        private double TOTALVAL;
        private String WORKERSCORE;
        private String CUSTOMPHONE;
        private String CLEVEL;
        private String USERID;
        private String PROVINCE;
        private String CITY;
        private String DISTRICT;
        private String PIC;
        private String REMARKS;
        private String REQUESTSEX;
        /**
         * STATE is a String with no allowed values enforced; setSTATE accepts any text, including
         * null.
         */
        private String STATE;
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


        public String getCLEVEL() {
            return CLEVEL;
        }

        public void setCLEVEL(String CLEVEL) {
            this.CLEVEL = CLEVEL;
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

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        /**
         * Returns 0.0 when TOTALVAL was never set, which cannot be told apart from an explicit
         * zero total.
         */
        public double getTOTALVAL() {
            return TOTALVAL;
        }

        public void setTOTALVAL(double TOTALVAL) {
            this.TOTALVAL = TOTALVAL;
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

        public String getDISTRICT() {
            return DISTRICT;
        }

        public void setDISTRICT(String DISTRICT) {
            this.DISTRICT = DISTRICT;
        }

        public String getWORKERSCORE() {
            return WORKERSCORE;
        }

        public void setWORKERSCORE(String WORKERSCORE) {
            this.WORKERSCORE = WORKERSCORE;
        }
    }
}
