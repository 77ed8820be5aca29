/*
 * Holds a list of activity records, each an ActivityData carrying an int id and six String fields,
 * all set together through one constructor and changed later through setters. ActivityBean only
 * wraps the list: it stores whatever list reference it is given and returns that same reference,
 * so changes made through getData show up in the bean.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class ActivityBean  {

    /**
     * Null until setData is called; no empty list is created by default.
     */
    private List<ActivityData> data;

    public List<ActivityData> getData() {
        return data;
    }

    public void setData(List<ActivityData> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an ActivityBean instance.
     */
    public static class ActivityData implements Serializable {
        private int activityID;
        private String IMGURL;
        private String NAME;
        private String DATE;
        private String ADDRESS;
        private String PCOUNT;
        private String CONTENT;

        /**
         * The only constructor, so Java supplies no no-argument one; every record starts with all
         * seven values given, though any String among them may be null.
         */
        public ActivityData(int activityID, String IMGURL, String NAME, String DATE, String ADDRESS, String PCOUNT, String CONTENT) {
            this.activityID = activityID;
            this.IMGURL = IMGURL;
            this.NAME = NAME;
            this.DATE = DATE;
            this.ADDRESS = ADDRESS;
            this.PCOUNT = PCOUNT;
            this.CONTENT = CONTENT;

        }
        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public int getActivityID() {
            return activityID;
        }

        public void setActivityID(int activityID) {
            this.activityID = activityID;
        }

        public String getIMGURL() {
            return IMGURL;
        }

        public void setIMGURL(String IMGURL) {
            this.IMGURL = IMGURL;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getPCOUNT() {
            return PCOUNT;
        }

        public void setPCOUNT(String PCOUNT) {
            this.PCOUNT = PCOUNT;
        }
    }
}
