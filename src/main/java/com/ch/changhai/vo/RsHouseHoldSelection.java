/*
 * Holds a list of Bean rows, each with ten fields set and read through plain get/set pairs. LAT
 * and LNG are Strings while DISTANCE is a double; the class never computes DISTANCE from LAT and
 * LNG, so it carries only what was set, 0.0 by default. Bean is a non-static inner class, created
 * through an enclosing RsHouseHoldSelection.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐工人
 */
public class RsHouseHoldSelection extends BaseModel{

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Being non-static, each Bean keeps a hidden reference to its RsHouseHoldSelection, needs
     * outer.new Bean() to be built, and is serialized together with that outer object by default.
     */
    public class Bean implements Serializable {

        /**
         * CATEGORYID is an int here but a String in RsHouseHoldYY.Bean; moving a value across,
         * Integer.parseInt("12") gives 12, and it throws NumberFormatException for null or
         * non-digit text.
         */
        private int CATEGORYID;
        private String LNG;
        private int RID;
        private String CATEGORYNAME;
        private String COMPANYNAME;
        private String LAT;
        private int COMPANYID;
        /**
         * A binary floating-point value: 0.1 + 0.2 yields 0.30000000000000004, so equality checks
         * on distances need a tolerance.
         */
        private double DISTANCE;
        private String PIC;
        /**
         * Holds plain Strings and is kept apart from the single CATEGORYID and CATEGORYNAME;
         * setting one does not update the others.
         */
        private List<String> CATEGORYLIST;

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public double getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(double DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getLNG() {
            return LNG;
        }

        public void setLNG(String LNG) {
            this.LNG = LNG;
        }

        public int getCATEGORYID() {
            return CATEGORYID;
        }

        public void setCATEGORYID(int CATEGORYID) {
            this.CATEGORYID = CATEGORYID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public int getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(int COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public List<String> getCATEGORYLIST() {
            return CATEGORYLIST;
        }

        public void setCATEGORYLIST(List<String> CATEGORYLIST) {
            this.CATEGORYLIST = CATEGORYLIST;
        }
    }
}
