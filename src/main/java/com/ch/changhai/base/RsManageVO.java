/*
 * Pairs a MapBean of String and int values with a list of ManageList records. Each member is a
 * plain private field behind a getter and setter that do no checking or copying, so the objects
 * passed in stay shared with the caller. The static nested types can be created without an outer
 * instance and attached afterwards through setMap and setData.
 */
package com.ch.changhai.base;

import com.ch.changhai.vo.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields start as null because no constructor assigns them. getMap or getData on a fresh
 * instance yields null, not an empty bean or list.
 */
public class RsManageVO extends BaseModel {
    private MapBean map;
    private List<ManageList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Hands back the stored reference itself, so a caller that edits the returned list edits this
     * instance's data as well.
     */
    public List<ManageList> getData() {
        return data;
    }

    public void setData(List<ManageList> data) {
        this.data = data;
    }

    /**
     * Has the same ten fields as RsEndVO.MapBean but is a separate type, so one cannot be assigned
     * to the other. Copying between them takes a setter call for each field.
     */
    public static class MapBean implements Serializable {
        private String STATE;
        private String MOBILE;
        private String SCOPE;
        private String NUM;
        private String TIMESTAMP;
        /**
         * A String here, whereas ManageList.USERID is an int. Values crossing between the two need
         * an explicit conversion.
         */
        private String USERID;
        private String FKEY;
        /**
         * Primitive ints default to 0, so an unset START or END looks the same as an explicit 0.
         * The String fields around them default to null.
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
     * One entry of the data list. It has HELP and IMAGES, as EndList does, but lacks RTIME and
     * FTIME, so those two values have no place here when converting from EndList.
     */
    public static class ManageList implements Serializable {
        private String STREETID;
        private String RMOBILE;
        private String MOBILE;
        private String STATE;
        private String TYPENAME;
        /**
         * RID, LIKECOUNT and USERID are the only int fields and read as 0 when never set. The
         * remaining 18 fields are Strings and read as null.
         */
        private int RID;
        private String CODE_VALUE;
        private String NAME;
        private String HELP;
        private String PATH;
        /**
         * LIKE is a String and LIKECOUNT an int. Neither setter touches the other field, so
         * changing one never adjusts the other.
         */
        private String LIKE;
        private int LIKECOUNT;
        private String IMAGES;
        private String ADDRESS;
        private int USERID;
        private String TITLE;
        private String RNAME;
        private String CONTENT;
        private String TYPE;
        private String RESULT;
        /**
         * Stored as a raw String, with no parsing, format check or ordering applied here.
         */
        private String CREATEDATE;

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

        public String getSTREETID() {
            return STREETID;
        }

        public void setSTREETID(String STREETID) {
            this.STREETID = STREETID;
        }

        public String getRMOBILE() {
            return RMOBILE;
        }

        public void setRMOBILE(String RMOBILE) {
            this.RMOBILE = RMOBILE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getTYPENAME() {
            return TYPENAME;
        }

        public void setTYPENAME(String TYPENAME) {
            this.TYPENAME = TYPENAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getCODE_VALUE() {
            return CODE_VALUE;
        }

        public void setCODE_VALUE(String CODE_VALUE) {
            this.CODE_VALUE = CODE_VALUE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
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
         * Takes any int value, negatives included; no bound is enforced.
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

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }
    }
}
