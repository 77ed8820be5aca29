/*
 * Wraps a list of entries on top of BaseModel. Each MinZhuList row holds a title, content, an
 * origin, a creation time, two int counts AGREE and AGAINST, and two separate text fields STATE
 * and STATUS. The row class is static and Serializable, with getters and setters only.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMinzhuList extends BaseModel {

    private List<MinZhuList> data;

    public List<MinZhuList> getData() {
        return data;
    }

    public void setData(List<MinZhuList> data) {
        this.data = data;
    }

    public static class MinZhuList implements Serializable {
        /**
         * AGAINST and AGREE are independent ints that read 0 when unset. Nothing here derives one
         * from the other or adds them up.
         */
        private int AGAINST;
        private String CREATEDATE;
        private int AGREE;
        /**
         * STATE and STATUS are distinct fields. Setting one leaves the other unchanged, so code
         * must pick the right one.
         */
        private String STATE;
        private String TITLE;
        private String CONTENT;
        private int RID;
        private String STATUS;
        /**
         * Free text that is null when never set.
         */
        private String ORIGIN;

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        public int getAGAINST() {
            return AGAINST;
        }

        public void setAGAINST(int AGAINST) {
            this.AGAINST = AGAINST;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public int getAGREE() {
            return AGREE;
        }

        public void setAGREE(int AGREE) {
            this.AGREE = AGREE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}
