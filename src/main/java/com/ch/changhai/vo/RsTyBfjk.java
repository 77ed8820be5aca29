/*
 * Answer listing the user's requests: data holds Bean records with id, title, name, mobile,
 * reason, state and creation time, all strings and each with a getter and setter.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' assistance requests answer (the user's own requests). */
public class RsTyBfjk extends BaseModel {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public static class Bean implements Serializable {
        /**
         * RID is a String here, unlike the int RID of most list items, so compare it with equals,
         * not ==.
         */
        private String RID;
        private String TITLE;
        private String NAME;
        /**
         * MOBILE is a String, so leading zeros and a plus sign survive.
         */
        private String MOBILE;
        private String REASON;
        /**
         * STATE is raw text; nothing here maps it to a label, so callers must know its values.
         */
        private String STATE;
        /**
         * CREATETIME is the server's text and is not parsed.
         */
        private String CREATETIME;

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

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getREASON() {
            return REASON;
        }

        public void setREASON(String REASON) {
            this.REASON = REASON;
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
    }
}
