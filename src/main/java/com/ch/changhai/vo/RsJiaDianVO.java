/*
 * Carries a page of list entries in data plus a MapBean whose TOTAL count sits beside it, on top
 * of whatever BaseModel holds. Both nested types are static, so they can be created without an
 * RsJiaDianVO instance. Getters and setters only store and return values; map and data are null
 * until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJiaDianVO extends BaseModel {

    private MapBean map;
    private List<JiaDianList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<JiaDianList> getData() {
        return data;
    }

    public void setData(List<JiaDianList> data) {
        this.data = data;
    }

    public static class MapBean implements Serializable{

        /**
         * TOTAL is independent of data.size(): nothing ties them, so a response with 10 entries in
         * data may report TOTAL 57; it reads 0, not null, when never set.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    public static class JiaDianList implements Serializable{

        private String ADDRESS;
        /**
         * RID is an int, unlike the other fields, so an unset entry reports 0 rather than null.
         */
        private int RID;
        private String TYPE;
        private String COMPANY;
        /**
         * DISTANCE and PRICE are strings; sorting by them as text puts "10" before "9", so parse
         * first when ordering numerically.
         */
        private String DISTANCE;
        private String PHONE;
        private String PRICE;
        private String SERVICEITEM;
        private String IMAGE;

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getSERVICEITEM() {
            return SERVICEITEM;
        }

        public void setSERVICEITEM(String SERVICEITEM) {
            this.SERVICEITEM = SERVICEITEM;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(String COMPANY) {
            this.COMPANY = COMPANY;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }
    }
}
