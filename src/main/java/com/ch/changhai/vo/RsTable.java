/*
 * Holds a list of TableList entries, each a FORMNAME string and an int RID defaulting to 0, on top
 * of BaseModel; the getter shares the stored list rather than copying it.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsTable extends BaseModel {


    private List<TableList> data;

    public List<TableList> getData() {
        return data;
    }

    public void setData(List<TableList> data) {
        this.data = data;
    }

    public static class TableList implements Serializable {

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
