/*
 * Holds a list of HuJiTableList rows, each a form entry with a name, a type, a required flag, a
 * current value, a creation date, NO and FID numbers and a que_state. The outer class adds only
 * that list to BaseModel. Each row is a static, Serializable bean whose accessors read and write
 * fields without checks.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHuJiBean extends BaseModel {
    private List<HuJiTableList> data;

    public List<HuJiTableList> getData() {
        return data;
    }

    public void setData(List<HuJiTableList> data) {
        this.data = data;
    }
    public static class HuJiTableList implements Serializable   {

        private String VALUE;
        private String CREATEDATE;
        private int NO;
        private int FID;
        /**
         * que_state is lower case, unlike the other fields, and its accessors are getQue_state and
         * setQue_state, so bean-style tools see a property named que_state. Renaming the field or
         * those methods changes that property name.
         */
        private int que_state;
        /**
         * REQUIRED is kept as a String, not a boolean, so callers compare its text instead of
         * testing it directly.
         */
        private String REQUIRED;
        private int RID;
        private String TYPE;
        private String NAME;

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
