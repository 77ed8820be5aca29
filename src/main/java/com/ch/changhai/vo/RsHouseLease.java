/*
 * Holds a list of lease entries, each a flat record with a price, an area, unit and community ids,
 * block, unit and room labels, a status with its description, a title, content and images, a
 * creation date, and a contact name and mobile. RsHouseLease adds only the data list to BaseModel.
 * Each HouseLease is a mutable bean whose getters and setters read or write one field with no
 * checks or conversions.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHouseLease extends BaseModel{

    /**
     * Null until setData is called. getData returns this same list reference, so changes a caller
     * makes to the returned list show up in this object.
     */
    private List<HouseLease> data;

    public List<HouseLease> getData() {
        return data;
    }

    public void setData(List<HouseLease> data) {
        this.data = data;
    }

    /**
     * Static nested, so a HouseLease can be created without an enclosing RsHouseLease. It
     * implements Serializable, and all its fields are Strings or primitives.
     */
    public static class HouseLease implements Serializable{
        /**
         * STATUS_DSC is stored apart from STATUS, and setting one never updates the other, so code
         * that changes a status has to set both to keep them matching.
         */
        private String STATUS_DSC;

        public String getSTATUS_DSC() {
            return STATUS_DSC;
        }

        public void setSTATUS_DSC(String STATUS_DSC) {
            this.STATUS_DSC = STATUS_DSC;
        }

        /**
         * PRICE and UNITAREA are doubles and the ids are ints, so a record that never had them set
         * reads 0.0 or 0 rather than null, and a caller cannot tell an unset value from a real
         * zero.
         */
        private double PRICE;
        private String REALNAME;
        private int UNITID;
        private int COMMUNITYID;
        private String BLOCKNO;
        private double UNITAREA;
        private int RID;
        private String COMMUNITYNAME;
        private String STATUS;
        /**
         * IMAGES is a single String, not a list, so any splitting into several images is left to
         * whoever reads this bean.
         */
        private String IMAGES;
        private int USERID;
        private String TITLE;
        private String CONTENT;
        private String CREDATE;
        private String UNITNO;
        private String BLOCKNAME;
        private String ROOM;
        private String MOBILE;

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getBLOCKNO() {
            return BLOCKNO;
        }

        public void setBLOCKNO(String BLOCKNO) {
            this.BLOCKNO = BLOCKNO;
        }

        public double getUNITAREA() {
            return UNITAREA;
        }

        public void setUNITAREA(double UNITAREA) {
            this.UNITAREA = UNITAREA;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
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

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public String getROOM() {
            return ROOM;
        }

        public void setROOM(String ROOM) {
            this.ROOM = ROOM;
        }

        public String getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }
    }
}
