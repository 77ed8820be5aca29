/*
 * Wraps a list of bills on top of BaseModel and also implements Serializable itself. Each Payment
 * row holds a bill date, a bill state, a double total, community and unit ids, an int RID and a
 * UUID string.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsPayment extends BaseModel implements Serializable {

    private List<Payment> data;

    public List<Payment> getData() {
        return data;
    }

    public void setData(List<Payment> data) {
        this.data = data;
    }

    /**
     * An inner, non-static class that does not implement Serializable. Each row holds a reference
     * to its RsPayment and is created as payment.new Payment().
     */
    public class Payment {
        private String BILLDATE;
        private String BILLSTATE;
        /**
         * The only double field in these rows; it reads 0.0 when never set.
         */
        private double BILLTOTAL;
        private int COMMUNITYID;
        private int RID;
        private int UNITID;
        /**
         * Stored as a plain String, and no format is checked here.
         */
        private String UUID;


        public void setBILLDATE(String BILLDATE) {
            this.BILLDATE = BILLDATE;
        }

        public String getBILLDATE() {
            return this.BILLDATE;
        }

        public void setBILLSTATE(String BILLSTATE) {
            this.BILLSTATE = BILLSTATE;
        }

        public String getBILLSTATE() {
            return this.BILLSTATE;
        }

        public void setBILLTOTAL(double BILLTOTAL) {
            this.BILLTOTAL = BILLTOTAL;
        }

        public double getBILLTOTAL() {
            return this.BILLTOTAL;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public int getCOMMUNITYID() {
            return this.COMMUNITYID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getRID() {
            return this.RID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public int getUNITID() {
            return this.UNITID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getUUID() {
            return this.UUID;
        }
    }
}
