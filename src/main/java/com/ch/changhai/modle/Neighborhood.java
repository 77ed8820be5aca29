/*
 * Models a JSON reply whose data array holds entries, each with one master record, a list of
 * detail records and a list of like records. The static objectFromData methods parse a JSON string
 * into each level with a new Gson instance. Gson fills fields by their exact upper-case names
 * through reflection, so accessor names play no part in parsing.
 */
package com.ch.changhai.modle;

import com.ch.changhai.vo.BaseModel;
import com.google.gson.Gson;

import java.util.List;

public class Neighborhood extends BaseModel {

    /**
     * Stays null when the JSON has no data key, because Gson leaves absent fields untouched.
     */
    private List<DataBean> data;

    /**
     * Parses the whole reply. A malformed string makes Gson throw JsonSyntaxException, and null or
     * empty input yields null instead of an object.
     */
    public static Neighborhood objectFromData(String str) {
        return new Gson().fromJson(str, Neighborhood.class);
    }


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data array, grouping a master record with its detail and like lists. Either
     * list is null when its key is missing.
     */
    public static class DataBean {

        private MasterBean master;
        private List<Detail> detail;
        private List<LikeDetail> likeDetail;

        /**
         * Parses a single entry on its own, for JSON that holds just one element of the data
         * array.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public MasterBean getMaster() {
            return master;
        }

        public void setMaster(MasterBean master) {
            this.master = master;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public List<LikeDetail> getLikeDetail() {
            return likeDetail;
        }

        public void setLikeDetail(List<LikeDetail> likeDetail) {
            this.likeDetail = likeDetail;
        }

        /**
         * Gson builds this static nested class through its implicit no-argument constructor, so
         * field initializers run before the JSON values are copied in.
         */
        public static class MasterBean {

            /**
             * Numeric fields keep 0 when their key is absent from the JSON.
             */
            private int COMMENTCOUNT;
            private String RESPATH;
            private String HEADIMGURL;
            /**
             * The date stays the raw string from the JSON; nothing here parses it.
             */
            private String ADDDATE;
            private int USERID;
            private int LIKECOUNT;
            private String USERNAME;
            private int OPERAUTH;
            /**
             * Declared as a String here, unlike the int ID in Detail and LikeDetail, so code that
             * compares IDs across these classes must convert one side.
             */
            private String ID;
            private String CONTENTINFO;
            private int STATAUS;
            private int TYPE;
            /**
             * Starts as an empty string, so a reply without an AGREE key leaves it empty rather
             * than null.
             */
            private String AGREE = "";

            public String getAGREE() {
                return AGREE;
            }

            public void setAGREE(String AGREE) {
                this.AGREE = AGREE;
            }

            /**
             * Parses one master record from a JSON object string.
             */
            public static MasterBean objectFromData(String str) {

                return new Gson().fromJson(str, MasterBean.class);
            }

            public int getCOMMENTCOUNT() {
                return COMMENTCOUNT;
            }

            public void setCOMMENTCOUNT(int COMMENTCOUNT) {
                this.COMMENTCOUNT = COMMENTCOUNT;
            }

            public String getRESPATH() {
                return RESPATH;
            }

            public void setRESPATH(String RESPATH) {
                this.RESPATH = RESPATH;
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

            /**
             * Reads and writes the USERID field. Gson still maps the JSON key USERID to that
             * field, whatever this accessor is called.
             */
            public int getUSERSID() {
                return USERID;
            }

            public void setUSERSID(int USERID) {
                this.USERID = USERID;
            }

            public int getLIKECOUNT() {
                return LIKECOUNT;
            }

            public void setLIKECOUNT(int LIKECOUNT) {
                this.LIKECOUNT = LIKECOUNT;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }

            public int getOPERAUTH() {
                return OPERAUTH;
            }

            public void setOPERAUTH(int OPERAUTH) {
                this.OPERAUTH = OPERAUTH;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getCONTENTINFO() {
                return CONTENTINFO;
            }

            public void setCONTENTINFO(String CONTENTINFO) {
                this.CONTENTINFO = CONTENTINFO;
            }

            public int getSTATAUS() {
                return STATAUS;
            }

            public void setSTATAUS(int STATAUS) {
                this.STATAUS = STATAUS;
            }

            public int getTYPE() {
                return TYPE;
            }

            public void setTYPE(int TYPE) {
                this.TYPE = TYPE;
            }
        }

        /**
         * One entry of the detail list. Besides USERID and USERNAME it carries TOREPLYUSERID,
         * TOREPLYUSERNAME, a TAG number and the content text.
         */
        public static class Detail {
            private String ADDDATE;
            private int ID;
            private int TAG;
            private String USERNAME;
            private int TOREPLYUSERID;
            private String CONTENTINFO;
            private int USERID;
            private String TOREPLYUSERNAME;
            /**
             * Kept as a String, while ID and USERID are ints.
             */
            private String FRIENDDATASID;

            public String getADDDATE() {
                return ADDDATE;
            }

            public void setADDDATE(String ADDDATE) {
                this.ADDDATE = ADDDATE;
            }

            public int getTOREPLYUSERID() {
                return TOREPLYUSERID;
            }

            public void setTOREPLYUSERID(int TOREPLYUSERID) {
                this.TOREPLYUSERID = TOREPLYUSERID;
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

        /**
         * One entry of the like list, with the same ADDDATE, FRIENDDATASID, ID, USERID and
         * USERNAME fields as Detail but none of its reply or content fields.
         */
        public static class LikeDetail {

            private String ADDDATE;
            private String FRIENDDATASID;
            private int ID;
            private int USERID;
            private String USERNAME;

            public String getADDDATE() {
                return ADDDATE;
            }

            public void setADDDATE(String ADDDATE) {
                this.ADDDATE = ADDDATE;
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

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getFRIENDDATASID() {
                return FRIENDDATASID;
            }

            public void setFRIENDDATASID(String FRIENDDATASID) {
                this.FRIENDDATASID = FRIENDDATASID;
            }
        }
    }
}
