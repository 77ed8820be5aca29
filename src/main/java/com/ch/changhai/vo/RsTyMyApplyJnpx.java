/*
 * Models the applications in two levels: data holds one Bean per application, and each Bean holds
 * a DETAILLIST of DetailList entries, each a KEYNAME with its VALUE. A screen reads the outer
 * list, then walks an application's DETAILLIST to show its pairs in list order. Nothing here
 * sorts, merges or checks them. Every field is a string, so times and EXAMSTATE arrive as text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** The user's training applications answer; each keeps the values given for the course's fields. */
public class RsTyMyApplyJnpx extends BaseModel {
    /**
     * Null when the answer carries no list. Otherwise it holds one Bean per application, in the
     * order received.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public static class Bean implements Serializable {
        private String RID;
        private String TID;
        private String NAME;
        private String CONTENT;
        private String CREATETIME;
        private String APPLYTIME;
        private String EXAMSTATE;
        /**
         * May be null or empty. The list is not keyed, so two entries can share a KEYNAME, and a
         * lookup by key returns whichever match it reaches first.
         */
        private List<DetailList> DETAILLIST;

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getTID() {
            return TID;
        }

        public void setTID(String TID) {
            this.TID = TID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getAPPLYTIME() {
            return APPLYTIME;
        }

        public void setAPPLYTIME(String APPLYTIME) {
            this.APPLYTIME = APPLYTIME;
        }

        public String getEXAMSTATE() {
            return EXAMSTATE;
        }

        public void setEXAMSTATE(String EXAMSTATE) {
            this.EXAMSTATE = EXAMSTATE;
        }

        public List<DetailList> getDETAILLIST() {
            return DETAILLIST;
        }

        public void setDETAILLIST(List<DetailList> DETAILLIST) {
            this.DETAILLIST = DETAILLIST;
        }
    }

    /**
     * Declared beside Bean, not inside it, so it is named RsTyMyApplyJnpx.DetailList. Its RID is a
     * separate field from the enclosing Bean's RID.
     */
    public static class DetailList implements Serializable {
        private String RID;
        private String KEYNAME;
        private String VALUE;

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getKEYNAME() {
            return KEYNAME;
        }

        public void setKEYNAME(String KEYNAME) {
            this.KEYNAME = KEYNAME;
        }

        public String getVALUE() {
            return VALUE;
        }

        public void setVALUE(String VALUE) {
            this.VALUE = VALUE;
        }
    }
}
