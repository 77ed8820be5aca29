/*
 * Carries a page of service listings in data and a MapBean with a TOTAL count, on top of
 * BaseModel. Both nested classes are static and Serializable. OpenLockList rows hold contact,
 * address, company, service, price, type and distance text plus an int RID. This MapBean is a
 * class of its own, separate from the one in RsMRYHV0 even though the two look alike, so neither
 * can be passed where the other is expected.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsOpenLockVO extends BaseModel {

    private MapBean map;
    private List<OpenLockList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<OpenLockList> getData() {
        return data;
    }

    public void setData(List<OpenLockList> data) {
        this.data = data;
    }

    /**
     * TOTAL is set apart from the list, so it need not equal data.size().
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

    public static class OpenLockList implements Serializable {

        private String PHONE;
        private String IMAGE;
        private int RID;
        private String ADDRESS;
        private String SERVICEITEM;
        /**
         * PRICE and DISTANCE are kept as Strings, so sorting or comparing them as numbers needs a
         * parse first. For example, Double.parseDouble("1.5") gives 1.5, while null or non-numeric
         * text throws.
         */
        private String PRICE;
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
