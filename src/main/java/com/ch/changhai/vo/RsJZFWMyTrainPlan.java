/*
 * Carries a list of plan records, each a Bean of String fields with one getter and one setter
 * apiece, on top of whatever BaseModel holds. Callers read the records through getData and each
 * value through its getter; nothing is computed, checked or converted on the way. The list and
 * every field start as null and stay null until their setter runs, so readers must null-check
 * before iterating or displaying. Times, ages and state codes are all kept as String, so any date
 * or number parsing belongs to the caller.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 继续教育考试计划列表
 */

public class RsJZFWMyTrainPlan extends BaseModel {

    /**
     * getData returns this very list and setData stores the list it is given, with no copy either
     * way, so a caller that edits the returned list changes this object too; on a fresh object it
     * is null, not empty.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each Bean holds a reference to its enclosing RsJZFWMyTrainPlan, so
     * code outside that class can only create one through an existing instance, as in plan.new
     * Bean().
     */
    public class Bean implements Serializable {

        /**
         * Every field below is a plain String defaulting to null; setters store the argument as
         * given, accepting null or empty strings without complaint.
         */
        private String TRAINID;
        private String EXAMTIME;
        private String WORKYEAR;
        private String STARTTIME;
        private String TITLE;
        private String TECHNICALNAME;
        private String PLANSTATENAME;
        private String BIRTHDAY;
        private String IDCARD;
        private String HEALTH;
        private String NAME;
        private String SEX;
        /**
         * PLANSTATE and PLANSTATENAME are set separately and never cross-checked, so whoever
         * changes one must keep the other in step; EXAMSTATE and TRAINWORKERSTATENAME are equally
         * independent.
         */
        private String PLANSTATE;
        private String HEADIMG;
        /**
         * AGE is stored as given and is not derived from BIRTHDAY, so the two can disagree if only
         * one is updated.
         */
        private String AGE;
        private String ADDRESS;
        private String WORKERID;
        private String USERID;
        private String DETAIL;
        private String WORKNO;
        /**
         * EXAMSTATE is text, so compare it with equals, not ==; two equal state strings may still
         * be different objects.
         */
        private String EXAMSTATE;
        private String CONTENT;
        private String CONTACT_PHONE;
        private String CREATETIME;
        private String RID;
        /**
         * IMAGES is one String; if it carries several entries, splitting them is left to the
         * caller.
         */
        private String IMAGES;
        private String TRAINWORKERSTATENAME;


        public String getTRAINWORKERSTATENAME() {
            return TRAINWORKERSTATENAME;
        }

        public void setTRAINWORKERSTATENAME(String TRAINWORKERSTATENAME) {
            this.TRAINWORKERSTATENAME = TRAINWORKERSTATENAME;
        }

        public String getEXAMTIME() {
            return EXAMTIME;
        }

        public void setEXAMTIME(String EXAMTIME) {
            this.EXAMTIME = EXAMTIME;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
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

        public String getCONTACT_PHONE() {
            return CONTACT_PHONE;
        }

        public void setCONTACT_PHONE(String CONTACT_PHONE) {
            this.CONTACT_PHONE = CONTACT_PHONE;
        }

        public String getEXAMSTATE() {
            return EXAMSTATE;
        }

        public void setEXAMSTATE(String EXAMSTATE) {
            this.EXAMSTATE = EXAMSTATE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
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

        public String getTECHNICALNAME() {
            return TECHNICALNAME;
        }

        public void setTECHNICALNAME(String TECHNICALNAME) {
            this.TECHNICALNAME = TECHNICALNAME;
        }

        public String getPLANSTATENAME() {
            return PLANSTATENAME;
        }

        public void setPLANSTATENAME(String PLANSTATENAME) {
            this.PLANSTATENAME = PLANSTATENAME;
        }

        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getHEALTH() {
            return HEALTH;
        }

        public void setHEALTH(String HEALTH) {
            this.HEALTH = HEALTH;
        }

        public String getSTARTTIME() {
            return STARTTIME;
        }

        public void setSTARTTIME(String STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getWORKERID() {
            return WORKERID;
        }

        public void setWORKERID(String WORKERID) {
            this.WORKERID = WORKERID;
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

        public String getPLANSTATE() {
            return PLANSTATE;
        }

        public void setPLANSTATE(String PLANSTATE) {
            this.PLANSTATE = PLANSTATE;
        }

        public String getHEADIMG() {
            return HEADIMG;
        }

        public void setHEADIMG(String HEADIMG) {
            this.HEADIMG = HEADIMG;
        }

        public String getTRAINID() {
            return TRAINID;
        }

        public void setTRAINID(String TRAINID) {
            this.TRAINID = TRAINID;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
