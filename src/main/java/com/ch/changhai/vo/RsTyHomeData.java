/*
 * Nested answer: data holds DataBean items, each wrapping a picdata list of PicdataBean, and each
 * of those is a string RID and a PIC.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' home answer: data[0].picdata are the banner pictures. */
public class RsTyHomeData extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reaching a picture takes data.get(0).getPicdata(); either list may be null or empty, so
         * check both before indexing.
         */
        private List<PicdataBean> picdata;

        public List<PicdataBean> getPicdata() {
            return picdata;
        }

        public void setPicdata(List<PicdataBean> picdata) {
            this.picdata = picdata;
        }
    }

    public static class PicdataBean implements Serializable {
        private String RID;
        /**
         * PIC is kept as the server's text; no base address is added here.
         */
        private String PIC;

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }
    }
}
