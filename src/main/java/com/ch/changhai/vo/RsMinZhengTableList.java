/*
 * Wraps a list of form field rows on top of BaseModel. Each MinZhengTableList row carries ids, a
 * number, a creation time, a required marker, a value, a type, a name and que_state. The row class
 * is static and Serializable, with plain getters and setters.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMinZhengTableList extends BaseModel {


    private List<MinZhengTableList> data;

    public List<MinZhengTableList> getData() {
        return data;
    }

    public void setData(List<MinZhengTableList> data) {
        this.data = data;
    }

    public static class MinZhengTableList implements Serializable {

        private int FID;
        private int NO;
        private String CREATEDATE;
        /**
         * REQUIRED is a String, not a boolean. This class does no conversion, so callers read its
         * text as it stands.
         */
        private String REQUIRED;
        /**
         * VALUE and TYPE are both strings, and no link between them is enforced here.
         */
        private String VALUE;
        private int RID;
        private String TYPE;
        private String NAME;
        /**
         * The only lower-case field. Its accessors are getQue_state and setQue_state, so code that
         * matches names by case sees a different spelling from the rest.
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
