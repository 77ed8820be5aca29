/*
 * Wraps a list of GetJobTable entries, each pairing a FORMNAME with an int RID.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsGetJob extends BaseModel {
    private List<GetJobTable> data;

    public List<GetJobTable> getData() {
        return data;
    }

    public void setData(List<GetJobTable> data) {
        this.data = data;
    }

    public static class GetJobTable implements Serializable {
        private String FORMNAME;

        public String getFORMNAME() {
            return FORMNAME;
        }

        public void setFORMNAME(String FORMNAME) {
            this.FORMNAME = FORMNAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        /**
         * Declared after its accessors. Field order in Java does not affect the getters, and RID
         * reads 0 until set.
         */
        private int RID;
    }
}
