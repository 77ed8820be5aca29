/*
 * Wraps a list of mail replies on top of BaseModel. MailReplyBean is a static nested Serializable
 * class, so replies can be made without an RsMailReply. Each reply carries numeric ids, a read
 * flag, the replier's name and picture, the text and the reply time.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMailReply extends BaseModel {


    private List<MailReplyBean> data;

    public List<MailReplyBean> getData() {
        return data;
    }

    public void setData(List<MailReplyBean> data) {
        this.data = data;
    }

    public static class MailReplyBean implements Serializable {

        private int EID;
        private int REPLYMAN;
        /**
         * A plain int with no range check here. An unset flag reads 0.
         */
        private int READFLAG;
        private String HEADIMGURL;
        private String USERNAME;
        private String CONTENT;
        /**
         * RID is a String here, unlike the int RID fields in the other classes of this package.
         * Matching it against one of those needs a conversion, e.g. String.valueOf(row.getRID()).
         */
        private String RID;
        private String REPLYDATE;

        public int getEID() {
            return EID;
        }

        public void setEID(int EID) {
            this.EID = EID;
        }

        public int getREPLYMAN() {
            return REPLYMAN;
        }

        public void setREPLYMAN(int REPLYMAN) {
            this.REPLYMAN = REPLYMAN;
        }

        public int getREADFLAG() {
            return READFLAG;
        }

        public void setREADFLAG(int READFLAG) {
            this.READFLAG = READFLAG;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getUSERNAME() {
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

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getREPLYDATE() {
            return REPLYDATE;
        }

        public void setREPLYDATE(String REPLYDATE) {
            this.REPLYDATE = REPLYDATE;
        }
    }
}
