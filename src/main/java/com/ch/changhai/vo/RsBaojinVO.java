/*
 * Wraps a list of phone entries on top of BaseModel, with each BaoJinList holding a phone number,
 * an int ID and a type string.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsBaojinVO extends BaseModel{
    /**
     * Null until setData is called, and getData returns this same list rather than a copy.
     */
    private List<BaoJinList> data;

    public List<BaoJinList> getData() {
        return data;
    }

    public void setData(List<BaoJinList> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so entries can be created and serialized without any
     * RsBaojinVO instance.
     */
    public static class BaoJinList implements Serializable{
        /**
         * 电话
         */
        private String PHONE;

        /**
         * ID
         */
        private int RID;
        private String TYPE;

        /**
         * 电话
         */
        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String value) {
            this.PHONE = value;
        }

        /**
         * ID
         */
        public int getRID() {
            return RID;
        }

        public void setRID(int value) {
            this.RID = value;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String value) {
            this.TYPE = value;
        }

    }
}
