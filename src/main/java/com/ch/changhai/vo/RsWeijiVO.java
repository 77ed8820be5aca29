/*
 * Wraps a list of WeiJiList entries on BaseModel. Each entry pairs an int RID with five String
 * fields, held and returned exactly as set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsWeijiVO extends BaseModel{
    /**
     * Stays null until setData is called, and getData returns the same list reference rather than
     * a copy.
     */
    private List<WeiJiList> data;

    public List<WeiJiList> getData() {
        return data;
    }

    public void setData(List<WeiJiList> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so entries can be created on their own and written with Java
     * serialization without an outer RsWeijiVO.
     */
    public static class WeiJiList implements Serializable{

        private String FORMS;
        private String CREATEDATE;
        private String ORIGIN;
        private String TITLE;
        private String CONTENT;
        /**
         * Reads 0 on an entry whose setter was never called.
         */
        private int RID;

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

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }


    }
}
