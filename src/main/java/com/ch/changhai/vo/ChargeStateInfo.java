/*
 * Extends BaseModel and adds a list of StateInfoBean records, each a flat set of seventeen fields
 * with one getter and setter apiece and no logic beyond storing values. Ints and doubles are
 * primitives, so a field that was never set reads 0 or 0.0 and cannot be told apart from an
 * explicit zero, while unset Strings read null.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class ChargeStateInfo extends BaseModel {

    /**
     * Null until setData is called; getData hands back the stored list reference.
     */
    private List<StateInfoBean> data;

    public List<StateInfoBean> getData() {
        return data;
    }

    public void setData(List<StateInfoBean> data) {
        this.data = data;
    }


    /**
     * Static nested, so it can be built without a ChargeStateInfo instance.
     */
    public static class StateInfoBean implements Serializable {

        private int STATUS;
        private int TILLTIME;
        private int CHARGETYPE;
        /**
         * COLDPAY, CREATEPAY, MAXCHARGE, REALPAY and TOTAL_ELECTRICITY are doubles, so sums of
         * them carry binary floating-point rounding; for example 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double COLDPAY;
        private int CUSTOMID;
        private String CUSTOMNAME;
        private double CREATEPAY;
        /**
         * CREATEDATE, STARTDATE and ENDDATE are kept as Strings; this class does not parse them,
         * so their format and ordering are fixed by whoever sets them.
         */
        private String CREATEDATE;
        /**
         * GUNNO is a String here, whereas ChargeHubInfo.GunBean holds gunNo as an int, so matching
         * them needs a conversion.
         */
        private String GUNNO;
        private double TOTAL_ELECTRICITY;
        private String ORDERNUM;
        private double MAXCHARGE;
        private int PAYTYPE;
        /**
         * PILENO is a String, as in ChargeHubLoc.Data.
         */
        private String PILENO;
        private double REALPAY;

        public double getMAXCHARGE() {
            return MAXCHARGE;
        }

        public void setMAXCHARGE(double MAXCHARGE) {
            this.MAXCHARGE = MAXCHARGE;
        }

        public int getPAYTYPE() {
            return PAYTYPE;
        }

        public void setPAYTYPE(int PAYTYPE) {
            this.PAYTYPE = PAYTYPE;
        }

        public int getCUSTOMID() {
            return CUSTOMID;
        }

        public void setCUSTOMID(int CUSTOMID) {
            this.CUSTOMID = CUSTOMID;
        }

        public int getCHARGETYPE() {
            return CHARGETYPE;
        }

        public void setCHARGETYPE(int CHARGETYPE) {
            this.CHARGETYPE = CHARGETYPE;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getTILLTIME() {
            return TILLTIME;
        }

        public void setTILLTIME(int TILLTIME) {
            this.TILLTIME = TILLTIME;
        }

        public double getTOTAL_ELECTRICITY() {
            return TOTAL_ELECTRICITY;
        }

        public void setTOTAL_ELECTRICITY(double TOTAL_ELECTRICITY) {
            this.TOTAL_ELECTRICITY = TOTAL_ELECTRICITY;
        }

        public double getCREATEPAY() {
            return CREATEPAY;
        }

        public void setCREATEPAY(double CREATEPAY) {
            this.CREATEPAY = CREATEPAY;
        }

        public double getCOLDPAY() {
            return COLDPAY;
        }

        public void setCOLDPAY(double COLDPAY) {
            this.COLDPAY = COLDPAY;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getGUNNO() {
            return GUNNO;
        }

        public void setGUNNO(String GUNNO) {
            this.GUNNO = GUNNO;
        }

        public String getCUSTOMNAME() {
            return CUSTOMNAME;
        }

        public void setCUSTOMNAME(String CUSTOMNAME) {
            this.CUSTOMNAME = CUSTOMNAME;
        }

        public String getPILENO() {
            return PILENO;
        }

        public void setPILENO(String PILENO) {
            this.PILENO = PILENO;
        }

        public double getREALPAY() {
            return REALPAY;
        }

        public void setREALPAY(double REALPAY) {
            this.REALPAY = REALPAY;
        }

        public String getSTARTDATE() {
            return STARTDATE;
        }

        public void setSTARTDATE(String STARTDATE) {
            this.STARTDATE = STARTDATE;
        }

        public String getENDDATE() {
            return ENDDATE;
        }

        public void setENDDATE(String ENDDATE) {
            this.ENDDATE = ENDDATE;
        }

        /**
         * Declared after their accessors, which Java allows; they behave like the other String
         * fields and read null until set.
         */
        private String STARTDATE;
        private String ENDDATE;
    }
}
