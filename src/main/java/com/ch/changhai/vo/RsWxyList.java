/*
 * Holds a response whose data list wraps each record in a WxyBean, which carries one Master
 * record. That Master in turn carries two nested lists: JOINLIST of JoinBean and POSTLIST of
 * SigningBean, whose element types have the same fields. Every method here only stores or returns
 * its field, so the rules come from the field types. Unset int fields read 0, and unset String,
 * List and object fields read null. Code that walks the data has to check each level before use:
 * data, then master, then JOINLIST or POSTLIST.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data list to BaseModel. getData returns the stored list object itself, not a copy,
 * so a caller that adds or removes entries through it changes this object's contents.
 */
public class RsWxyList extends BaseModel {
    /**
     * Null until setData runs; an empty list and a null list are different states, and callers
     * reading getData().size() need to handle the null case first.
     */
    private List<WxyBean> data;

    public List<WxyBean> getData() {
        return data;
    }

    public void setData(List<WxyBean> data) {
        this.data = data;
    }

    /**
     * One element of data; it wraps a single Master and nothing else, so reading a record takes
     * two steps, for example getData().get(0).getMaster(), and master may still be null.
     */
    public static class WxyBean implements Serializable {
        private Master master;

        public Master getMaster() {
            return master;
        }

        public void setMaster(Master master) {
            this.master = master;
        }
    }

    /**
     * Uses int for some counts and flags and String for others, so comparisons depend on the
     * field. LIKECOUNT, COMMENTCOUNT, RPERNUM, YRPERNUM and LIKEFLAG are int, while PERNUM,
     * ENDFLAG and JOINFLAG are String. Getter and setter names follow the uppercase field names
     * exactly, so renaming a field also renames its bean property.
     */
    public static class Master implements Serializable {
        /**
         * As a primitive, RID reads 0 when never set, and the same holds for each int field below,
         * so a 0 can't be told apart from a missing value.
         */
        private int RID;
        private int COMPANYID;
        private int TYPE;
        private String ADDDATE;
        private String HEADIMGURL;
        private int COMMUNITYID;
        /**
         * USERID is a String here but an int in JoinBean and SigningBean, so matching a Master
         * against one of its list entries needs a conversion; for example, "12" here must be
         * parsed before comparing it with 12 there.
         */
        private String USERID;
        /**
         * PERNUM is a String while the similarly named RPERNUM and YRPERNUM are ints; arithmetic
         * on PERNUM needs Integer.parseInt, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private String PERNUM;
        private String COMPANYNAME;
        private String CONTENTINFO;
        private String TITLE;
        private String REALNAME;
        private String CREATEDATE;
        private String CONTENT;
        /**
         * LIKEFLAG is compared as a number (LIKEFLAG == 1), whereas ENDFLAG and JOINFLAG are
         * Strings and must be compared with equals, for example "1".equals(getENDFLAG()), which
         * also copes with a null value.
         */
        private int LIKEFLAG;
        private String COMMUNITYNAME;
        private int LIKECOUNT;
        private String USERNAME;
        private String ENDFLAG;
        private String JOINFLAG;
        private String ENDDATE;
        private String CANCLEDATE;
        private int RPERNUM;
        /**
         * IMAGES is a single String rather than a list; this class does no parsing or splitting of
         * it.
         */
        private String IMAGES;
        private int COMMENTCOUNT;
        private int YRPERNUM;
        /**
         * JOINLIST holds JoinBean entries and POSTLIST holds SigningBean entries. The two element
         * classes share field names and types but are distinct, so an entry can't move from one
         * list to the other without copying it field by field.
         */
        private List<JoinBean> JOINLIST;
        private List<SigningBean> POSTLIST;

        /**
         * Returns the stored list itself, possibly null; the same holds for getPOSTLIST below.
         */
        public List<JoinBean> getJOINLIST() {
            return JOINLIST;
        }

        public void setJOINLIST(List<JoinBean> JOINLIST) {
            this.JOINLIST = JOINLIST;
        }

        public List<SigningBean> getPOSTLIST() {
            return POSTLIST;
        }

