/*
 * Course answer: data holds Bean courses, and each course's DETAILLIST holds DetailList rows, each
 * a key name and value with its own RID. All values are strings, each with a getter and setter.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' training courses answer; a course lists the fields (DETAILLIST) an applicant fills in. */
public class RsTyJnpx extends BaseModel {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public static class Bean implements Serializable {
        /**
         * RID is a String here, so compare it with equals, not ==.
         */
        private String RID;
        private String NAME;
        private String CONTENT;
        /**
         * CREATETIME is raw text and is not parsed.
         */
        private String CREATETIME;
        /**
         * This keeps the upper-case spelling of the other fields, so its accessors are
         * getDETAILLIST and setDETAILLIST.
         */
        private List<DetailList> DETAILLIST;

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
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

        public List<DetailList> getDETAILLIST() {
            return DETAILLIST;
        }

        public void setDETAILLIST(List<DetailList> DETAILLIST) {
            this.DETAILLIST = DETAILLIST;
        }
    }

    /**
     * Despite the name, a DetailList is one row; the list itself is the List<DetailList> held by
     * Bean.
     */
    public static class DetailList implements Serializable {
        private String RID;
        private String KEYNAME;
        /**
         * KEYVALUE starts as whatever the answer holds and can be overwritten with setKEYVALUE,
         * while RID and KEYNAME keep the row tied to its field.
         */
        private String KEYVALUE;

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

        public String getKEYVALUE() {
            return KEYVALUE;
        }

        public void setKEYVALUE(String KEYVALUE) {
            this.KEYVALUE = KEYVALUE;
        }
    }
}
