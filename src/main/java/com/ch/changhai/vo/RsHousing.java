/*
 * Holds a list of housing entries, each linking a company, community, block, unit and cell by id,
 * name and number, together with a user type, a state, an operator id and a login token. RsHousing
 * adds only the data list to BaseModel, and Housing is a mutable bean whose accessors copy values
 * in and out without checks. Housing is an inner, non-static class, so every Housing instance is
 * bound to an enclosing RsHousing and has to be created through one, as outer.new Housing().
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsHousing extends BaseModel {
    /**
     * Null until setData runs, and getData returns this same list, not a copy.
     */
    private List<Housing> data;

    public List<Housing> getData() {
        return data;
    }

    public void setData(List<Housing> data) {
        this.data = data;
    }

    public class Housing {
        private String COMPANYNAME;
        private String CELLNAME;
        private String CELLNO;
        private String CELLID;
        private String OPERID;
        private String LOGINTOKEN;

        public String getLOGINTOKEN() {
            return LOGINTOKEN;
        }

        public void setLOGINTOKEN(String LOGINTOKEN) {
            this.LOGINTOKEN = LOGINTOKEN;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public String getCELLNO() {
            return CELLNO;
        }

        public void setCELLNO(String CELLNO) {
            this.CELLNO = CELLNO;
        }

        public String getCELLID() {
            return CELLID;
        }

        public void setCELLID(String CELLID) {
            this.CELLID = CELLID;
        }

        // Alternate spelling of the CELLNAME accessors, backed by the same field
        public String getCEllNAME() {
            return CELLNAME;
        }

        public void setCEllNAME(String CEllNAME) {
            this.CELLNAME = CEllNAME;
        }

        /**
         * COMMUNITYID, BLOCKID, RID, UNITID and COMPANYID are ints that default to 0 when never
         * set, while CELLID and OPERID are Strings that default to null, so the two kinds of id
         * need different emptiness checks.
         */
        private int COMMUNITYID;

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public String getOPERID() {
            return OPERID;
        }

        public void setOPERID(String OPERID) {
            this.OPERID = OPERID;
        }

        /**
         * Fields are declared between the methods that use them. In Java the order of field
         * declarations has no effect on these plain accessors, so they can be regrouped freely.
         */
        private String BLOCKNO;


        /**
         * UNITAREA is a String here but a double of the same name in RsHouseLease.HouseLease, so
         * copying a value between the two needs an explicit parse or format.
         */
        private String UNITAREA;


        public String getBLOCKNO() {
            return BLOCKNO;
        }

        public String getUNITAREA() {
            return UNITAREA;
        }

        public void setUNITAREA(String UNITAREA) {
            this.UNITAREA = UNITAREA;
        }

        public void setBLOCKNO(String BLOCKNO) {
            this.BLOCKNO = BLOCKNO;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        private String COMMUNITYNAME;

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        private String BLOCKNAME;

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        private int BLOCKID;

        public int getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(int BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        private String UNITNO;

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        private String USERTYPE;

        public String getUSERTYPE() {
            return USERTYPE;
        }

        public void setUSERTYPE(String USERTYPE) {
            this.USERTYPE = USERTYPE;
        }

        private int RID;

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        private int UNITID;

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        /**
         * STATE and USERTYPE are free Strings, and this class enforces no set of allowed values.
         */
        private String STATE;

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        private int COMPANYID;

        public int getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(int COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }
    }
}
