/*
 * Holds a list of TableItem rows on top of BaseModel, each with the same five String fields and
 * int RID as RsSocialList.SheBaoList. The getter hands out the stored list itself, so adding or
 * removing items through it changes this object, and it returns null when never set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/*
 * 获取在线报表的列表
 */
public class RsTableOnline extends BaseModel {

    private List<TableItem> data;

    public List<TableItem> getData() {
        return data;
    }

    public void setData(List<TableItem> data) {
        this.data = data;
    }

    public static class TableItem implements Serializable {

        /**
         * FORMS is one String; any list of forms inside it is neither split nor checked here.
         */
        private String FORMS;
        private String ORIGIN;
        private String CREATEDATE;
        private String TITLE;
        private String CONTENT;
        private int RID;

        public String getFORMS() {
            return FORMS;
        }

        public void setFORMS(String FORMS) {
            this.FORMS = FORMS;
        }

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }


}
