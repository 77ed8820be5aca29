/*
 * Wraps a list of WuZhuangTable entries on BaseModel. Each entry is a static nested, Serializable
 * pair of a String FORMNAME and an int RID, stored exactly as set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsWuZhuangVO extends BaseModel{
    /**
     * Null until setData is called, and getData returns that same list.
     */
    private List<WuZhuangTable> data;

    public List<WuZhuangTable> getData() {
        return data;
    }

    public void setData(List<WuZhuangTable> data) {
        this.data = data;
    }

    public static class WuZhuangTable implements Serializable{

       private String FORMNAME;
        private int RID;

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
