/*
 * Wraps a MapBean of six String values and a list of ZhiPaiList records, with getters and setters
 * that pass values through untouched. No validation or copying happens, so the supplied bean and
 * list stay shared with the caller. Both nested classes are static and can be filled before being
 * attached via setMap and setData.
 */
package com.ch.changhai.base;

import com.ch.changhai.vo.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Neither field is assigned by a constructor, so both read as null until their setters are called.
 */
public class RsZhipai extends BaseModel {
    private MapBean map;
    private List<ZhiPaiList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Returns the very list given to setData, so changes made through it alter this instance's
     * data.
     */
    public List<ZhiPaiList> getData() {
        return data;
    }

    public void setData(List<ZhiPaiList> data) {
        this.data = data;
    }

    /**
     * Has only six fields, all Strings: there is no NUM, PAGE, START or END, unlike the MapBean in
     * the other three classes. Every field therefore reads as null when unset, never 0.
     */
    public static class MapBean implements Serializable {
        private String MOBILE;
        private String STATE;
        private String SCOPE;
        private String TIMESTAMP;
        /**
         * A String here but an int in ZhiPaiList, so converting between the two must be done
         * explicitly.
         */
        private String USERID;
        private String FKEY;

        public String getSCOPE() {
            return SCOPE;
        }

        public void setSCOPE(String SCOPE) {
            this.SCOPE = SCOPE;
        }

        public String getTIMESTAMP() {
            return TIMESTAMP;
        }

        public void setTIMESTAMP(String TIMESTAMP) {
            this.TIMESTAMP = TIMESTAMP;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getFKEY() {
            return FKEY;
        }

        public void setFKEY(String FKEY) {
            this.FKEY = FKEY;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }

    /**
     * One entry of the data list and the narrowest of the four record types, at 14 fields. It has
     * no TYPE, TYPENAME, STREETID, LIKE, LIKECOUNT, HELP or IMAGES, so those values are dropped
     * when converting from the wider records.
     */
    public static class ZhiPaiList implements Serializable {
        private String ADDRESS;
        /**
         * USERID and RID are the only ints in this record and read as 0 when never set. The other
         * twelve fields are Strings that read as null.
         */
        private int USERID;
        private String MOBILE;
        private String RNAME;
        private String NAME;
        private String PATH;
        private String CODE_VALUE;
        private String STATE;
        private String TITLE;
        private String RMOBILE;
        /**
         * Kept as a raw String with no parsing, validation or ordering here.
         */
        private String CREATEDATE;
        private String RESULT;
        private String CONTENT;
        private int RID;

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getRMOBILE() {
            return RMOBILE;
        }

        public void setRMOBILE(String RMOBILE) {
            this.RMOBILE = RMOBILE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCODE_VALUE() {
            return CODE_VALUE;
        }

        public void setCODE_VALUE(String CODE_VALUE) {
            this.CODE_VALUE = CODE_VALUE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getRNAME() {
            return RNAME;
        }

        public void setRNAME(String RNAME) {
            this.RNAME = RNAME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
