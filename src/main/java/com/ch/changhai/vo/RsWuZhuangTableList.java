/*
 * Carries a list of WuZhuangTableList rows on BaseModel. Each row stores its fields exactly as
 * set, with FID, NO, RID and que_state as ints and the rest as Strings. Rows are static nested
 * classes, so they can be created without the outer object.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsWuZhuangTableList extends BaseModel{
    /**
     * Null until setData runs, and the getter hands back the stored list, not a copy.
     */
    private List<WuZhuangTableList> data;

    public List<WuZhuangTableList> getData() {
        return data;
    }

    public void setData(List<WuZhuangTableList> data) {
        this.data = data;
    }

    public static class WuZhuangTableList implements Serializable{

        /**
         * REQUIRED is kept as a String, so any check a caller makes on it is a text comparison,
         * not a boolean test.
         */
        private String REQUIRED;
        private String CREATEDATE;
        private String NAME;
        //单、多选数据
        private String VALUE;
        private int FID;
        private int NO;
        private String TYPE;
        private int RID;

        /**
         * que_state is changed only through setQue_state and reads 0 on a new row; no other field
         * or method here updates it.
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
