/*
 * Holds one HiddenDanger in map and a list of DataBean rows in data, all exposed through plain
 * get/set pairs with no validation or derived values. HiddenDanger groups nine fields: seven
 * Strings plus the int START and END. DataBean groups twenty-four fields, of which LIKECOUNT,
 * USERID and RID are int and the rest Strings. Both nested classes are static, so they can be
 * created without an outer instance. Unset Strings read back as null and unset ints as 0.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 隐患点列表
 */
public class RsHiddenDangerList extends BaseModel {

    /**
     * USERID is a String in this class but an int in DataBean, so matching a HiddenDanger against
     * its rows needs a conversion such as Integer.parseInt, which throws NumberFormatException on
     * null or non-numeric text.
     */
    public static class HiddenDanger implements Serializable {

        private String NUM;
        private String TIMESTAMP;
        private String USERID;
        private String FKEY;
        private String STATE;
        /**
         * PAGE is kept as a String while START and END are ints; nothing here ties them together,
         * so setting PAGE leaves START and END unchanged and each must be set on its own.
         */
        private String PAGE;
        /**
         * As primitives, START and END read 0 when never set, which cannot be told apart from an
         * explicit 0.
         */
        private int START;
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
     * Each element of data is one of these rows. Without a declared serialVersionUID the JVM
     * derives one from the field layout, so changing any of the twenty-four fields breaks reading
     * back instances serialized earlier.
     */
    public  static  class DataBean implements Serializable{

        private String ADDRESS;
        private String CODE_VALUE;
        private String CONTENT;
        private String RESULT;
        /**
         * IMAGES is a single String rather than a list, and this class does no splitting of it.
         */
        private String IMAGES;
        /**
         * LIKECOUNT is an int kept apart from the String LIKE; setLIKE does not alter LIKECOUNT
         * and setLIKECOUNT does not alter LIKE, so code that changes one must update the other
         * itself.
         */
        private int LIKECOUNT;
        private int USERID;
        private String TITLE;
        private String RNAME;
        private String FTIME;
        private String CREATEDATE;
        private String TYPE;
        private String TYPENAME;
        private String STATE;
        /**
         * RID is a primitive int, so a row whose RID was never set reports 0 rather than null.
         */
        private int RID;
        private String NAME;
        private String LIKE;
        private String RMOBILE;
        private String MOBILE;
        private String EXAM;
        /**
         * FTIME, RTIME and CREATEDATE are plain Strings with no parsing here; ordering rows by
         * them with String.compareTo goes character by character, so "9" sorts after "10".
         */
        private String RTIME;
        private String STREETID;
        private String PATH;
        private String HELP;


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

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public int getLIKECOUNT() {
            return LIKECOUNT;
        }

        public void setLIKECOUNT(int LIKECOUNT) {
            this.LIKECOUNT = LIKECOUNT;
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

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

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
    }

    /**
     * A single HiddenDanger object, unlike data, which is a list; both stay null until their
     * setters run.
     */
    private HiddenDanger map;
    private List<DataBean> data;

    public HiddenDanger getMap() {
        return map;
    }

    public void setMap(HiddenDanger map) {
        this.map = map;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference directly, so later additions to that list appear through
     * getData without calling this again.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

}
