/*
 * Wraps a list of Bean entries, each a TYPENAME, SORT and RID, in a BaseModel subclass. Bean is a
 * non-static inner class, so each instance needs an enclosing RsJDZTyps to be created.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJDZTyps  extends BaseModel {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public class Bean  implements Serializable{
        private String TYPENAME;
        /**
         * SORT and RID are Strings, so ordering by SORT with string comparison puts "10" before
         * "9". Parse the values first to get numeric order.
         */
        private String SORT;
        private String RID;

        public String getTYPENAME() {
            return TYPENAME;
        }

        public void setTYPENAME(String TYPENAME) {
            this.TYPENAME = TYPENAME;
        }

        public String getSORT() {
            return SORT;
        }

        public void setSORT(String SORT) {
            this.SORT = SORT;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }
    }
}
