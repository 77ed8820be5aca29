/*
 * Pairs a MapBean holding one TOTAL count with a data list of GuanDaoList entries. The two are
 * independent fields, so TOTAL is not derived from the list and need not equal data.size(). Both
 * nested types are static and Serializable, so they can be created without an outer instance.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsGuanDaoList extends BaseModel {


    private MapBean map;
    private List<GuanDaoList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<GuanDaoList> getData() {
        return data;
    }

    public void setData(List<GuanDaoList> data) {
        this.data = data;
    }

    /**
     * Carries only TOTAL, which reads 0 when unset.
     */
    public static class MapBean implements Serializable {

        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    /**
     * Only RID is an int. PRICE and DISTANCE are Strings, so arithmetic or numeric sorting on them
     * needs parsing first; sorting them as text puts "9" after "12.5".
     */
    public static class GuanDaoList implements Serializable {

        /**
         * IMAGE is a single String; nothing in this class splits it into several paths.
         */
        private String IMAGE;
        private String SERVICEITEM;
        private String PRICE;
        private String PHONE;
        private String ADDRESS;
        private int RID;
        private String TYPE;
        private String COMPANY;
        private String DISTANCE;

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
