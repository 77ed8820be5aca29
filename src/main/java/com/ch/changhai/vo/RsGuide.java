/*
 * Wraps a list of GuideList entries, each a flat record of Strings plus an int RID, with paired
 * accessors and no other logic.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsGuide extends BaseModel {

    private List<GuideList> data;

    public List<GuideList> getData() {
        return data;
    }

    public void setData(List<GuideList> data) {
        this.data = data;
    }

    /**
     * Has the same fields as RsHealthyList.HealthyList, but the two are unrelated types, so a list
     * of one cannot be passed where the other is expected. CREATEDATE is kept as a String and is
     * never parsed here, and RID reads 0 until set.
     */
    public static class GuideList  implements Serializable{

        private String FORMS;
        private String CONTENT;
        private String ORIGIN;
        private String CREATEDATE;
        private String TITLE;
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
