/*
 * Carries a list of DataBean entries, each grouping one MasterBean with a list of DetailBean rows
 * and a list of LikeDetail rows. Reading goes data, then a DataBean, then getMaster for the main
 * item and getDetail and getLikeDetail for its attached rows; every level can be null, since
 * nothing is initialised. DataBean and MasterBean are inner classes tied to an RsJudgeDisabuse
 * instance, while DetailBean and LikeDetail are static and can stand alone. The counts on
 * MasterBean are plain fields, not computed from the lists.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:    我的诋毁评价列表
 */
public class RsJudgeDisabuse extends BaseModel {

    /**
     * Stored without copying and null on a fresh object, so guard before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one from outside needs an enclosing instance, as in
     * outer.new DataBean(), and each DataBean keeps a reference to that outer object.
     */
    public class DataBean implements Serializable {
        private MasterBean  master;
        /**
         * detail and likeDetail are separate lists; nothing stops one holding rows while the other
         * is empty, and either may be null rather than empty.
         */
        private List<DetailBean> detail;
        private List<LikeDetail> likeDetail;

        public MasterBean getMaster() {
            return master;
        }

        public void setMaster(MasterBean master) {
            this.master = master;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public List<LikeDetail> getLikeDetail() {
            return likeDetail;
        }

        public void setLikeDetail(List<LikeDetail> likeDetail) {
            this.likeDetail = likeDetail;
        }
    }


    /**
     * Also a non-static inner class, so a MasterBean cannot be created without an RsJudgeDisabuse
     * instance, unlike DetailBean and LikeDetail.
     */
    public class MasterBean implements Serializable {

        /**
         * ID is an int while the row types carry FRIENDDATASID as a String; any comparison between
         * them must convert one side first, as in String.valueOf(12).equals("12").
         */
        private int ID;
        private String HEADIMGURL;
        private String CREATEDATE;
        private String CONTENT;
        private String USERNAME;
        private String COMPANYNAME;
        private String IMAGE;
        private String URL;
        private String REALNAME;
        private String TITLE;
        private int LIKEFLAG;
        /**
         * COMMENTCOUNT and LIKECOUNT are stored values, not sizes of the detail and likeDetail
         * lists, so a master reporting LIKECOUNT 3 may sit beside a likeDetail list of 2 or of
         * null; update them together when editing.
         */
        private int COMMENTCOUNT;
        private int LIKECOUNT;
        private int USERID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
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

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public int getLIKEFLAG() {
            return LIKEFLAG;
        }

        public void setLIKEFLAG(int LIKEFLAG) {
            this.LIKEFLAG = LIKEFLAG;
        }

        public int getCOMMENTCOUNT() {
            return COMMENTCOUNT;
        }

        public void setCOMMENTCOUNT(int COMMENTCOUNT) {
            this.COMMENTCOUNT = COMMENTCOUNT;
        }

        public int getLIKECOUNT() {
            return LIKECOUNT;
        }

        public void setLIKECOUNT(int LIKECOUNT) {
            this.LIKECOUNT = LIKECOUNT;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }
    }


    /**
     * Static nested class, so rows can be built with new RsJudgeDisabuse.DetailBean() without any
     * outer object.
     */
    public static class DetailBean implements Serializable {

        private int ID;
        private int USERID;
        private String ADDDATE;
        private String CONTENTINFO;
        /**
         * TOREPLYUSERID reads 0 when never set, and TOREPLYUSERNAME null; the two are set
         * independently with no check that they match.
         */
        private int TOREPLYUSERID;
        private String TOREPLYUSERNAME;
        private String USERNAME;
        private String FRIENDDATASID;
        private int TAG; // 标志

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getTOREPLYUSERID() {
            return TOREPLYUSERID;
        }

        public void setTOREPLYUSERID(int TOREPLYUSERID) {
            this.TOREPLYUSERID = TOREPLYUSERID;
        }

        public int getTAG() {
            return TAG;
        }

        public void setTAG(int TAG) {
            this.TAG = TAG;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getADDDATE() {
            return ADDDATE;
        }

        public void setADDDATE(String ADDDATE) {
            this.ADDDATE = ADDDATE;
        }

        public String getCONTENTINFO() {
            return CONTENTINFO;
        }

        public void setCONTENTINFO(String CONTENTINFO) {
            this.CONTENTINFO = CONTENTINFO;
        }

        public String getTOREPLYUSERNAME() {
            return TOREPLYUSERNAME;
        }

        public void setTOREPLYUSERNAME(String TOREPLYUSERNAME) {
            this.TOREPLYUSERNAME = TOREPLYUSERNAME;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getFRIENDDATASID() {
            return FRIENDDATASID;
        }

        public void setFRIENDDATASID(String FRIENDDATASID) {
            this.FRIENDDATASID = FRIENDDATASID;
        }
    }


    /**
     * Static like DetailBean and has fields with the same names (ID, USERID, USERNAME,
     * FRIENDDATASID), but no shared type declares those fields, so code handling both must read
     * each type through its own getters.
     */
    public static class LikeDetail implements Serializable {

        private int ID;
        private int USERID;
        private String USERNAME;
        private String FRIENDDATASID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getFRIENDDATASID() {
            return FRIENDDATASID;
        }

        public void setFRIENDDATASID(String FRIENDDATASID) {
            this.FRIENDDATASID = FRIENDDATASID;
        }
    }
}
