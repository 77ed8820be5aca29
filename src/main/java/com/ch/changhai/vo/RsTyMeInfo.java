/*
 * Carries one optional record, not a list: map is a single Bean, so readers check it for null
 * before reading any field. Bean keeps every value, SEX and STATE included, as a string, so
 * nothing here parses numbers or codes, and STATE is compared as text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** The user's veteran registration answer: map is the stored record, if any. */
public class RsTyMeInfo extends BaseModel {
    private Bean map;

    public Bean getMap() {
        return map;
    }

    public void setMap(Bean map) {
        this.map = map;
    }

    /**
     * Implements Serializable, so the whole record can be put in an Intent or Bundle. Each field
     * is set on its own, and any of them may be null.
     */
    public static class Bean implements Serializable {
        private String RID;
        private String NAME;
        private String SEX;
        private String IDCARD;
        private String MOBILE;
        private String ADDRESS;
        private String STATE;

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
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

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }
    }
}
