/*
 * Holds a list of Bean records with twenty-six fields each, read and written through plain get/set
 * pairs with no checks or derived values. AGE, WORKERID, COMPANYID, EXAMSTATE and RID are int and
 * default to 0; CATEGORYLIST is a list of JZFWSkill; every other field is a String that defaults
 * to null. Bean is a non-static inner class, so each one is tied to an enclosing
 * RsHouseHoldMember.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHouseHoldMember extends BaseModel {

    /**
     * Null until setData runs; the list passed in is stored as is, not copied.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Being non-static, Bean holds an implicit reference to the RsHouseHoldMember that created it,
     * must be built as outer.new Bean(), and under default Java serialization takes that outer
     * object along.
     */
    public class Bean implements Serializable{

        /**
         * ZHILIANG, ZONGHE, CHUQING and MANYIDU are held as Strings, so any numeric use must parse
         * them first.
         */
        private String ZHILIANG;
        private String LIVETIME;
        private String ZONGHE;
        /**
         * AGE is stored independently of BIRTHDAY; setting one never updates the other, so both
         * must be set to keep them consistent.
         */
        private int AGE;
        private String EXAMTIME;
        private String EXAMINFO;
        private int WORKERID;
        private String CHUQING;
        private String WORKYEAR;
        private String JOINTIME;
        private String ADDRESS;
        private String IDCARD;
        private int COMPANYID;
        private String WORKNO;
        private String PIC;
        private String COMPANYNAME;
        private String NAME;
        /**
         * EXAMSTATE is an int while EXAMTIME and EXAMINFO are Strings; nothing here links the
         * three, and an unset EXAMSTATE reads as 0, the same as an explicit 0.
         */
        private int EXAMSTATE;
        private String DETAIL;
        private String BIRTHDAY;
        private String SEX;
        private String HEADIMG;
        /**
         * USERID is a String while WORKERID, COMPANYID and RID are ints, so comparing these ids
         * with records that type them differently needs a conversion.
         */
        private String USERID;
        private String MANYIDU;
        private int RID;
        /**
         * The element type is JZFWSkill, whereas the same-named field in RsHouseHoldSelection.Bean
         * is a List of String, so the lists cannot be passed between the two directly; null until
         * set.
         */
        private List<JZFWSkill> CATEGORYLIST;

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getLIVETIME() {
            return LIVETIME;
        }

        public void setLIVETIME(String LIVETIME) {
            this.LIVETIME = LIVETIME;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getAGE() {
            return AGE;
        }

        public void setAGE(int AGE) {
            this.AGE = AGE;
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

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getEXAMINFO() {
            return EXAMINFO;
        }

        public void setEXAMINFO(String EXAMINFO) {
            this.EXAMINFO = EXAMINFO;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getJOINTIME() {
            return JOINTIME;
        }

        public void setJOINTIME(String JOINTIME) {
            this.JOINTIME = JOINTIME;
        }

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getWORKNO() {
            return WORKNO;
        }

        public void setWORKNO(String WORKNO) {
            this.WORKNO = WORKNO;
        }

        public String getWORKYEAR() {
            return WORKYEAR;
        }

        public void setWORKYEAR(String WORKYEAR) {
            this.WORKYEAR = WORKYEAR;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getHEADIMG() {
            return HEADIMG;
        }

        public void setHEADIMG(String HEADIMG) {
            this.HEADIMG = HEADIMG;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getWORKERID() {
            return WORKERID;
        }

        public void setWORKERID(int WORKERID) {
            this.WORKERID = WORKERID;
        }

        public int getEXAMSTATE() {
            return EXAMSTATE;
        }

        public void setEXAMSTATE(int EXAMSTATE) {
            this.EXAMSTATE = EXAMSTATE;
        }

        public int getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(int COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        /**
         * Returns the stored list itself, so a caller that adds to it changes this Bean's
         * contents.
         */
        public List<JZFWSkill> getCATEGORYLIST() {
            return CATEGORYLIST;
        }

        public void setCATEGORYLIST(List<JZFWSkill> CATEGORYLIST) {
            this.CATEGORYLIST = CATEGORYLIST;
        }

        public String getCHUQING() {
            return CHUQING;
        }

        public void setCHUQING(String CHUQING) {
            this.CHUQING = CHUQING;
        }

        public String getZONGHE() {
            return ZONGHE;
        }

        public void setZONGHE(String ZONGHE) {
            this.ZONGHE = ZONGHE;
        }

        public String getZHILIANG() {
            return ZHILIANG;
        }

        public void setZHILIANG(String ZHILIANG) {
            this.ZHILIANG = ZHILIANG;
        }

        public String getMANYIDU() {
            return MANYIDU;
        }

        public void setMANYIDU(String MANYIDU) {
            this.MANYIDU = MANYIDU;
        }
    }
}
