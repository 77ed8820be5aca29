/*
 * Holds two lists on top of BaseModel: data with CommentBean rows and data2 with LikeDetailBean
 * rows, each set and read through its own getter and setter. Nothing here ties the two lists
 * together or keeps them the same length. Both row classes are static nested Serializable types
 * that can be built without an RsWxyDetail.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsWxyDetail extends BaseModel{

    private List<CommentBean> data;
    /**
     * Despite the generic name, data2 holds LikeDetailBean rows, not CommentBean rows, and it
     * stays null until setData2 is called.
     */
    private List<LikeDetailBean> data2;

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    public List<LikeDetailBean> getData2() {
        return data2;
    }

    public void setData2(List<LikeDetailBean> data2) {
        this.data2 = data2;
    }

    /**
     * Here HEADIMGURL is a String, so it can be used as text directly. The int fields WID, ID and
     * USERID read 0 when unset.
     */
    public static class LikeDetailBean implements Serializable{


        private int WID;
        private int ID;
        private int USERID;
        private String HEADIMGURL;
        private String CREATEDATE;
        private String USERNAME;

        public int getWID() {
            return WID;
        }

        public void setWID(int WID) {
            this.WID = WID;
        }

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

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }
    }

    /**
     * CommentBean keeps its date in ADDDATE and its text in CONTENTINFO, whereas LikeDetailBean
     * uses CREATEDATE.
     */
    public static class CommentBean implements Serializable{
        private int ID;
        private int USERID;
        private String HEADIMGURL;
        private String ADDDATE;
        private String CONTENTINFO;
        private String TOREPLYUSERNAME;
        private int WID;
        /**
         * TOREPLYUSERID is a String while USERID is an int, so comparing the two needs a
         * conversion by the caller. An unset TOREPLYUSERID is null, not 0.
         */
        private String TOREPLYUSERID;
        private String USERNAME;

        public int getWID() {
            return WID;
        }

        public void setWID(int WID) {
            this.WID = WID;
        }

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

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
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

        /**
         * No null guard here, so a missing USERNAME comes back as null.
         */
        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getTOREPLYUSERID() {
            return TOREPLYUSERID;
        }

        public void setTOREPLYUSERID(String TOREPLYUSERID) {
            this.TOREPLYUSERID = TOREPLYUSERID;
        }
    }
}
