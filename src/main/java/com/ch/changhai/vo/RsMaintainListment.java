/*
 * Wraps a list of maintenance requests on top of BaseModel. Each MaintainListment row records the
 * community, unit and user ids, a title, a state, free text fields and images. The row class is
 * static and Serializable, and every field has only a setter and a getter. The list is null until
 * setData runs.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMaintainListment extends BaseModel {


    private List<MaintainListment> data;

    public List<MaintainListment> getData() {
        return data;
    }

    public void setData(List<MaintainListment> data) {
        this.data = data;
    }

    public static class MaintainListment implements Serializable {

        /**
         * COMMUNITYID, UNITID and USERID are ints that read 0 when never set, so an id of 0 cannot
         * be told apart from a missing one.
         */
        private int COMMUNITYID;
        private String CREDATE;
        /**
         * One String holds all images, and this class neither splits nor checks its content.
         */
        private String IMAGES;
        private String REMARK;
        private int RID;
        /**
         * STATE is free text. Nothing here limits it to a set of values or ties it to SUGGESTION
         * or MARK.
         */
        private String STATE;
        private String TROUBLETITLE;
        private int UNITID;
        private int USERID;
        private String SUGGESTION;
        /**
         * Set and read independently of REMARK; the two are separate fields.
         */
        private String MARK;

        public String getMARK() {
            return MARK;
        }

        public void setMARK(String MARK) {
            this.MARK = MARK;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public String getCREDATE() {
            return CREDATE;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getRID() {
            return RID;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setTROUBLETITLE(String TROUBLETITLE) {
            this.TROUBLETITLE = TROUBLETITLE;
        }

        public String getTROUBLETITLE() {
            return TROUBLETITLE;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public int getUNITID() {
            return UNITID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public int getUSERID() {
            return USERID;
        }

        public String getSUGGESTION() {
            return SUGGESTION;
        }

        public void setSUGGESTION(String SUGGESTION) {
            this.SUGGESTION = SUGGESTION;
        }
    }
}
