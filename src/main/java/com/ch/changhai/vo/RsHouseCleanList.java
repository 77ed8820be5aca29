/*
 * Holds a total-count object and a list of HouseCleanList rows, each read and written through
 * plain get/set pairs with no checks. The map field is typed as RsExpressVO.MapBean, not as the
 * MapBean nested here, so callers of getMap and setMap must use that other type. Each row keeps
 * nine fields, RID as an int and the rest as Strings.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHouseCleanList extends BaseModel {

    /**
     * Declared with RsExpressVO.MapBean; switching it to the local MapBean would change the type
     * seen by every caller of getMap and setMap.
     */
    private RsExpressVO.MapBean map;
    private List<HouseCleanList> data;

    public RsExpressVO.MapBean getMap() {
        return map;
    }

    public void setMap(RsExpressVO.MapBean map) {
        this.map = map;
    }

    public List<HouseCleanList> getData() {
        return data;
    }

    public void setData(List<HouseCleanList> data) {
        this.data = data;
    }

    /**
     * Local static MapBean with a single int TOTAL that is 0 when never set; no accessor of this
     * class takes or returns it.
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
     * Rows are static nested objects, so each can be created on its own; PRICE and DISTANCE are
     * Strings and need parsing before any numeric use.
     */
    public static class HouseCleanList implements Serializable {

        private String IMAGE;
        private String SERVICEITEM;
        private String COMPANY;
        private String PRICE;
        private String ADDRESS;
        private String PHONE;

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        /**
         * These three fields are declared after the PHONE accessors but behave like the others;
         * RID reads as 0 until set, and TYPE and DISTANCE read as null.
         */
        private int RID;
        private String TYPE;
        private String DISTANCE;

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getSERVICEITEM() {
            return SERVICEITEM;
        }

        public void setSERVICEITEM(String SERVICEITEM) {
            this.SERVICEITEM = SERVICEITEM;
        }

        public String getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(String COMPANY) {
            this.COMPANY = COMPANY;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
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

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }


    }
}
