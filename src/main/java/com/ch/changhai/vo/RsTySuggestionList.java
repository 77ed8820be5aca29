/*
 * Holds the suggestions as data, one Bean per entry. Each Bean carries what was asked (TITLE,
 * CONTENT, TYPE), who asked it (NAME, MOBILE), and its handling (EXAM, RESULT), plus CREATEDATE.
 * All values are strings kept as received, and the class does no formatting, so a date or code
 * shown on screen is the server's own text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' suggestions answer (the user's suggestions and requests, with the reply). */
public class RsTySuggestionList extends BaseModel {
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
         * NAME and MOBILE are personal details. The Bean is Serializable, so they travel with it
         * whenever it is put in an Intent or Bundle.
         */
        private String NAME;
        private String MOBILE;
        private String TYPE;
        /**
         * EXAM and RESULT are separate strings. Either may be null, and nothing here keeps them
         * consistent with each other.
         */
        private String EXAM;
        private String RESULT;
        private String CREATEDATE;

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

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }
    }
}
