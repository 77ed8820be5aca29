/*
 * Holds a user reply in three parts: an int rid on the outer object, a data list of
 * RsHousing.Housing entries and a WXMap of profile and contact Strings. The outer class implements
 * Serializable directly, while WXMap is an inner class, so a WXMap is built through an RsSUserVO
 * and keeps a reference to it. The outer rid and the WXMap RID are separate fields of different
 * types, and nothing here keeps them in step. Every setter stores its argument as given, and every
 * getter returns it unchanged.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsSUserVO extends BaseModel implements Serializable {

    /**
     * Outer int rid, 0 until set; changing it never alters WXMap.RID, and changing WXMap.RID never
     * alters it.
     */
    private int rid;

    /**
     * Reuses the Housing type nested in RsHousing instead of declaring its own row class; null
     * until setData runs.
     */
    private List<RsHousing.Housing> data;
    /**
     * Profile block; null until setMap runs, and getMap returns the stored instance itself.
     */
    private WXMap map;

    public WXMap getMap() {
        return map;
    }

    public void setMap(WXMap map) {
        this.map = map;
    }

    public List<RsHousing.Housing> getData() {
        return data;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setData(List<RsHousing.Housing> data) {
        this.data = data;
    }

    /**
     * Inner class: an instance needs an enclosing RsSUserVO, created as vo.new WXMap(), and holds
     * a reference to it. All twenty-one fields are Strings, including RID, MOBILE and BIRTHDATE,
     * so no value is parsed or checked here.
     */
    public class WXMap {
        private String ABOUT;
        private String COMPANYNAME;
        private String COPYRIGHT;
        private String TELPHONE;
        private String SERVICEPHONE;
        /**
         * PTNADDUP is a String here, as in RsPointsList.MapBean, so the value can be copied
         * between the two without conversion.
         */
        private String PTNADDUP;
        private String USERNAME;
        private String SEX;
        private String EDUCATION;
        private String SIGNATURE;
        private String BIRTHDATE;
        private String JOB;
        private String REALNAME;
        private String OPENID;
        private String LOGINTOKEN;
        private String HEADIMGURL;
        /**
         * RID inside the map is a String while the outer rid is an int: a WXMap RID of "12" and an
         * outer rid of 12 are stored independently, and neither is derived from the other.
         */
        private String RID;
        private String MOBILE;
        private String IDCARD;
        private String STATIONID;
        /**
         * JUDGEFLAG is text, not a boolean; when unset it reads as null, so any test of its value
         * has to allow for null.
         */
        private String JUDGEFLAG;
        public String getABOUT() {
            return ABOUT;
        }

        public void setABOUT(String ABOUT) {
            this.ABOUT = ABOUT;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getCOPYRIGHT() {
            return COPYRIGHT;
        }

        public void setCOPYRIGHT(String COPYRIGHT) {
            this.COPYRIGHT = COPYRIGHT;
        }

        public String getTELPHONE() {
            return TELPHONE;
        }

        public void setTELPHONE(String TELPHONE) {
            this.TELPHONE = TELPHONE;
        }

        public String getSERVICEPHONE() {
            return SERVICEPHONE;
        }

        public void setSERVICEPHONE(String SERVICEPHONE) {
            this.SERVICEPHONE = SERVICEPHONE;
        }

        public String getPTNADDUP() {
            return PTNADDUP;
        }

        public void setPTNADDUP(String PTNADDUP) {
            this.PTNADDUP = PTNADDUP;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        public String getSIGNATURE() {
            return SIGNATURE;
        }

        public void setSIGNATURE(String SIGNATURE) {
            this.SIGNATURE = SIGNATURE;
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

        public String getOPENID() {
            return OPENID;
        }

        public void setOPENID(String OPENID) {
            this.OPENID = OPENID;
        }

        public String getLOGINTOKEN() {
            return LOGINTOKEN;
        }

        public void setLOGINTOKEN(String LOGINTOKEN) {
            this.LOGINTOKEN = LOGINTOKEN;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getSTATIONID() {
            return STATIONID;
        }

        public void setSTATIONID(String STATIONID) {
            this.STATIONID = STATIONID;
        }

        public String getJUDGEFLAG() {
            return JUDGEFLAG;
        }

        public void setJUDGEFLAG(String JUDGEFLAG) {
            this.JUDGEFLAG = JUDGEFLAG;
        }
    }
}
