/*
 * Holds a list of SheBaoList rows on top of BaseModel, each with five String fields and an int
 * RID. The fields match RsTableOnline.TableItem one for one, yet the two types are distinct and
 * need a field-by-field copy to convert. FORMS is kept as one String, so any structure inside it
 * must be parsed elsewhere.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

//社保表集合
public class RsSocialList extends BaseModel {

    private List<SheBaoList> data;

    public List<SheBaoList> getData() {
        return data;
    }

    public void setData(List<SheBaoList> data) {
        this.data = data;
    }

    public static class SheBaoList implements Serializable {

        private String FORMS;
        private String ORIGIN;
        private String CREATEDATE;
        private String TITLE;
        private String CONTENT;
        /**
         * RID is the only number here and reads 0 when unset; the other fields stay null until
         * set.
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
