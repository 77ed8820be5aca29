/*
 * Wraps one ArrayList of RecordVo rows on a BaseModel subclass; each row is a flat set of Strings
 * and ints read and written through getter and setter pairs.
 */
package com.ch.changhai.vo;

import java.util.ArrayList;

public class RsRecord extends BaseModel {

    /**
     * Typed as ArrayList rather than List, so setData accepts only an ArrayList, and getData
     * returns the stored instance itself, not a copy.
     */
    private ArrayList<RecordVo> data;

    public ArrayList<RecordVo> getData() {
        return data;
    }

    public void setData(ArrayList<RecordVo> data) {
        this.data = data;
    }

    /**
     * Inner class, so it can only be built through an RsRecord instance, and it does not implement
     * Serializable. CELLID is a String, while INDOORUNITID and RID are ints that default to 0.
     */
    public class RecordVo {
        private String CELLID;
        private int INDOORUNITID;
        private int RID;
        private String CONTENT;
        private String DEVICENAME;
        private String ADDTIME;

        public String getADDTIME() {
            return ADDTIME;
        }

        public void setADDTIME(String ADDTIME) {
            this.ADDTIME = ADDTIME;
        }

        public String getCELLID() {
            return CELLID;
        }

        public void setCELLID(String CELLID) {
            this.CELLID = CELLID;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getDEVICENAME() {
            return DEVICENAME;
        }

        public void setDEVICENAME(String DEVICENAME) {
            this.DEVICENAME = DEVICENAME;
        }

        public int getINDOORUNITID() {
            return INDOORUNITID;
        }

        public void setINDOORUNITID(int INDOORUNITID) {
            this.INDOORUNITID = INDOORUNITID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
