/*
 * Wraps a list of legal aid entries on top of BaseModel, one LegalAidBean per person, each with
 * ids, contact details and a court reference. LegalAidBean is an inner, non-static class, so rows
 * come into being only through an existing RsLegalAid. The list is null until setData runs.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsLegalAid extends BaseModel {


    /**
     * Null until setData is called. getData returns this same field, so changes made through the
     * returned list show up here.
     */
    private List<LegalAidBean> data;

    public List<LegalAidBean> getData() {
        return data;
    }

    public void setData(List<LegalAidBean> data) {
        this.data = data;
    }

    /**
     * Because it is non-static, each instance keeps a reference to its enclosing RsLegalAid and
     * must be created through one, as in aid.new LegalAidBean().
     */
    public class LegalAidBean implements Serializable {

        /**
         * COURTID and COURTNAME are set independently, and nothing here keeps the name in step
         * with the id.
         */
        private int COURTID;
        private int RID;
        private int USERID;
        private int TYPE;
        /**
         * A primitive int, so an age that was never set reads as 0 rather than null.
         */
        private int AGE;
        private String REALNAME;
        private String RECORD;
        private String EMAIL;
        private String EXPERT;
        private String HEADIMGURL;
        private String PRIZ;
        private String MOBILE;
        private String COURTNAME;

        public int getCOURTID() {
            return COURTID;
        }

        public void setCOURTID(int COURTID) {
            this.COURTID = COURTID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public int getAGE() {
            return AGE;
        }

        public void setAGE(int AGE) {
            this.AGE = AGE;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getRECORD() {
            return RECORD;
        }

        public void setRECORD(String RECORD) {
            this.RECORD = RECORD;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getEXPERT() {
            return EXPERT;
        }

        public void setEXPERT(String EXPERT) {
            this.EXPERT = EXPERT;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getPRIZ() {
            return PRIZ;
        }

        public void setPRIZ(String PRIZ) {
            this.PRIZ = PRIZ;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getCOURTNAME() {
            return COURTNAME;
        }

        public void setCOURTNAME(String COURTNAME) {
            this.COURTNAME = COURTNAME;
        }
    }
}
