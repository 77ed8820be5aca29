/*
 * Holds an int code, a String data and a String message, plus two static nested holders. InfoBean
 * has an error, a pileStatus and a list of GunBean rows, and GunBean has a gun number, a status
 * String and an int type. The outer class does not reference either nested type.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class ChargeHubInfo implements Serializable {

    private int code;
    /**
     * A plain String; this class never parses it or maps it to InfoBean.
     */
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class InfoBean implements Serializable {

        private String error;
        private String pileStatus;
        /**
         * Null until setRows is called; getRows returns the stored list reference, not a copy.
         */
        private List<GunBean> rows;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getPileStatus() {
            return pileStatus;
        }

        public void setPileStatus(String pileStatus) {
            this.pileStatus = pileStatus;
        }

        public List<GunBean> getRows() {
            return rows;
        }

        public void setRows(List<GunBean> rows) {
            this.rows = rows;
        }
    }

    public static class GunBean implements Serializable {

        /**
         * gunNo and gunType are primitives and read 0 when never set.
         */
        private int gunNo;
        private String gunStatus;
        private int gunType;

        public int getGunNo() {
            return gunNo;
        }

        public void setGunNo(int gunNo) {
            this.gunNo = gunNo;
        }

        public String getGunStatus() {
            return gunStatus;
        }

        public void setGunStatus(String gunStatus) {
            this.gunStatus = gunStatus;
        }

        public int getGunType() {
            return gunType;
        }

        public void setGunType(int gunType) {
            this.gunType = gunType;
        }
    }
}
