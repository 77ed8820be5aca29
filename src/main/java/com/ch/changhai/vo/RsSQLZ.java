/*
 * Holds a list of Bean entries on a BaseModel subclass. Each Bean stores eighteen String fields,
 * with the identifiers RID, UNITID, COMPANYID and USERID among them, plus a nested USERLIST of
 * ZhuHu objects. Bean is an inner class, so it is created through an RsSQLZ instance and keeps a
 * reference to it. The class only stores and returns values; it neither parses the strings nor
 * checks the list.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsSQLZ extends BaseModel {
    /**
     * Null until setData runs; getData returns the same list object.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Inner and Serializable, so Java serialization of a Bean also writes the enclosing RsSQLZ,
     * which must itself be serializable for that to succeed.
     */
    public class Bean implements Serializable {

        private String CELLNAME;
        /**
         * ETYPE and ECOMPANY sit beside TYPE and COMPANYNAME as separate fields; setting one never
         * changes the other.
         */
        private String ETYPE;
        private String COMPANYNAME;
        private String ECOMPANY;
        private String HOUSENAME;
        private String RID;
        /**
         * IMAGES is a single String rather than a list; nothing here splits it into parts.
         */
        private String IMAGES;
        private String UNITNO;
        private String UNITID;
        /**
         * CREATETIME is kept as text and nothing here parses it, so sorting entries by it compares
         * strings, not times.
         */
        private String CREATETIME;
        private String MOBILE;
        private String BLOCKNAME;
        private String DETAIL;
        private String USERNAME;
        private String TYPE;
        private String COMPANYID;
        private String USERID;
        /**
         * FINISHFLAG is a String, not a boolean, so callers test its text, and an unset flag is
         * null.
         */
        private String FINISHFLAG;

        /**
         * Nested list of ZhuHu objects, null unless set; getUSERLIST returns this same list, not a
         * copy.
         */
        private List<ZhuHu> USERLIST;

        public String getETYPE() {
            return ETYPE;
        }

        public void setETYPE(String ETYPE) {
            this.ETYPE = ETYPE;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getHOUSENAME() {
            return HOUSENAME;
        }

        public void setHOUSENAME(String HOUSENAME) {
            this.HOUSENAME = HOUSENAME;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public String getUNITID() {
            return UNITID;
        }

        public void setUNITID(String UNITID) {
            this.UNITID = UNITID;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getECOMPANY() {
            return ECOMPANY;
        }

        public void setECOMPANY(String ECOMPANY) {
            this.ECOMPANY = ECOMPANY;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getFINISHFLAG() {
            return FINISHFLAG;
        }

        public void setFINISHFLAG(String FINISHFLAG) {
            this.FINISHFLAG = FINISHFLAG;
        }

        public List<ZhuHu> getUSERLIST() {
            return USERLIST;
        }

        public void setUSERLIST(List<ZhuHu> USERLIST) {
            this.USERLIST = USERLIST;
        }
    }
}
