/*
 * Bill detail answer: data holds one Detail per charge item, each with its name, its amount and
 * the bill state string.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 物业账单明细：每项收费一行，BILLSTATE 为 P 表示该账单已缴
 */
public class RsPaymentDetail extends BaseModel {
    private List<Detail> data;

    public List<Detail> getData() {
        return data;
    }

    public void setData(List<Detail> data) {
        this.data = data;
    }

    public static class Detail implements Serializable {
        private String ITEMNAME;
        /**
         * The amount is a double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round it
         * before showing it.
         */
        private double ITEMVAL;
        /**
         * State is kept on each row and compared as a string; it is null when the answer omits it.
         */
        private String BILLSTATE;

        public String getITEMNAME() {
            return ITEMNAME;
        }

        public void setITEMNAME(String ITEMNAME) {
            this.ITEMNAME = ITEMNAME;
        }

        public double getITEMVAL() {
            return ITEMVAL;
        }

        public void setITEMVAL(double ITEMVAL) {
            this.ITEMVAL = ITEMVAL;
        }


        public String getBILLSTATE() {
            return BILLSTATE;
        }

        public void setBILLSTATE(String BILLSTATE) {
            this.BILLSTATE = BILLSTATE;
        }
    }
}
