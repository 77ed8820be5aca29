/*
 * Holds two lists for one detail response on top of BaseModel: data has comment rows and data2 has
 * like rows. Both row types are static nested classes that implement Serializable and consist of
 * plain fields with getters and setters, so either can be built without an RsJudgeDisabuseDetail
 * instance. Nothing here fills the lists. Both stay null until their setters run, so callers that
 * read them need a null check.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJudgeDisabuseDetail extends BaseModel {

    /**
     * Comment rows. This holds whatever list the setter was given and is null until it is set.
     */
    private List<CommentBean> data;
    /**
     * Like rows, kept apart from the comments in a list of their own.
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
     * One like entry. As with every row class here, int fields read 0 and String fields read null
     * when never set.
     */
    public static class LikeDetailBean implements Serializable {
        private int STATUS;
        private int USERID;
        private int ID;
        private String HEADIMGURL;
        private String ADDDATE;
        private String USERNAME;
        private String FRIENDDATASID;

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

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

        public String getADDDATE() {
            return ADDDATE;
        }

        public void setADDDATE(String ADDDATE) {
            this.ADDDATE = ADDDATE;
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
     * One comment entry, which can point at the user it replies to through TOREPLYUSERID and
     * TOREPLYUSERNAME. Both are plain strings, and nothing checks that they match a real row.
     */
    public static class CommentBean implements Serializable{

        private int USERID;
        private int ID;
        private int TAG;
        private String HEADIMGURL;
        private String ADDDATE;
        /**
         * Stored as a String while USERID is an int, so comparing the two needs a conversion, e.g.
         * String.valueOf(getUSERID()).
         */
        private String TOREPLYUSERID;
        private String USERNAME;
        private String CONTENTINFO;
        private String TOREPLYUSERNAME;
        private String FRIENDDATASID;

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getTAG() {
            return TAG;
        }

        public void setTAG(int TAG) {
            this.TAG = TAG;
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

        public String getTOREPLYUSERID() {
            return TOREPLYUSERID;
        }

        public void setTOREPLYUSERID(String TOREPLYUSERID) {
            this.TOREPLYUSERID = TOREPLYUSERID;
        }

        /**
         * Never returns null: a missing name is replaced by a single space and written back to the
         * field. After setUSERNAME(null), this call and every later call return " ". Other getters
         * here, such as getTOREPLYUSERNAME, can still return null.
         */
        public String getUSERNAME() {
            if (USERNAME == null) {
                USERNAME = " ";
            }
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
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

        public String getFRIENDDATASID() {
            return FRIENDDATASID;
        }

        public void setFRIENDDATASID(String FRIENDDATASID) {
            this.FRIENDDATASID = FRIENDDATASID;
        }
    }
}
