/*
 * Wraps a list of mediation contacts on top of BaseModel, each with a phone, a name, a picture, an
 * int RID and an events text.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsMediateVO extends BaseModel {


    private List<MediateList> data;

    public List<MediateList> getData() {
        return data;
    }

    public void setData(List<MediateList> data) {
        this.data = data;
    }

    /**
     * Unlike most row classes in this package, it does not implement Serializable, so Java
     * serialization of these rows throws NotSerializableException.
     */
    public static  class MediateList{
        private String PHONE;
        private String NAME;
        private String PIC;
        /**
         * Reads 0 when never set.
         */
        private int RID;
        /**
         * EVENTS is one String, and no parsing happens here.
         */
        private String EVENTS;

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getEVENTS() {
            return EVENTS;
        }

        public void setEVENTS(String EVENTS) {
            this.EVENTS = EVENTS;
        }
    }
}
