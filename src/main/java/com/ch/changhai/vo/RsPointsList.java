/*
 * Holds one reply for a points listing: a single MapBean of summary values and a list of
 * PointsBean rows, both attached to an RsPointsList that extends BaseModel. Both nested types are
 * inner (non-static) classes, so creating one outside this class needs an existing RsPointsList,
 * as in list.new PointsBean(). Every field starts as null, 0 or 0.0 and changes only through its
 * setter, and the getters hand back the stored references directly.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsPointsList extends BaseModel {

    /**
     * Summary block; stays null until setMap runs.
     */
    private MapBean map;

    /**
     * Rows of the listing, kept exactly as given: getData returns this same List, so changes made
     * through it show here too.
     */
    private List<PointsBean> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<PointsBean> getData() {
        return data;
    }

    public void setData(List<PointsBean> data) {
        this.data = data;
    }

    /**
     * Inner class, so each row keeps a hidden reference to the RsPointsList that created it;
     * because it is Serializable, Java serialization of a row also writes that outer object, which
     * then has to be serializable as well.
     */
    public class PointsBean implements Serializable {
        /**
         * SIGNDATE is kept as raw text; nothing here parses or checks its format.
         */
        private String SIGNDATE;
        private String POINTRULENAME;
        private int USERID;
        private int RID;
        private int POINTRULEID;
        /**
         * POINT and TYPE are plain ints, so a row whose value was never set reads as 0 rather than
         * as missing.
         */
        private int POINT;
        private int TYPE;

        public String getSIGNDATE() {
            return SIGNDATE;
        }

        public void setSIGNDATE(String SIGNDATE) {
            this.SIGNDATE = SIGNDATE;
        }

        public String getPOINTRULENAME() {
            return POINTRULENAME;
        }

        public void setPOINTRULENAME(String POINTRULENAME) {
            this.POINTRULENAME = POINTRULENAME;
        }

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

        public int getPOINTRULEID() {
            return POINTRULEID;
        }

        public void setPOINTRULEID(int POINTRULEID) {
            this.POINTRULEID = POINTRULEID;
        }

        public int getPOINT() {
            return POINT;
        }

        public void setPOINT(int POINT) {
            this.POINT = POINT;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }
    }

    /**
     * Unlike PointsBean, this inner class does not implement Serializable. TOTAL and CONTINUEDAYS
     * are ints, PTNVAL alone is a double, and the remaining four fields are Strings.
     */
    public class MapBean {
        private int TOTAL;
        private int CONTINUEDAYS;
        private String DAYSADDUP;
        private String LASTSIGNTIME;
        /**
         * The only fractional value in the file; its default of 0.0 cannot be told apart from an
         * explicit zero.
         */
        private double PTNVAL;
        private String PTNRULE;
        private String PTNADDUP;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public int getCONTINUEDAYS() {
            return CONTINUEDAYS;
        }

        public void setCONTINUEDAYS(int CONTINUEDAYS) {
            this.CONTINUEDAYS = CONTINUEDAYS;
        }

        public String getPTNADDUP() {
            return PTNADDUP;
        }

        public void setPTNADDUP(String PTNADDUP) {
            this.PTNADDUP = PTNADDUP;
        }

        public String getLASTSIGNTIME() {
            return LASTSIGNTIME;
        }

        public void setLASTSIGNTIME(String LASTSIGNTIME) {
            this.LASTSIGNTIME = LASTSIGNTIME;
        }

        public double getPTNVAL() {
            return PTNVAL;
        }

        public void setPTNVAL(double PTNVAL) {
            this.PTNVAL = PTNVAL;
        }

        public String getPTNRULE() {
            return PTNRULE;
        }

        public void setPTNRULE(String PTNRULE) {
            this.PTNRULE = PTNRULE;
        }

        public String getDAYSADDUP() {
            return DAYSADDUP;
        }

        public void setDAYSADDUP(String DAYSADDUP) {
            this.DAYSADDUP = DAYSADDUP;
        }
    }
}
