/*
 * Holds a reply made of a String code, a String msg and a list of DataBean records, each a flat
 * set of order fields reached only through getter and setter pairs. Nothing here checks or
 * converts values: every setter stores its argument as given and every getter returns the stored
 * value. The outer class and DataBean are both Serializable, so a whole reply, list included, can
 * go through Java serialization together.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class GETOrderNum implements Serializable {

    /**
     * code is a String rather than a number, so callers compare it as text, and it is null until
     * setCode runs.
     */
    private String code;

    private String msg;
    /**
     * data is null until setData is called, and the setter keeps the caller's own list object, so
     * later changes to that list show through getData.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built without a GETOrderNum instance. Its fields are
     * declared at scattered points, some after the accessors that use them; Java allows this
     * because field order within a class does not affect access.
     */
    public static class DataBean implements Serializable {

        /**
         * The int fields such as OPERTYPE, CUSTOMID, TOTALNUM, PLATFORM, SHOPID, RESULTPTN and
         * TOTALPTN start at 0 when never set, so a 0 cannot be told apart from an absent value;
         * the String fields start at null instead.
         */
        private int OPERTYPE;
        private String ORDERNUM;
        private int CUSTOMID;
        private String REMARKS;

        private String CUSTOMNAME;
        private String CUSTOMPHONE;
        private String ADDRESS;
        private int TOTALNUM;
        private String CRETIME;
private int PLATFORM;

        public int getOPERTYPE() {
            return OPERTYPE;
        }

        public void setOPERTYPE(int OPERTYPE) {
            this.OPERTYPE = OPERTYPE;
        }

        public int getPLATFORM() {
            return PLATFORM;
        }

        public void setPLATFORM(int PLATFORM) {
            this.PLATFORM = PLATFORM;
        }

        public double getTOTALVAL() {
            return TOTALVAL;
        }

        public void setTOTALVAL(double TOTALVAL) {
            this.TOTALVAL = TOTALVAL;
        }

        /**
         * TOTALVAL is a double, unlike the String TOTALVAL in HouseholdYY, so sums built from it
         * carry binary floating-point rounding.
         */
        private double TOTALVAL;

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getCUSTOMNAME() {
            return CUSTOMNAME;
        }

        public void setCUSTOMNAME(String CUSTOMNAME) {
            this.CUSTOMNAME = CUSTOMNAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getCUSTOMPHONE() {
            return CUSTOMPHONE;
        }

        public void setCUSTOMPHONE(String CUSTOMPHONE) {
            this.CUSTOMPHONE = CUSTOMPHONE;
        }

        private String STATE;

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


        public int getCUSTOMID() {
            return CUSTOMID;
        }

        public void setCUSTOMID(int CUSTOMID) {
            this.CUSTOMID = CUSTOMID;
        }


        private int SHOPID;

        public int getSHOPID() {
            return SHOPID;
        }

        public void setSHOPID(int SHOPID) {
            this.SHOPID = SHOPID;
        }



        public int getTOTALNUM() {
            return TOTALNUM;
        }

        public void setTOTALNUM(int TOTALNUM) {
            this.TOTALNUM = TOTALNUM;
        }

        public String getCRETIME() {
            return CRETIME;
        }

        public void setCRETIME(String CRETIME) {
            this.CRETIME = CRETIME;
        }


        private String PAYSTOP;

        private int RESULTPTN;
private int TOTALPTN;


        public String getPAYSTOP() {
            return PAYSTOP;
        }

        public void setPAYSTOP(String PAYSTOP) {
            this.PAYSTOP = PAYSTOP;
        }

        public int getRESULTPTN() {
            return RESULTPTN;
        }

        public void setRESULTPTN(int RESULTPTN) {
            this.RESULTPTN = RESULTPTN;
        }

        public int getTOTALPTN() {
            return TOTALPTN;
        }

        public void setTOTALPTN(int TOTALPTN) {
            this.TOTALPTN = TOTALPTN;
        }


    }
}
