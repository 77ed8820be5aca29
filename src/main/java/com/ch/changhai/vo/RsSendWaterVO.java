/*
 * Holds a list response made of a MapBean with a TOTAL count and a list of SendWaterList records,
 * on top of BaseModel. Every member is a plain accessor pair, so values pass through unchanged and
 * unchecked. The count and the list length are set separately and may differ.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

// 送水列表
public class RsSendWaterVO extends BaseModel {

    /**
     * Null until setMap is called, so reading getMap().getTOTAL() needs a null check first.
     */
    private MapBean map;
    private List<SendWaterList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<SendWaterList> getData() {
        return data;
    }

    public void setData(List<SendWaterList> data) {
        this.data = data;
    }

    public static class MapBean implements Serializable {

        /**
         * An int, so an unset total and a real total of zero both read 0.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    public static class SendWaterList implements Serializable {

        /**
         * RID is the only int and defaults to 0; PRICE and DISTANCE are Strings, so comparing
         * prices or sorting by distance needs parsing, since as text "9" orders after "10".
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
