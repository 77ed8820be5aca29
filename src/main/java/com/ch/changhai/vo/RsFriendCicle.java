/*
 * Models a response as a tree of plain beans built by Gson: RsFriendCicle holds a list of
 * DataBean, and each DataBean pairs one MasterBean with a Detail list and a LikeDetail list. The
 * static objectFromData methods on RsFriendCicle, DataBean and MasterBean each create a fresh Gson
 * and map a JSON string straight onto their own type. Gson matches JSON keys to field names, so
 * keys must match these upper-case names exactly. No state is shared between instances, and beyond
 * plain access the only logic is the null fallback in Detail.getUSERNAME.
 */
package com.ch.changhai.vo;

import com.google.gson.Gson;

import java.util.List;

public class RsFriendCicle extends BaseModel {

    /**
     * Holds one DataBean per element of the JSON data array. It stays null when the key is
     * missing, so callers must check before iterating.
     */
    private List<DataBean> data;

    /**
     * Parses a whole response with a new Gson each call. A null or empty string yields null, and
     * malformed JSON makes Gson throw a JsonSyntaxException. Members absent from the JSON keep
     * their Java defaults, such as null lists and zero ints.
     */
    public static RsFriendCicle objectFromData(String str) {

        return new Gson().fromJson(str, RsFriendCicle.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Groups one master record with two child lists. DataBean does no filtering, so detail and
     * likeDetail hold whatever the JSON supplied, which may be empty or null.
     */
    public static class DataBean {

        private MasterBean master;

        /**
         * Parses one element object on its own, with the same null and error behaviour as
         * RsFriendCicle.objectFromData.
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

        /**
         * Entries in detail and likeDetail are independent Gson-built objects, and each carries
         * FRIENDDATASID as a String rather than a number.
         */
        private List<Detail> detail;

        public List<Detail> getDetail() {
            return detail;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        private List<LikeDetail> likeDetail;

        public List<LikeDetail> getLikeDetail() {
            return likeDetail;
        }

        public void setLikeDetail(List<LikeDetail> likeDetail) {
            this.likeDetail = likeDetail;
        }

        /**
         * Each entry names one user by USERID and USERNAME and a second user by TOREPLYUSERID and
         * TOREPLYUSERNAME. When the JSON lacks the second pair, the int reads 0 and the name reads
         * null.
         */
        public static class Detail {
            private String ADDDATE;
            private int TOREPLYUSERID;
            private int USERID;
            private String USERNAME;
            private int ID;
            private int TAG;
            private String CONTENTINFO;
            private String TOREPLYUSERNAME;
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

            /**
             * A missing name is replaced by a single space and written back into the field. The
             * getter therefore changes state on its first call, and anything that reads the field
             * afterwards, including Gson serialisation, sees " " rather than null. The other
             * String getters of Detail return null unchanged.
             */
            public String getUSERNAME() {
                if (USERNAME == null)
                    USERNAME = " ";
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
         * Has the same identity fields as Detail, without the reply and content members. Unlike
         * Detail.getUSERNAME, its getUSERNAME can return null.
         */
        public static class LikeDetail {
            private String ADDDATE;
            private int USERID;
            private String USERNAME;
            private int ID;
            private String FRIENDDATASID;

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

        public static class MasterBean {

            /**
             * Starts as an empty string. Gson builds MasterBean through its implicit no-argument
             * constructor, so this initialiser runs and the value stays "" when the JSON omits
             * AGREE.
             */
            private String AGREE = "";
            /**
             * COMMENTCOUNT and LIKECOUNT are stored counts and are not recomputed from detail or
             * likeDetail, so they can differ from those list sizes.
             */
            private int COMMENTCOUNT;
            private String RESPATH;
            private String HEADIMGURL;
            private String ADDDATE;
            private int USERID;
            private int LIKECOUNT;
            private String USERNAME;
            private int OPERAUTH;
            /**
             * Held as a String here while Detail.ID and LikeDetail.ID are ints, so values from the
             * two need a conversion before they can be compared.
             */
            private String ID;
            private String CONTENTINFO;
            private int STATAUS;
            private int TYPE;

            public String getAGREE() {
                return AGREE;
            }

            public void setAGREE(String AGREE) {
                this.AGREE = AGREE;
            }

            /**
             * Parses one MasterBean from its own JSON object, using a new Gson instance on each
             * call.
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
             * This accessor pair is named USERSID but reads and writes the USERID field. Gson maps
             * by field name, so the JSON key it fills is USERID.
             */
            public int getUSERSID() {
                return USERID;
            }

            public void setUSERSID(int USERSID) {
                this.USERID = USERSID;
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
    }
}
