/*
 * Wraps a list of GetJobTableList entries, each a flat record of int and String fields with paired
 * accessors and no other logic. The list is null until set, and fields are declared after the
 * accessors that use them, which Java allows.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsGetJobList extends BaseModel {
    public List<GetJobTableList> getData() {
        return data;
    }

    public void setData(List<GetJobTableList> data) {
        this.data = data;
    }

    private List<GetJobTableList> data;

    /**
     * REQUIRED and TYPE are Strings, not booleans or ints, so any test on them is a String
     * comparison. The int fields FID, NO and RID read 0 when unset.
     */
    public static class GetJobTableList implements Serializable {
        private int FID;

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getNO() {
            return NO;
        }

        public void setNO(int NO) {
            this.NO = NO;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getREQUIRED() {
            return REQUIRED;
        }

        public void setREQUIRED(String REQUIRED) {
            this.REQUIRED = REQUIRED;
        }

        public String getVALUE() {
            return VALUE;
        }

        public void setVALUE(String VALUE) {
            this.VALUE = VALUE;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }



        private int NO;
        private String CREATEDATE;
        private String REQUIRED;
        private String VALUE;
        private int RID;
        private String TYPE;
        private String NAME;

        public int getQue_state() {
            return que_state;
        }

        public void setQue_state(int que_state) {
            this.que_state = que_state;
        }

        /**
         * que_state is the only lower-case field, so its accessors are getQue_state and
         * setQue_state. It reads 0 until set.
         */
        private int que_state;
    }
}
