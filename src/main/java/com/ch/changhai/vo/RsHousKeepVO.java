/*
 * Holds a MapBean with an int TOTAL and a list of HouseKeepList rows, each set and read through
 * plain get/set pairs with no checks. Each row keeps nine fields: RID as an int and the other
 * eight as Strings, including PRICE and DISTANCE. Both nested classes are static, so they are
 * built without an outer instance.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHousKeepVO extends BaseModel {

    /**
     * TOTAL in map is stored separately from data and is not computed from data.size(), so a list
     * of 10 rows may come with a TOTAL of 57, or 0 if map's TOTAL was never set.
     */
    private MapBean map;
    /**
     * Null until setData runs; the given list is kept by reference.
     */
    private List<HouseKeepList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<HouseKeepList> getData() {
        return data;
    }

    public void setData(List<HouseKeepList> data) {
        this.data = data;
    }

    public static class MapBean implements Serializable{

        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    public static class HouseKeepList implements Serializable {

        private String IMAGE;
        private String SERVICEITEM;
        /**
         * PRICE and DISTANCE are Strings, so arithmetic or numeric sorting needs parsing first;
         * compared as text, "9.5" sorts after "10".
         */
        private String PRICE;
        private String PHONE;
        private String ADDRESS;
        /**
         * Unset RID reads as 0.
         */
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
