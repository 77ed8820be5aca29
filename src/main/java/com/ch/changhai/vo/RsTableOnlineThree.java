/*
 * Holds a list of TableItemThree rows on top of BaseModel, each a flat record with int FID, NO,
 * RID and que_state plus String CREATEDATE, REQUIRED, VALUE, TYPE and NAME. The row has the same
 * fields as RsSocialBean.SocialList but is a separate type. No ordering by NO, grouping by FID or
 * check on REQUIRED is done here.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 获取在线报表 日常报表
 */
public class RsTableOnlineThree extends BaseModel {

    private List<TableItemThree> data;

    public List<TableItemThree> getData() {
        return data;
    }

    public void setData(List<TableItemThree> data) {
        this.data = data;
    }

    public static class TableItemThree implements Serializable {

        private int FID;
        private int NO;
        private String CREATEDATE;
        private String REQUIRED;
        /**
         * VALUE is plain text; nothing here validates it against TYPE or REQUIRED.
         */
        private String VALUE;
        private int RID;
        private String TYPE;
        private String NAME;
        /**
         * Lower-case unlike its siblings; the int reads 0 when not set, so a real state of 0 and a
         * missing one look the same.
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
