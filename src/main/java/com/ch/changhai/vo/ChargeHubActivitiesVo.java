/*
 * Extends BaseModel and adds a list of Data records, each holding numeric fields, a String REMARK
 * and an isSelect flag. Data is an inner, non-static class, so every Data instance is tied to an
 * enclosing ChargeHubActivitiesVo and must be created through one, as in outer.new Data().
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class ChargeHubActivitiesVo extends BaseModel {

    /**
     * Null until setData is called; the getter returns the stored list itself.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable {

        private double CONDITION;
        private int LIMIT;
        private int STATE;
        private double VALUE;
        private int RID;
        private int TYPE;
        private String REMARK;
        private int TAO;
        /**
         * The one boxed field: unlike the primitive doubles, it can be null, and unboxing a null
         * into a double throws NullPointerException.
         */
        private Double TAOMIAN;

        public int getTAO() {
            return TAO;
        }

        public void setTAO(int TAO) {
            this.TAO = TAO;
        }

        public int getSTATE() {
            return STATE;
        }

        public void setSTATE(int STATE) {
            this.STATE = STATE;
        }

        public double getCONDITION() {
            return CONDITION;
        }

        public void setCONDITION(double CONDITION) {
            this.CONDITION = CONDITION;
        }

        public int getLIMIT() {
            return LIMIT;
        }

        public void setLIMIT(int LIMIT) {
            this.LIMIT = LIMIT;
        }

        public double getVALUE() {
            return VALUE;
        }

        public void setVALUE(double VALUE) {
            this.VALUE = VALUE;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public Double getTAOMIAN() {
            return TAOMIAN;
        }

        public void setTAOMIAN(Double TAOMIAN) {
            this.TAOMIAN = TAOMIAN;
        }

        /**
         * Primitive boolean, false until setSelect is called; the accessor pair follows the
         * isX/setX naming for boolean properties.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
        
    }

}
