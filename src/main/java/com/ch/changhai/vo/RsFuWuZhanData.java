/*
 * Holds three parts of one response side by side: a data list of FuWuZhanBean, a data2 list of
 * FWZCategory, and a single FWZMap record. Each part is read and replaced independently through
 * its own accessors, and any of them is null until set. All three nested types are non-static
 * inner classes, so creating one directly requires an enclosing RsFuWuZhanData instance.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsFuWuZhanData extends BaseModel {



    private List<FuWuZhanBean> data;
    /**
     * Kept separate from data. Its entries carry their own RID and ORDERNO, and nothing here ties
     * their order or count to data.
     */
    private List<FWZCategory> data2;
    /**
     * A single record rather than a list, so callers read its fields directly instead of
     * iterating.
     */
    private FWZMap map;

    public List<FuWuZhanBean> getData() {
        return data;
    }

    public void setData(List<FuWuZhanBean> data) {
        this.data = data;
    }

    public List<FWZCategory> getData2() {
        return data2;
    }

    public void setData2(List<FWZCategory> data2) {
        this.data2 = data2;
    }

    public FWZMap getMap() {
        return map;
    }

    public void setMap(FWZMap map) {
        this.map = map;
    }

    /**
     * PHONE and TEL are plain Strings with no format checks. Every String field here is null and
     * RID is 0 until set.
     */
    public class FWZMap implements Serializable {

        private String ADDRESS;
        private String PHONE;
        private String TEL;
        private String TITLE;
        private String CONTENT;
        private String CREATEMAN;
        private String NAME;
        private int RID;

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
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

        public String getCREATEMAN() {
            return CREATEMAN;
        }

        public void setCREATEMAN(String CREATEMAN) {
            this.CREATEMAN = CREATEMAN;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }

    public class FWZCategory implements Serializable {

        /**
         * ORDERNO is stored as given; nothing in this class sorts data2 by it.
         */
        private int ORDERNO;
        private int RID;
        private String PROD_CATEGORY;

        public int getORDERNO() {
            return ORDERNO;
        }

        public void setORDERNO(int ORDERNO) {
            this.ORDERNO = ORDERNO;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getPROD_CATEGORY() {
            return PROD_CATEGORY;
        }

        public void setPROD_CATEGORY(String PROD_CATEGORY) {
            this.PROD_CATEGORY = PROD_CATEGORY;
        }
    }

    /**
     * Distinct from RsFuWuZhan.FuWuZhanBean despite identical fields, so instances of one type
     * cannot be added to a list of the other.
     */
    public class FuWuZhanBean implements Serializable {

        private String NAME;
        private int RID;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
