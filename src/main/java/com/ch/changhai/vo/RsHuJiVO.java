/*
 * Wraps a list of HuJiTable entries, each pairing a FORMNAME with an int RID, in a BaseModel
 * subclass. The entries are static, Serializable beans with plain accessors, and getData returns
 * the stored list itself.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHuJiVO  extends BaseModel {

    private List<HuJiTable> data;

    public List<HuJiTable> getData() {
        return data;
    }

    public void setData(List<HuJiTable> data) {
        this.data = data;
    }
    public static class HuJiTable  implements Serializable{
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
