/*
 * Carries a data list of YiBaoTableList rows. Each row has int keys FID, RID and NO and the String
 * fields CREATEDATE, REQUIRED, VALUE, TYPE and NAME. REQUIRED and TYPE are Strings, so checks on
 * them compare text with equals rather than numbers. The accessors only store and return.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsYiBaoVO extends BaseModel {
    private List<YiBaoTableList> data;

    public List<YiBaoTableList> getData() {
        return data;
    }

    public void setData(List<YiBaoTableList> data) {
        this.data = data;
    }

    /**
     * Has the same fields as RsZWTableDetail.ZWTableDetail, except que_state here in place of
     * ANSWERVALUE. The two are unrelated classes, so moving a row between them means copying field
     * by field.
     */
    public static class YiBaoTableList implements Serializable {
        private String CREATEDATE;
        private String REQUIRED;
        private String VALUE;
        private String TYPE;
        private String NAME;
        private int FID;
        private int RID;
        /**
         * NO, FID and RID read 0 when unset, so 0 can't be told apart from a missing number.
         */
        private int NO;

        /**
         * que_state is the only lower-case field, and its accessors are getQue_state and
         * setQue_state, so its bean property name is que_state. As an int it reads 0 until set.
         */
        private int que_state;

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

        public int getQue_state() {
            return que_state;
        }

        public void setQue_state(int que_state) {
            this.que_state = que_state;
        }
    }


}
