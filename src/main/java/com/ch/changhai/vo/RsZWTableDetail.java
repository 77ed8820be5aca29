/*
 * Carries a data list of ZWTableDetail rows. Each row has int keys FID, NO and RID and the String
 * fields CREATEDATE, REQUIRED, VALUE, TYPE, NAME and ANSWERVALUE. The field set matches
 * RsYiBaoVO.YiBaoTableList except that ANSWERVALUE stands where que_state is there. The accessors
 * only store and return, and data is null until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZWTableDetail extends BaseModel {

    private List<ZWTableDetail> data;

    public List<ZWTableDetail> getData() {
        return data;
    }

    public void setData(List<ZWTableDetail> data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so each row needs an enclosing RsZWTableDetail and is built as
     * detail.new ZWTableDetail(). REQUIRED and TYPE are Strings and must be compared with equals.
     */
    public class ZWTableDetail implements Serializable {
        private String CREATEDATE;
        private String REQUIRED;
        private String VALUE;
        private String TYPE;
        private int FID;
        private int NO;
        private int RID;
        /**
         * ANSWERVALUE and VALUE are separate Strings; no code here relates one to the other, and
         * either may be null.
         */
        private String ANSWERVALUE;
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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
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

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
        public String getANSWERVALUE() {
            return ANSWERVALUE;
        }

        public void setANSWERVALUE(String ANSWERVALUE) {
            this.ANSWERVALUE = ANSWERVALUE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }


}
