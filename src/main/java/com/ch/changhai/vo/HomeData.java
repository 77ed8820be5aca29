/*
 * Extends BaseModel with the content of a home screen: a list of HomePage sections in data and one
 * UserDataUploadInterval of flag strings in map. Each HomePage groups seven lists; four of them
 * hold nested types from other vo classes, while UserActiveData, NoticedataBean and PicdataBean
 * are declared here. Every type only stores and returns values through getter and setter pairs,
 * and no method parses, validates or fills defaults, so each list or string stays null until its
 * setter runs.
 */
package com.ch.changhai.vo;

import java.util.List;

public class HomeData extends BaseModel {

    /**
     * data is a list of HomePage objects, so one reply can carry several section groups, and
     * callers that need one group pick an index themselves and must handle a null or empty list.
     */
    private List<HomePage> data;
    /**
     * Despite its name, map is a single UserDataUploadInterval object and not a java.util.Map, so
     * its values are reached through the named getters.
     */
    private UserDataUploadInterval map;

    public List<HomePage> getData() {
        return data;
    }

    public void setData(List<HomePage> data) {
        this.data = data;
    }

    public UserDataUploadInterval getMap() {
        return map;
    }

    public void setMap(UserDataUploadInterval map) {
        this.map = map;
    }

    /**
     * Every field is a String, flags and ids such as COMPANYID included, so callers compare or
     * parse the text themselves. activityTime alone uses camel case, and its accessors follow that
     * spelling while the rest keep the upper-case field names.
     */
    public static class UserDataUploadInterval {

        private String TRAVELFLAG;
        private String COMPANY_FLAG;
        private String COMPANY_FLAGNAME;
        private String STREET_FLAG;
        private String COMPANYID;
        private String SOLDIER_FLAG;
        private String SICKFLAG;
        private String activityTime;
        private String SPORTSPOSTER;

        public String getCOMPANY_FLAGNAME() {
            return COMPANY_FLAGNAME;
        }

