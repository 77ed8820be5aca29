/*
 * Carries a list of record Beans, each a set of eleven String fields with getters and setters,
 * alongside whatever BaseModel holds. Nothing is derived: getters return what setters stored, and
 * every value is null until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 我的继续教育 -- 学习记录列表
 */

public class RsJZFWTrainRecord extends BaseModel {

    /**
     * Stored and returned without copying; null until setData runs, so check before iterating.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: instances need an enclosing RsJZFWTrainRecord, as in record.new
     * Bean().
     */
    public class Bean implements Serializable {
        private String RID;
        private String TRAINID;
        private String WORKERID;
        private String PIC;
        private String TITLE;
        private String CONTENT;
        private String TECHNICALNAME;
        /**
         * HOUR_LONG is text; summing durations across records needs a parse per entry, for
         * instance "2" and "1.5" must become numbers before adding up to 3.5, and the parse fails
         * on null or non-numeric values.
         */
        private String HOUR_LONG;
        private String CODETITLE;
        private String STARTTIME; // 资质开始日期
        private String CRETIME; // 资质到期日期

        /**
         * Nothing checks that CRETIME falls after STARTTIME; both are opaque strings stored as
         * given.
         */
        public String getCRETIME() {
            return CRETIME;
        }

        public void setCRETIME(String CRETIME) {
            this.CRETIME = CRETIME;
        }

        public String getSTARTTIME() {
            return STARTTIME;
        }

        public void setSTARTTIME(String STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public String getCODETITLE() {
            return CODETITLE;
        }

        public void setCODETITLE(String CODETITLE) {
            this.CODETITLE = CODETITLE;
        }

        public String getWORKERID() {
            return WORKERID;
        }

        public void setWORKERID(String WORKERID) {
            this.WORKERID = WORKERID;
        }

        public String getTECHNICALNAME() {
            return TECHNICALNAME;
        }

        public void setTECHNICALNAME(String TECHNICALNAME) {
            this.TECHNICALNAME = TECHNICALNAME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getTRAINID() {
            return TRAINID;
        }

        public void setTRAINID(String TRAINID) {
            this.TRAINID = TRAINID;
        }

        public String getHOUR_LONG() {
            return HOUR_LONG;
        }

        public void setHOUR_LONG(String HOUR_LONG) {
            this.HOUR_LONG = HOUR_LONG;
        }
    }
}