        public void setPOSTLIST(List<SigningBean> POSTLIST) {
            this.POSTLIST = POSTLIST;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getLIKECOUNT() {
            return LIKECOUNT;
        }

        public void setLIKECOUNT(int LIKECOUNT) {
            this.LIKECOUNT = LIKECOUNT;
        }

        public int getCOMMENTCOUNT() {
            return COMMENTCOUNT;
        }

        public void setCOMMENTCOUNT(int COMMENTCOUNT) {
            this.COMMENTCOUNT = COMMENTCOUNT;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public int getRPERNUM() {
            return RPERNUM;
        }

        public void setRPERNUM(int RPERNUM) {
            this.RPERNUM = RPERNUM;
        }

        public int getYRPERNUM() {
            return YRPERNUM;
        }

        public void setYRPERNUM(int YRPERNUM) {
            this.YRPERNUM = YRPERNUM;
        }

        public int getLIKEFLAG() {
            return LIKEFLAG;
        }

        public void setLIKEFLAG(int LIKEFLAG) {
            this.LIKEFLAG = LIKEFLAG;
        }

        public int getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(int COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getADDDATE() {
            return ADDDATE;
        }

        public void setADDDATE(String ADDDATE) {
            this.ADDDATE = ADDDATE;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getPERNUM() {
            return PERNUM;
        }

        public void setPERNUM(String PERNUM) {
            this.PERNUM = PERNUM;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getENDFLAG() {
            return ENDFLAG;
        }

        public void setENDFLAG(String ENDFLAG) {
            this.ENDFLAG = ENDFLAG;
        }

        public String getJOINFLAG() {
            return JOINFLAG;
        }

        public void setJOINFLAG(String JOINFLAG) {
            this.JOINFLAG = JOINFLAG;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getCONTENTINFO() {
            return CONTENTINFO;
        }

        public void setCONTENTINFO(String CONTENTINFO) {
            this.CONTENTINFO = CONTENTINFO;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getENDDATE() {
            return ENDDATE;
        }

        public void setENDDATE(String ENDDATE) {
            this.ENDDATE = ENDDATE;
        }

        public String getCANCLEDATE() {
            return CANCLEDATE;
        }

        public void setCANCLEDATE(String CANCLEDATE) {
            this.CANCLEDATE = CANCLEDATE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

    }

    /**
     * Declared static, so a JoinBean can be created without any RsWxyList instance. Here USERID is
     * an int, matching SigningBean but not Master.
     */
    public static class JoinBean implements Serializable {
        private String CREATEDATE;
        private int VOLUNTEERSVAL;
        private String EXAM;
        private int WID;
        private String BIRTHDATE;
        private String EDITEXAMDATE;
        /**
         * Reads 0 when unset, like WID, TOTALNUM and VOLUNTEERSVAL.
         */
        private int USERID;
        private String SEX;
        private String REALNAME;
        private String USERNAME;
        /**
         * JOB, MOBILE, SEX, BIRTHDATE and EDITEXAMDATE are plain Strings; no format is checked or
         * parsed here, and each is null until set.
         */
        private String JOB;
        private String MOBILE;
        private int TOTALNUM;
        private String HEADIMGURL;

        public int getWID() {
            return WID;
        }

        public void setWID(int WID) {
            this.WID = WID;
        }

        public int getTOTALNUM() {
            return TOTALNUM;
        }

        public void setTOTALNUM(int TOTALNUM) {
            this.TOTALNUM = TOTALNUM;
        }

        public int getVOLUNTEERSVAL() {
            return VOLUNTEERSVAL;
        }

        public void setVOLUNTEERSVAL(int VOLUNTEERSVAL) {
            this.VOLUNTEERSVAL = VOLUNTEERSVAL;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getBIRTHDATE() {
            return BIRTHDATE;
        }

        public void setBIRTHDATE(String BIRTHDATE) {
            this.BIRTHDATE = BIRTHDATE;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getEDITEXAMDATE() {
            return EDITEXAMDATE;
        }

        public void setEDITEXAMDATE(String EDITEXAMDATE) {
            this.EDITEXAMDATE = EDITEXAMDATE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

    }


    /**
     * Unlike JoinBean, this class is declared without static, so each instance is tied to an
     * enclosing RsWxyList. It must be created as outer.new SigningBean(), and it keeps a reference
     * to that outer object. Its fields and accessors match JoinBean one for one.
     */
    public class SigningBean implements Serializable {
        private String CREATEDATE;
        private int VOLUNTEERSVAL;
        private String EXAM;
        private int WID;
        private String BIRTHDATE;
        private String EDITEXAMDATE;
        private int USERID;
        private String SEX;
        private String REALNAME;
        private String USERNAME;
        private String JOB;
        private String MOBILE;
        private int TOTALNUM;
        private String HEADIMGURL;

        public int getWID() {
            return WID;
        }

        public void setWID(int WID) {
            this.WID = WID;
        }

        public int getTOTALNUM() {
            return TOTALNUM;
        }

        public void setTOTALNUM(int TOTALNUM) {
            this.TOTALNUM = TOTALNUM;
        }

        public int getVOLUNTEERSVAL() {
            return VOLUNTEERSVAL;
        }

        public void setVOLUNTEERSVAL(int VOLUNTEERSVAL) {
            this.VOLUNTEERSVAL = VOLUNTEERSVAL;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getBIRTHDATE() {
            return BIRTHDATE;
        }

        public void setBIRTHDATE(String BIRTHDATE) {
            this.BIRTHDATE = BIRTHDATE;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getEDITEXAMDATE() {
            return EDITEXAMDATE;
        }

        public void setEDITEXAMDATE(String EDITEXAMDATE) {
            this.EDITEXAMDATE = EDITEXAMDATE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

    }


}
