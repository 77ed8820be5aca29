/*
 * Carries a data list of YiBaoTable entries, each holding only an int RID and a FORMNAME String.
 * data is null until set, and an unset RID reads 0.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsYiBaoList extends BaseModel {
    private List<YiBaoTable> data;

    public List<YiBaoTable> getData() {
        return data;
    }

    public void setData(List<YiBaoTable> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without an RsYiBaoList instance.
     */
    public static class YiBaoTable implements Serializable {
        private int RID;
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
    }
}
