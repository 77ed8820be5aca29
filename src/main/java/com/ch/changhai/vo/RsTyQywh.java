/*
 * Wraps a list of wishes: data holds one Bean per wish, with a title, content, a RESULT, a STATE
 * and the creation time, all as strings. Both the full wish list and the user's own wishes use
 * this shape, and the object has no flag telling them apart, so a screen must know which one it
 * asked for.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' wishes answer (wish list and the user's own wishes). */
public class RsTyQywh extends BaseModel {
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
        /**
         * RESULT and STATE are plain strings compared as text. A null in either stays null.
         */
        private String RESULT;
        private String STATE;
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

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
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
