/*
 * Wraps a list of survey summary entries in a BaseModel subclass. getData and setData hold the
 * list, and each ListSurveys entry carries five plain fields behind getters and setters with no
 * logic.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class Rslistsurveys extends BaseModel {

    /**
     * Null until setData runs. The given list is kept by reference, not copied.
     */
    private List<ListSurveys> data;

    public List<ListSurveys> getData() {
        return data;
    }

    public void setData(List<ListSurveys> data) {
        this.data = data;
    }

    /**
     * Static and Serializable, like the other nested entry types here. RID is an int, so an unset
     * id reads as 0.
     */
    public static class ListSurveys implements Serializable {

        private String CREATEDATE;
        private String STATE;
        private String TITLE;
        private String FOUNDER;
        private int RID;

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getFOUNDER() {
            return FOUNDER;
        }

        public void setFOUNDER(String FOUNDER) {
            this.FOUNDER = FOUNDER;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
