/*
 * Carries a list of request entries on top of BaseModel. The outer class only stores the list, and
 * each RequestList element holds eleven values, ten as Strings and RID as an int, behind getters
 * and setters. Nothing validates or converts values, so an empty, null or malformed field passes
 * through unchanged to whoever reads it.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsrequestVO extends BaseModel {



    /**
     * Stays null when no list was set, so readers must check before iterating.
     */
    private List<RequestList> data;

    public List<RequestList> getData() {
        return data;
    }

    public void setData(List<RequestList> data) {
        this.data = data;
    }

    /**
     * Static nested type, so entries stand alone without an outer instance. It is Serializable
     * with no declared serialVersionUID, so its stream identity changes whenever its fields
     * change.
     */
    public static class RequestList implements Serializable {

        /**
         * PATH is stored as a plain String, and nothing here checks its form.
         */
        private String PATH;
        private String CODE_VALUE;
        private String CREATEDATE;
        private String STATE;
        private String TITLE;
        private String CONTENT;
        /**
         * The only numeric field, so an unset RID reads as 0.
         */
        private int RID;
        private String RESULT;
        private String NAME;
        private String MOBILE;
        private String ADDRESS;

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }

        public String getCODE_VALUE() {
            return CODE_VALUE;
        }

        public void setCODE_VALUE(String CODE_VALUE) {
            this.CODE_VALUE = CODE_VALUE;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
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

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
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

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }
    }
}
