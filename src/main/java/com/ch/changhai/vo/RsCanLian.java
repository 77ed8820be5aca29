/*
 * Wraps a list of CanLianTable entries on top of BaseModel, each holding a form name with an int
 * ID.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsCanLian extends BaseModel{
    private List<CanLianTable> data;

    public List<CanLianTable> getData() {
        return data;
    }

    public void setData(List<CanLianTable> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries need no RsCanLian instance; RID reads 0 until it is set.
     */
    public static class CanLianTable implements Serializable{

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
