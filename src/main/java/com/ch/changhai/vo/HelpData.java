/*
 * Wraps a list of DataBean records, each holding SUGGESTION, RMOBILE and RNAME strings plus int
 * RID and HID values, all stored and returned unchanged through accessors.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class HelpData implements Serializable {


    /**
     * Null until setData runs, and the setter keeps the given list itself rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String SUGGESTION;
        private String RMOBILE;
        private String RNAME;
        /**
         * RID and HID are ints that read 0 when never set.
         */
        private int RID;
        private int HID;

        public String getSUGGESTION() {
            return SUGGESTION;
        }

        public void setSUGGESTION(String SUGGESTION) {
            this.SUGGESTION = SUGGESTION;
        }

        public String getRMOBILE() {
            return RMOBILE;
        }

        public void setRMOBILE(String RMOBILE) {
            this.RMOBILE = RMOBILE;
        }

        public String getRNAME() {
            return RNAME;
        }

        public void setRNAME(String RNAME) {
            this.RNAME = RNAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getHID() {
            return HID;
        }

        public void setHID(int HID) {
            this.HID = HID;
        }
    }
}
