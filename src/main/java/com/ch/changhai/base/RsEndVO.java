/*
 * Holds a MapBean of String and int values together with a list of EndList records, each a flat
 * set of String and int values. Every member is a private field with a getter and setter that
 * store and return the value unchanged. There is no validation, parsing or copying, so callers
 * share whatever bean or list they pass in. The nested classes are static, so each can be built
 * and filled on its own, then attached through setMap and setData in any order.
 */
package com.ch.changhai.base;

import com.ch.changhai.vo.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor sets map or data, so getMap and getData return null until their setters have run.
 * Code reading a fresh or partly filled instance must check both for null.
 */
public class RsEndVO extends BaseModel {
    private MapBean map;
    private List<EndList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Returns the same list object that was handed to setData. Adding or removing entries through
     * it changes what this instance holds, and so does any later change made by the code that
     * passed the list in.
     */
    public List<EndList> getData() {
        return data;
    }

    public void setData(List<EndList> data) {
        this.data = data;
    }

    /**
     * Every field here is a String or an int, and Java serializes both by default. USERID is a
     * String in this bean but an int in EndList, so moving a value between the two needs an
     * explicit conversion.
     */
    public static class MapBean implements Serializable {
        private String STATE;
        private String MOBILE;
        private String SCOPE;
        private String NUM;
        private String TIMESTAMP;
        private String USERID;
        private String FKEY;
        /**
         * START and END are primitive ints, so an unset value reads as 0 and cannot be told apart
         * from a real 0. PAGE and NUM are Strings and stay null when unset, so they can be told
         * apart from "0".
         */
        private int START;
        private int END;
        private String PAGE;

        public String getSCOPE() {
            return SCOPE;
        }

        public void setSCOPE(String SCOPE) {
            this.SCOPE = SCOPE;
        }

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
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

        public String getPAGE() {
            return PAGE;
        }

        public void setPAGE(String PAGE) {
            this.PAGE = PAGE;
        }

        public int getSTART() {
            return START;
        }

        public void setSTART(int START) {
            this.START = START;
        }

        public int getEND() {
            return END;
        }

        public void setEND(int END) {
            this.END = END;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }

    /**
     * One entry of the data list. With 23 fields it is the widest record type among the four
     * response classes. RTIME and FTIME appear only here, so converting an EndList into
     * ManageList, UntreatedList or ZhiPaiList drops them.
     */
    public static class EndList implements Serializable {
        private String CODE_VALUE;
        private String TYPE;
        private String ADDRESS;
        private String STREETID;
        private String RMOBILE;
        private String MOBILE;
        private String STATE;
        private String TYPENAME;
        /**
         * RID, LIKECOUNT and USERID are the only ints in this record and default to 0 when never
         * set. Every other field is a String that defaults to null.
         */
        private int RID;
        private String NAME;
        private String PATH;
        private String HELP;
        /**
         * Nothing links LIKE to LIKECOUNT. Each setter changes only its own field, so keeping the
         * two in agreement is left to callers.
         */
        private String LIKE;
        private int LIKECOUNT;
        private String IMAGES;
        private int USERID;
        private String TITLE;
        private String RNAME;
        private String CONTENT;
        private String RESULT;
        /**
         * CREATEDATE, RTIME and FTIME are kept as raw Strings. Nothing here parses, checks or
         * compares them, so any format handling or ordering falls to the caller.
         */
        private String CREATEDATE;
        private String RTIME;
        private String FTIME;

        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }

        public String getHELP() {
            return HELP;
        }

        public void setHELP(String HELP) {
            this.HELP = HELP;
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

        public String getLIKE() {
            return LIKE;
        }

        public void setLIKE(String LIKE) {
            this.LIKE = LIKE;
        }

        public int getLIKECOUNT() {
            return LIKECOUNT;
        }

        /**
         * Accepts any int, including negative values, with no range check.
         */
        public void setLIKECOUNT(int LIKECOUNT) {
            this.LIKECOUNT = LIKECOUNT;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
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

        public String getRTIME() {
            return RTIME;
        }

        public void setRTIME(String RTIME) {
            this.RTIME = RTIME;
        }

        public String getFTIME() {
            return FTIME;
        }

        public void setFTIME(String FTIME) {
            this.FTIME = FTIME;
        }

        public String getSTREETID() {
            return STREETID;
        }

        public void setSTREETID(String STREETID) {
            this.STREETID = STREETID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getTYPENAME() {
            return TYPENAME;
        }

        public void setTYPENAME(String TYPENAME) {
            this.TYPENAME = TYPENAME;
        }
    }
}
