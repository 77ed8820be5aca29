/*
 * Carries a data list of ZWTableBean rows, with FID and RID as ints and REALNAME, CREATEDATE,
 * DATE, FORMNAME, STATE and MOBILE as Strings. The accessors only store and return, and data is
 * null until setData runs.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZWTable extends BaseModel {

    private List<ZWTableBean> data;

    public List<ZWTableBean> getData() {
        return data;
    }

    public void setData(List<ZWTableBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each row needs an enclosing RsZWTable and is created as
     * table.new ZWTableBean(). STATE is a String, so checks on it compare text with equals.
     */
    public class ZWTableBean implements Serializable {
        private String REALNAME;
        private String CREATEDATE;
        /**
         * DATE and CREATEDATE are both kept as Strings; nothing here parses or compares them as
         * dates.
         */
        private String DATE;
        private String FORMNAME;
        /**
         * FID and RID read 0 when unset; FORMNAME and FID also appear in RsYiBaoList and RsYiBaoVO
         * rows, but no code here links these classes.
         */
        private int FID;
        private int RID;
        private String STATE;
        private String MOBILE;

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }

        public String getFORMNAME() {
            return FORMNAME;
        }

        public void setFORMNAME(String FORMNAME) {
            this.FORMNAME = FORMNAME;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }


}
