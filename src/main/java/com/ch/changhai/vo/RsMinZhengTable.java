/*
 * Wraps a list of form entries on top of BaseModel. Each MinZhengTable row holds only a form name
 * and an int RID.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMinZhengTable extends BaseModel {


    private List<MinZhengTable> data;

    public List<MinZhengTable> getData() {
        return data;
    }

    public void setData(List<MinZhengTable> data) {
        this.data = data;
    }

    public static class MinZhengTable implements Serializable {

        private String FORMNAME;
        /**
         * Reads 0 when never set, which cannot be told apart from an id of 0.
         */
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
