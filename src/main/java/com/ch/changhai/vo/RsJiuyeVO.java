/*
 * Carries a list of JiuYeList entries, each with five String fields and an int RID, on top of
 * whatever BaseModel holds; accessors only store and return values, and everything is null or 0
 * until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJiuyeVO extends BaseModel {

    private List<JiuYeList> data;

    public List<JiuYeList> getData() {
        return data;
    }

    public void setData(List<JiuYeList> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built with new RsJiuyeVO.JiuYeList() without an outer
     * instance.
     */
    public static class JiuYeList implements Serializable{
        private String ORIGIN;
        private String CREATEDATE;
        private int RID;
        private String TITLE;
        private String CONTENT;

        /**
         * Uses FORMS before its declaration below; Java allows this because fields are in scope
         * across the whole class body.
         */
        public String getFORMS() {
            return FORMS;
        }

        public void setFORMS(String FORMS) {
            this.FORMS = FORMS;
        }

        private String FORMS;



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
