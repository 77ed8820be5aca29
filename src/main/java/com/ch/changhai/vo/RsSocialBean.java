/*
 * Holds a list of SocialList rows on top of BaseModel, each row a flat record of ids, an order
 * number, text values and a que_state int. Nothing here sorts rows by NO, groups them by FID or
 * interprets TYPE, REQUIRED or VALUE; the strings pass through unchanged.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

//社保表数据
public class RsSocialBean extends BaseModel {

    private List<SocialList> data;

    public List<SocialList> getData() {
        return data;
    }

    public void setData(List<SocialList> data) {
        this.data = data;
    }

    /**
     * Has the same field set as RsTableOnlineThree.TableItemThree but is a separate type, so one
     * cannot be passed where the other is expected.
     */
    public static class SocialList implements Serializable {

        private int FID;
        private int NO;
        private String CREATEDATE;
        private String REQUIRED;
        private String VALUE;
        private int RID;
        private String TYPE;
        private String NAME;
        /**
         * Lower-case unlike the other fields, so any mapping done by field name expects the key
         * que_state; as an int it reads 0 when absent.
         */
        private int que_state;

        public int getQue_state() {
            return que_state;
        }

        public void setQue_state(int que_state) {
            this.que_state = que_state;
        }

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
    }
}
