/*
 * Carries a list of OptionBean rows on top of BaseModel. Each row is a static nested record, so it
 * can be built without an RsWeijiTable instance. Its fields are stored exactly as set: numbers as
 * ints, and everything else, including REQUIRED and VALUE, as Strings.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsWeijiTable extends BaseModel{

    /**
     * Null until setData is called, and getData returns the stored list itself rather than a copy.
     */
    private List<OptionBean> data;

    public List<OptionBean> getData() {
        return data;
    }

    public void setData(List<OptionBean> data) {
        this.data = data;
    }

    public static class OptionBean implements Serializable{

        private String CREATEDATE;
        private String REQUIRED;
        private String VALUE;
        private int FID;
        private String TYPE;
        private int RID;



        /**
         * NO and FID, like RID, are ints that read 0 until their setters run.
         */
        private int NO;
        private String NAME;
        /**
         * ANSWERVALUE is a separate String from VALUE, and neither setter touches the other, so
         * callers must keep the two in step themselves.
         */
        private String ANSWERVALUE;

        /**
         * que_state is the one lowercase field, and nothing in this class changes it besides
         * setQue_state. It therefore reads 0 on any freshly built row.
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

        public String getANSWERVALUE() {
            return ANSWERVALUE;
        }

        public void setANSWERVALUE(String ANSWERVALUE) {
            this.ANSWERVALUE = ANSWERVALUE;
        }
    }
}
