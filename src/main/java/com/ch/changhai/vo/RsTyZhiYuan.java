/*
 * Models volunteer activities in two levels: data holds one Bean per activity, and each Bean
 * carries a PERLIST of PerList entries naming the people signed up. A screen shows an activity's
 * details, then counts or lists its sign-ups from PERLIST. The class keeps no flag for whether the
 * current user has signed up, so any such check has to compare USERID values.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' volunteer activities answer; PERLIST holds who signed up. */
public class RsTyZhiYuan extends BaseModel {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public static class Bean implements Serializable {
        private String RID;
        private String TITLE;
        private String CONTENT;
        private String ADDRESS;
        private String MOBILE;
        private String ORIGIN;
        /**
         * STARTTIME, STATE and CREATETIME are strings as received. Nothing here parses them, so
         * sorting by time needs parsing first.
         */
        private String STARTTIME;
        private String STATE;
        private String CREATETIME;
        /**
         * May be null, because nothing in the class gives it a default, so check it before calling
         * size() or looping over it.
         */
        private List<PerList> PERLIST;

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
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

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        public String getSTARTTIME() {
            return STARTTIME;
        }

        public void setSTARTTIME(String STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public List<PerList> getPERLIST() {
            return PERLIST;
        }

        public void setPERLIST(List<PerList> PERLIST) {
            this.PERLIST = PERLIST;
        }
    }

    /**
     * Declared beside Bean, not inside it, so it is named RsTyZhiYuan.PerList. USERID and NAME are
     * strings, so compare ids with equals, not ==.
     */
    public static class PerList implements Serializable {
        private String USERID;
        private String NAME;

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
