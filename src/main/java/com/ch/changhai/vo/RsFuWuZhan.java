/*
 * Holds a list of FuWuZhanBean entries, each a NAME with an int RID; the list is null until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsFuWuZhan extends BaseModel {
    private List<FuWuZhanBean> data;

    public List<FuWuZhanBean> getData() {
        return data;
    }

    public void setData(List<FuWuZhanBean> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so building one outside this type needs an enclosing
     * instance, as in outer.new FuWuZhanBean().
     */
    public class FuWuZhanBean implements Serializable {
        private String NAME;
        private int RID;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