        public void setCOMPANY_FLAGNAME(String COMPANY_FLAGNAME) {
            this.COMPANY_FLAGNAME = COMPANY_FLAGNAME;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getSPORTSPOSTER() {
            return SPORTSPOSTER;
        }

        public void setSPORTSPOSTER(String SPORTSPOSTER) {
            this.SPORTSPOSTER = SPORTSPOSTER;
        }

        public String getSICKFLAG() {
            return SICKFLAG;
        }

        public void setSICKFLAG(String SICKFLAG) {
            this.SICKFLAG = SICKFLAG;
        }

        public String getTRAVELFLAG() {
            return TRAVELFLAG;
        }

        public void setTRAVELFLAG(String TRAVELFLAG) {
            this.TRAVELFLAG = TRAVELFLAG;
        }

        public String getCOMPANY_FLAG() {
            return COMPANY_FLAG;
        }

        public void setCOMPANY_FLAG(String COMPANY_FLAG) {
            this.COMPANY_FLAG = COMPANY_FLAG;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getSTREET_FLAG() {
            return STREET_FLAG;
        }

        public void setSTREET_FLAG(String STREET_FLAG) {
            this.STREET_FLAG = STREET_FLAG;
        }

        public String getSOLDIER_FLAG() {
            return SOLDIER_FLAG;
        }

        public void setSOLDIER_FLAG(String SOLDIER_FLAG) {
            this.SOLDIER_FLAG = SOLDIER_FLAG;
        }
    }

    /**
     * Groups the home sections as seven independent lists; any of them may be null if its setter
     * was never called, so each needs its own null check before iteration.
     */
    public static class HomePage {

        private List<PicdataBean> picdata;
        /**
         * informationdata and policydata reuse list element types declared inside RsCommunityList
         * and RsZhengwuVO, so changing those nested classes changes what these lists hold.
         */
        private List<RsCommunityList.CommunityList> informationdata;
        private List<NoticedataBean> noticedata;
        private List<RsZhengwuVO.ZhengWuList> policydata;
        private List<UserActiveData> chactivitydata;
        /**
         * The field dailywisdomdata is reached only through getMryhdata and setMryhdata, so
         * bean-style tools see a property named mryhdata while field-based tools see
         * dailywisdomdata.
         */
        private List<RsMRYHV0.MRYHBean> dailywisdomdata;
        /**
         * tipsdata likewise backs the happytipdata accessors, so its property name and field name
         * differ.
         */
        private List<RsHappyTipV0.HappyTipBean> tipsdata;

        public List<PicdataBean> getPicdata() {
            return picdata;
        }

        public void setPicdata(List<PicdataBean> picdata) {
            this.picdata = picdata;
        }

        public List<RsCommunityList.CommunityList> getInformationdata() {
            return informationdata;
        }

        public void setInformationdata(List<RsCommunityList.CommunityList> informationdata) {
            this.informationdata = informationdata;
        }

        public List<NoticedataBean> getNoticedata() {
            return noticedata;
        }

        public void setNoticedata(List<NoticedataBean> noticedata) {
            this.noticedata = noticedata;
        }

        public List<RsZhengwuVO.ZhengWuList> getPolicydata() {
            return policydata;
        }

        public void setPolicydata(List<RsZhengwuVO.ZhengWuList> policydata) {
            this.policydata = policydata;
        }

        public List<UserActiveData> getChactivitydata() {
            return chactivitydata;
        }

        public void setChactivitydata(List<UserActiveData> chactivitydata) {
            this.chactivitydata = chactivitydata;
        }

        public List<RsMRYHV0.MRYHBean> getMryhdata() {
            return dailywisdomdata;
        }

        public void setMryhdata(List<RsMRYHV0.MRYHBean> mryhdata) {
            this.dailywisdomdata = mryhdata;
        }

        public List<RsHappyTipV0.HappyTipBean> getHappytipdata() {
            return tipsdata;
        }

        public void setHappytipdata(List<RsHappyTipV0.HappyTipBean> happytipdata) {
            this.tipsdata = happytipdata;
        }

        /**
         * Holds MODULETYPE and TIME as plain strings; TIME is not parsed, so ordering or comparing
         * entries by time is left to the caller.
         */
        public static class UserActiveData {
            private String MODULETYPE;
            private String TIME;

            public String getMODULETYPE() {
                return MODULETYPE;
            }

            public void setMODULETYPE(String MODULETYPE) {
                this.MODULETYPE = MODULETYPE;
            }

            public String getTIME() {
                return TIME;
            }

            public void setTIME(String TIME) {
                this.TIME = TIME;
            }
        }

        /**
         * Its int ids COMMUNITYID, CELLID, RID and BLOCKID read 0 when never set, and CREDATE
         * reads 0 likewise, while the String fields read null.
         */
        public static class NoticedataBean {

            private String NOTICETITLE;
            private int COMMUNITYID;
            private String CREBYNAME;
            private int CELLID;
            private String USERNAME;
            private String CREBY;
            private int RID;
            private int BLOCKID;
            private String REMARK;
            /**
             * A long rather than a formatted string, unlike the String TIME in UserActiveData, so
             * sorting by it needs no parsing.
             */
            private long CREDATE;

            public String getNOTICETITLE() {
                return NOTICETITLE;
            }

            public void setNOTICETITLE(String NOTICETITLE) {
                this.NOTICETITLE = NOTICETITLE;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getCREBYNAME() {
                return CREBYNAME;
            }

            public void setCREBYNAME(String CREBYNAME) {
                this.CREBYNAME = CREBYNAME;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }

            public String getCREBY() {
                return CREBY;
            }

            public void setCREBY(String CREBY) {
                this.CREBY = CREBY;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }
        }

        /**
         * Holds a PICURL string, int ADID and RID, and a long CREDATE; the accessors are declared
         * in a different order from the fields, which has no effect on behaviour.
         */
        public static class PicdataBean {

            private String PICURL;
            private int ADID;
            private int RID;
            private long CREDATE;

            public int getADID() {
                return ADID;
            }

            public void setADID(int ADID) {
                this.ADID = ADID;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public String getPICURL() {
                return PICURL;
            }

            public void setPICURL(String PICURL) {
                this.PICURL = PICURL;
            }

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }
        }
    }

}
