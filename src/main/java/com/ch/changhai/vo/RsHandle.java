/*
 * Pairs one MapBean with a list of HandleList records, and the two are separate fields with no
 * code linking them. MapBean holds a mix of String values and two ints, START and END. HandleList
 * holds one flat record per entry, with text, people, status, image and counter fields. Because
 * nothing connects the parts, values such as MapBean.USERID and HandleList.USERID are never
 * checked against each other. Both nested types are static and Serializable.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHandle extends BaseModel {


    /**
     * A single MapBean for the whole response, null until set.
     */
    private MapBean map;
    private List<HandleList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<HandleList> getData() {
        return data;
    }

    public void setData(List<HandleList> data) {
        this.data = data;
    }

    /**
     * START and END are ints while PAGE and NUM are Strings. An expression such as END - START
     * works directly, but PAGE and NUM need Integer.parseInt before any arithmetic.
     */
    public static class MapBean implements Serializable {

        private String NUM;
        /**
         * A String here but an int in HandleList, so comparing the two needs a conversion, for
         * example Integer.parseInt on this value.
         */
        private String USERID;
        private String TIMESTAMP;
        private String STATE;
        private int START;
        private String PAGE;
        private String FKEY;
        private int END;
        private String MOBILE;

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

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getFKEY() {
            return FKEY;
        }

        public void setFKEY(String FKEY) {
            this.FKEY = FKEY;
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

        /**
         * Assigns without "this." because the parameter name mOBILE differs in case from the field
         * MOBILE, so the bare name resolves to the field.
         */
        public void setMOBILE(String mOBILE) {
            MOBILE = mOBILE;
        }
    }

    /**
     * Fields are declared both at the top and between the accessors, and their placement has no
     * effect in Java. Most values are Strings, including STATE, TYPE and the date fields. USERID,
     * RID and LIKECOUNT are the only int members, and each reads 0 when unset.
     */
    public static class HandleList implements Serializable {

        private String NAME;
        private String CONTENT;
        private String CREATEDATE;
        private String RTIME;
        private String EXAM;
        private String MOBILE;
        private String RESULT;
        private String TITLE;
        private String RNAME;
        private String STATE;
        private String RMOBILE;
        private String TYPE;
        /**
         * An int here, unlike the String MapBean.USERID.
         */
        private int USERID;
        private String TYPENAME;
        private int RID;
        private String ADDRESS;
        private String HELP;
        private String PATH;

        public String getLIKE() {
            return LIKE;
        }

        public void setLIKE(String LIKE) {
            this.LIKE = LIKE;
        }

        /**
         * LIKE is a String stored separately from the int LIKECOUNT, and nothing here keeps the
         * two consistent.
         */
        private String LIKE;

        public int getLIKECOUNT() {
            return LIKECOUNT;
        }

        public void setLIKECOUNT(int LIKECOUNT) {
            this.LIKECOUNT = LIKECOUNT;
        }

        private int LIKECOUNT;




        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        /**
         * A single String for all images; nothing in this class splits it.
         */
        private String IMAGES;

        public String getCODE_VALUE() {
            return CODE_VALUE;
        }

        public void setCODE_VALUE(String CODE_VALUE) {
            this.CODE_VALUE = CODE_VALUE;
        }

        /**
         * CODE_VALUE and TYPENAME sit beside TYPE with no mapping code between them, so each must
         * be filled on its own.
         */
        private String CODE_VALUE;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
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

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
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

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getRTIME() {
            return RTIME;
        }

        public void setRTIME(String RTIME) {
            this.RTIME = RTIME;
        }

        /**
         * Declared mid-class, with its accessors further down. It is an ordinary String field and
         * is null until set.
         */
        private String STREETID;

        public String getCAITIME() {
            return CAITIME;
        }

        public void setCAITIME(String CAITIME) {
            this.CAITIME = CAITIME;
        }

        /**
         * CAITIME is another String time value alongside CREATEDATE and RTIME, and none of the
         * three is parsed here.
         */
        private String CAITIME;

        public String getTYPENAME() {
            return TYPENAME;
        }

        public void setTYPENAME(String TYPENAME) {
            this.TYPENAME = TYPENAME;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        /**
         * Returns this record's MOBILE. RMOBILE is a separate field with its own accessors, and
         * nothing copies one into the other.
         */
        public String getMOBILE() {
            return MOBILE;

        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getRESULT() {
            return RESULT;
        }

        public void setRESULT(String RESULT) {
            this.RESULT = RESULT;
        }


        public String getSTREETID() {
            return STREETID;
        }

        public void setSTREETID(String STREETID) {
            this.STREETID = STREETID;
        }

        /**
         * PATH is separate from IMAGES; both are plain Strings and either may be null.
         */
        public String getPATH() {
            return PATH;
        }

        public void setPATH(String PATH) {
            this.PATH = PATH;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

    }
}
