/*
 * Wraps a single list of Bean records. Each record gives a card number, name, sex, age, head
 * image, level, company name and a nested JZFWCategory list. All scalar values are kept as text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWCreditCard extends BaseModel {


    /**
     * Set and returned by reference with no copy; null until setData is called.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * CREDITCARDNO : 105
     * NAME : 测试
     * SEX : 1
     * AGE : 0
     * HEADIMAGE :
     * LEVEL : 1_中级
     * CATEGORYLIST : []
     * COMPANYNAME :
     */

    public class Bean implements Serializable {
        /**
         * Bean is a non-static inner class, so instances are built through an enclosing
         * RsJZFWCreditCard. AGE and SEX look numeric in the sample but are Strings, so parse them
         * before any arithmetic or numeric comparison.
         */
        private String CREDITCARDNO;
        private String NAME;
        private String SEX;
        private String AGE;
        private String HEADIMAGE;
        /**
         * LEVEL is free text. The sample joins a number and a label with an underscore, so
         * Integer.parseInt on the whole value would throw.
         */
        private String LEVEL;
        private String COMPANYNAME;
        /**
         * Stored by reference and empty in the sample, so callers should handle both an empty list
         * and null before iterating.
         */
        private List<JZFWCategory> CATEGORYLIST;

        public String getCREDITCARDNO() {
            return CREDITCARDNO;
        }

        public void setCREDITCARDNO(String CREDITCARDNO) {
            this.CREDITCARDNO = CREDITCARDNO;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }

        public String getHEADIMAGE() {
            return HEADIMAGE;
        }

        public void setHEADIMAGE(String HEADIMAGE) {
            this.HEADIMAGE = HEADIMAGE;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }
        public List<JZFWCategory> getCATEGORYLIST() {
            return CATEGORYLIST;
        }

        public void setCATEGORYLIST(List<JZFWCategory> CATEGORYLIST) {
            this.CATEGORYLIST = CATEGORYLIST;
        }
    }
}
