/*
 * Wraps a list of mailbox messages on top of BaseModel. Each MailBoxBean carries sender ids, a
 * target id, a title, text, a picture and display names. MailBoxBean is an inner, non-static
 * class, so its instances exist only through an RsMailBox. The list is null until setData runs.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMailBox extends BaseModel {


    private List<MailBoxBean> data;

    public List<MailBoxBean> getData() {
        return data;
    }

    public void setData(List<MailBoxBean> data) {
        this.data = data;
    }

    /**
     * Because it is non-static, each row holds a reference to its outer RsMailBox and is created
     * as box.new MailBoxBean().
     */
    public class MailBoxBean implements Serializable {

        private int USERID;
        private int RID;
        /**
         * An int like USERID and RID, so an unset target reads 0.
         */
        private int TOJUDGEID;
        /**
         * OPENTYPE and TYPE are both free strings, and nothing here restricts their values.
         */
        private String OPENTYPE;
        private String CREATEDATE;
        private String TITLE;
        private String CONTENT;
        /**
         * A single String that this class neither splits nor checks.
         */
        private String PIC;
        private String TYPE;
        private String HEADIMGURL;
        /**
         * REALNAME and USERNAME are two separate names with no fallback between them, so either
         * can be null while the other is set.
         */
        private String REALNAME;
        private String USERNAME;

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getTOJUDGEID() {
            return TOJUDGEID;
        }

        public void setTOJUDGEID(int TOJUDGEID) {
            this.TOJUDGEID = TOJUDGEID;
        }

        public String getOPENTYPE() {
            return OPENTYPE;
        }

        public void setOPENTYPE(String OPENTYPE) {
            this.OPENTYPE = OPENTYPE;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getREALNAME() {
            return REALNAME;
        }
        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }
        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }
    }
}
