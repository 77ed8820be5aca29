/*
 * Wraps a list of VolunteerPointCharts rows on top of BaseModel. Each row is a flat record of
 * String fields and four int fields, read and written only through its accessors, with no checks
 * or conversions between them. Rows are non-static inner objects, so each one is tied to an
 * enclosing instance.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 志愿工分表
 */


public class RsVolunteerPointCharts extends BaseModel{

    /**
     * Null until setData runs. The getter returns this exact list, not a copy, so edits made
     * through it are visible here.
     */
    private List<VolunteerPointCharts> data;

    public List<VolunteerPointCharts> getData() {
        return data;
    }

    public void setData(List<VolunteerPointCharts> data) {
        this.data = data;
    }

    /**
     * Being non-static, each row holds a reference to its RsVolunteerPointCharts and needs
     * outer.new VolunteerPointCharts() to be built from outside. When a row is serialized, that
     * outer object is written along with it.
     */
    public class VolunteerPointCharts implements Serializable {


        /**
         * AGE is kept as a String rather than a number, and nothing here derives it from
         * BIRTHDATE. Callers that need arithmetic on it must parse it themselves.
         */
        private String AGE;

        private String REALNAME;

        /**
         * Date fields such as CREATEDATE, BIRTHDATE and EDITEXAMDATE are plain Strings with no
         * format enforced. Ordering or comparing them depends entirely on the text the setter
         * received.
         */
        private String CREATEDATE;

        private String SEX;

        private String BIRTHDATE;

        private String HEADIMGURL;

        private String EDITEXAMDATE;

        private String USERNAME;

        private String JOB;

        private String EXAM;

        private String MOBILE;

        /**
         * The four int fields default to 0 when never set, so a stored 0 cannot be told apart from
         * a missing value.
         */
        private int VOLUNTEERSVAL;

        private int WID;

        private int USERID;

        private int TOTALNUM;

        public int getVOLUNTEERSVAL() {
            return VOLUNTEERSVAL;
        }

        public void setVOLUNTEERSVAL(int VOLUNTEERSVAL) {
            this.VOLUNTEERSVAL = VOLUNTEERSVAL;
        }

        public int getWID() {
            return WID;
        }

        public void setWID(int WID) {
            this.WID = WID;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getTOTALNUM() {
            return TOTALNUM;
        }

        public void setTOTALNUM(int TOTALNUM) {
            this.TOTALNUM = TOTALNUM;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getBIRTHDATE() {
            return BIRTHDATE;
        }

        public void setBIRTHDATE(String BIRTHDATE) {
            this.BIRTHDATE = BIRTHDATE;
        }


        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getEDITEXAMDATE() {
            return EDITEXAMDATE;
        }

        public void setEDITEXAMDATE(String EDITEXAMDATE) {
            this.EDITEXAMDATE = EDITEXAMDATE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
