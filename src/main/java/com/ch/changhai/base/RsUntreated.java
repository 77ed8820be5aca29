/*
 * Carries a MapBean of String and int values and a list of UntreatedList records. All access goes
 * through getters and setters that store and return values exactly as given. Nothing is validated
 * or copied, so the bean and list remain shared with whoever supplied them. Both nested classes
 * are static and can be filled independently before being attached with setMap and setData.
 */
package com.ch.changhai.base;

import com.ch.changhai.vo.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * With no constructor assigning map or data, both read as null until set. Callers need a null
 * check before walking getData.
 */
public class RsUntreated extends BaseModel {
    private MapBean map;
    private List<UntreatedList> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Returns the stored list object directly, so changes made through it appear in this instance
     * and in any other holder of the same list.
     */
    public List<UntreatedList> getData() {
        return data;
    }

    public void setData(List<UntreatedList> data) {
        this.data = data;
    }

    /**
     * Field-for-field the same as the MapBean types in RsEndVO and RsManageVO, yet a distinct
     * class that is not interchangeable with them. Copying requires calling each setter.
     */
    public static class MapBean implements Serializable {
        private String STATE;
        private String MOBILE;
        private String SCOPE;
        private String NUM;
        private String TIMESTAMP;
        /**
         * Held as a String here, while UntreatedList.USERID is an int, so values passing between
         * them must be converted explicitly.
         */
        private String USERID;
        private String FKEY;
        /**
         * START and END are ints that read as 0 when unset, so 0 cannot signal "not provided".
         * PAGE and NUM are Strings and stay null instead.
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
     * One entry of the data list. It has 20 fields and lacks HELP and IMAGES, which EndList and
     * ManageList carry. It adds EXAM, which none of the other record types in these four classes
     * has.
     */
    public static class UntreatedList implements Serializable {
        private String STREETID;
        private String RMOBILE;
        private String MOBILE;
        private String STATE;
        private String TYPENAME;
        /**
         * RID, LIKECOUNT and USERID are the int fields and default to 0. The other 17 fields are
         * Strings and default to null.
         */
        private int RID;
        private String CODE_VALUE;
        private String NAME;
        private String PATH;
        /**
         * LIKE and LIKECOUNT are independent fields with separate setters, so keeping them
         * consistent is left to callers.
         */
        private String LIKE;
        private int LIKECOUNT;
        private String ADDRESS;
        private int USERID;
        private String TITLE;
        private String RNAME;
        private String CONTENT;
        private String TYPE;
        private String RESULT;
        /**
         * Kept as an unparsed String; no format or ordering is checked here.
         */
        private String CREATEDATE;
        /**
         * A String that stays null until setEXAM is called. No other record type in these four
         * classes can carry this value, so it is lost when copying into one of them.
         */
        private String EXAM;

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

        public String getLIKE() {
            return LIKE;
        }

        public void setLIKE(String LIKE) {
            this.LIKE = LIKE;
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
