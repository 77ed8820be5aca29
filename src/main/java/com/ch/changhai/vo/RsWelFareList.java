/*
 * Models a nested result: BaseModel plus a data list of WelFareList entries and a separate images
 * list. Each entry groups one MasterBean with two lists, DetailBean rows and LikeDetailBean rows,
 * all reached only through getters and setters. Counts such as COMMENTCOUNT and LIKECOUNT are
 * stored as given and are never recomputed from the sizes of those lists. None of these nested
 * classes implements Serializable.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsWelFareList extends BaseModel {


    private List<WelFareList> data;
    /**
     * images sits beside data at the top level, not inside any entry, so nothing here links an
     * ImagesBean to a particular MasterBean. MasterBean also keeps its own IMAGES String.
     */
    private List<ImagesBean> images;

    public List<WelFareList> getData() {
        return data;
    }

    public void setData(List<WelFareList> data) {
        this.data = data;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Static nested, so entries can be built without an RsWelFareList. Its master, detail and
     * likeDetail fields stay null until their setters run.
     */
    public static class WelFareList {


        private MasterBean master;
        private List<DetailBean> detail;
        private List<LikeDetailBean> likeDetail;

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

        public List<LikeDetailBean> getLikeDetail() {
            return likeDetail;
        }

        public void setLikeDetail(List<LikeDetailBean> likeDetail) {
            this.likeDetail = likeDetail;
        }

        /**
         * Both LikeDetailBean and DetailBean are nested inside WelFareList, so outside code names
         * them as RsWelFareList.WelFareList.LikeDetailBean and
         * RsWelFareList.WelFareList.DetailBean.
         */
        public static class LikeDetailBean {

            /**
             * Typed as Object, so callers must check the runtime type or call toString before
             * using it as text. A null value passes through the getter untouched.
             */
            private Object HEADIMGURL;
            private String CREATEDATE;
            private int RID;

            private int WID;

            private int USERID;
            private String USERNAME;

            public Object getHEADIMGURL() {
                return HEADIMGURL;
            }

            public void setHEADIMGURL(Object HEADIMGURL) {
                this.HEADIMGURL = HEADIMGURL;
            }

            public int getWID() {
                return WID;
            }

            public void setWID(int WID) {
                this.WID = WID;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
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

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }
        }

        /**
         * Unlike LikeDetailBean, this class carries CONTENT and the TOREPLYUSERID and
         * TOREPLYUSERNAME pair. TOREPLYUSERID is an int, so an unset value reads 0, while an unset
         * TOREPLYUSERNAME stays null.
         */
        public static class DetailBean {

            private int RID;
            private int WID;
            private String CONTENT;
            private String CREATEDATE;
            private int USERID;
            private String USERNAME;
            private int TOREPLYUSERID;
            private String TOREPLYUSERNAME;
            /**
             * Also an Object rather than a String, so it needs the same type check or toString
             * call as in LikeDetailBean.
             */
            private Object HEADIMGURL;

            public Object getHEADIMGURL() {
                return HEADIMGURL;
            }

            public void setHEADIMGURL(Object HEADIMGURL) {
                this.HEADIMGURL = HEADIMGURL;
            }

            public int getWID() {
                return WID;
            }

            public void setWID(int WID) {
                this.WID = WID;
            }

            public int getTOREPLYUSERID() {
                return TOREPLYUSERID;
            }

            public void setTOREPLYUSERID(int TOREPLYUSERID) {
                this.TOREPLYUSERID = TOREPLYUSERID;
            }

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public int getUSERID() {
                return USERID;
            }

            public void setUSERID(int USERID) {
                this.USERID = USERID;
            }

            public String getUSERNAME() {
                // The getter rewrites a null USERNAME to a single space and stores it, so it never
                // returns null. For example, a row whose setter was never called returns " " and
                // keeps that value until setUSERNAME is called again, which can put null back.
                if(USERNAME==null){
                    USERNAME=" ";
                }
                return USERNAME;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }

            public String getCONTENT() {
                return CONTENT;
            }

            public void setCONTENT(String CONTENT) {
                this.CONTENT = CONTENT;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            /**
             * Unlike getUSERNAME, this getter has no null guard, so a missing name comes back as
             * null.
             */
            public String getTOREPLYUSERNAME() {
                return TOREPLYUSERNAME;
            }

            public void setTOREPLYUSERNAME(String TOREPLYUSERNAME) {
                this.TOREPLYUSERNAME = TOREPLYUSERNAME;
            }
        }

        /**
         * Holds one record per entry. Its int fields default to 0 and its String fields to null
         * when left unset.
         */
        public static class MasterBean {




            private int COMMENTCOUNT;
            /**
             * IMAGES is a single String; any splitting into separate images is left to callers.
             */
            private String IMAGES;
            private int LIKECOUNT;
            private String CONTENT;
            private int COMMUNITYID;
            private int RID;
            private String COMMUNITYNAME;
            private String CREATEDATE;

            public int getCOMMENTCOUNT() {
                return COMMENTCOUNT;
            }

            public void setCOMMENTCOUNT(int COMMENTCOUNT) {
                this.COMMENTCOUNT = COMMENTCOUNT;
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

            public String getCREATEDATE() {
                return CREATEDATE;
            }

            public void setCREATEDATE(String CREATEDATE) {
                this.CREATEDATE = CREATEDATE;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getCONTENT() {
                return CONTENT;
            }

            public void setCONTENT(String CONTENT) {
                this.CONTENT = CONTENT;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public String getCOMMUNITYNAME() {
                return COMMUNITYNAME;
            }

            public void setCOMMUNITYNAME(String COMMUNITYNAME) {
                this.COMMUNITYNAME = COMMUNITYNAME;
            }
        }


    }

    /**
     * Holds one IMAGE String per element of the top-level images list.
     */
    public static class ImagesBean {

        private String IMAGE;

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }
    }
}
