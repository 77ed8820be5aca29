/*
 * Pairs a MapBean holding a TOTAL count with a list of SHYKUserBean entries, both static
 * Serializable nested classes. Entries store MEETINGID, USERID and RID as ints and REALNAME, STATE
 * and MOBILE as Strings.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsSHYKUserVO extends BaseModel {

    /**
     * TOTAL is kept apart from the list, and nothing here makes it equal data.size().
     */
    private MapBean map;

    private List<SHYKUserBean> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<SHYKUserBean> getData() {
        return data;
    }

    public void setData(List<SHYKUserBean> data) {
        this.data = data;
    }

    /**
     * Has the same shape as RsRenDaNewsVO.MapBean but is a distinct type, so one cannot be
     * assigned to the other.
     */
    public static class MapBean implements Serializable {

        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    public static class SHYKUserBean implements Serializable {
        /**
         * MEETINGID, USERID and RID default to 0 when never set.
         */
        private int MEETINGID;
        private String REALNAME;
        private int USERID;
        private String STATE;
        private int RID;
        private String MOBILE;

        public int getMEETINGID() {
            return MEETINGID;
        }

        public void setMEETINGID(int MEETINGID) {
            this.MEETINGID = MEETINGID;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
