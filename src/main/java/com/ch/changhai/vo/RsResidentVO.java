/*
 * Holds a list of ResidentList entries on a BaseModel subclass. Each entry is a static,
 * Serializable record of mostly String fields plus the int counters NUM and RID. The class only
 * stores and returns values; it does not sort, filter or validate the list.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsResidentVO extends BaseModel{

    /**
     * Null until setData runs; getData returns this same list rather than a copy.
     */
    private List<ResidentList> data;

    public List<ResidentList> getData() {
        return data;
    }

    public void setData(List<ResidentList> data) {
        this.data = data;
    }

    /**
     * Despite its name, each ResidentList is a single entry, not a collection; the collection is
     * the outer data field.
     */
    public static class ResidentList implements Serializable{
        private String ADDRESS;
        /**
         * NUM and RID read as 0 when never set.
         */
        private int NUM;
        /**
         * STATE and STATEVALUE, like SIGN and SIGNVALUE, are separate String fields, so setting
         * one of a pair leaves the other unchanged.
         */
        private String STATE;
        private String IMAGE;
        private String TITLE;
        private String CONTENT;
        private int RID;
        private String DATE;
        private String STATEVALUE;
        private String SIGN;
        private String SIGNVALUE;

        public String getSIGNVALUE() {
            return SIGNVALUE;
        }

        public void setSIGNVALUE(String SIGNVALUE) {
            this.SIGNVALUE = SIGNVALUE;
        }

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getSTATEVALUE() {
            return STATEVALUE;
        }

        public void setSTATEVALUE(String STATEVALUE) {
            this.STATEVALUE = STATEVALUE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getNUM() {
            return NUM;
        }

        public void setNUM(int NUM) {
            this.NUM = NUM;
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

        public String getSIGN() {
            return SIGN;
        }

        public void setSIGN(String SIGN) {
            this.SIGN = SIGN;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
