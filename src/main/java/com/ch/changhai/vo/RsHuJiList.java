/*
 * Holds a list of HuJiList entries, each with a title, content, creation date, RID, FORMS and
 * ORIGIN, in a BaseModel subclass whose only addition is the data list. The entries are static,
 * Serializable beans with plain accessors.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHuJiList extends BaseModel {

    private List<HuJiList> data;

    public List<HuJiList> getData() {
        return data;
    }

    public void setData(List<HuJiList> data) {
        this.data = data;
    }
    public static class HuJiList implements Serializable {

        private String CREATEDATE;

        public String getFORMS() {
            return FORMS;
        }

        public void setFORMS(String FORMS) {
            this.FORMS = FORMS;
        }

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        /**
         * FORMS and ORIGIN are declared after the accessors that use them. Java resolves fields
         * regardless of where they are declared, so this placement has no effect.
         */
        private String FORMS;
        private String ORIGIN;

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        private String TITLE;
        private String CONTENT;
        /**
         * RID is an int and reads 0 when it has never been set.
         */
        private int RID;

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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
