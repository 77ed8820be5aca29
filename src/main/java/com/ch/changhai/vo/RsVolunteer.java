/*
 * Holds a list of VolunteerBean rows alongside whatever BaseModel carries. VolunteerBean is a
 * non-static inner class, so each row is created through, and stays tied to, an outer RsVolunteer
 * instance.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 支持志愿者
 */


public class RsVolunteer extends BaseModel{

    /**
     * Stays null until setData is called. getData hands back this same list reference rather than
     * a copy, so a caller that edits the returned list changes this object's data.
     */
    private List<VolunteerBean> data;

    public List<VolunteerBean> getData() {
        return data;
    }

    public void setData(List<VolunteerBean> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each row keeps a hidden reference to its enclosing RsVolunteer.
     * Code outside must therefore write outer.new VolunteerBean(), and serializing a row also
     * serializes that enclosing object.
     */
    public class VolunteerBean implements Serializable{
        private String DEPARTMENT;

        private String DETAIL;

        private String FUNCTION;

        private String MAINDEPARTMENT;

        private String NAME;

        private String PHONE;

        /**
         * RID is an int, so a row whose setter was never called reads 0 rather than null, while
         * the String fields above read null.
         */
        private int RID;




        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getFUNCTION() {
            return FUNCTION;
        }

        public void setFUNCTION(String FUNCTION) {
            this.FUNCTION = FUNCTION;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getDEPARTMENT() {
            return DEPARTMENT;
        }

        public void setDEPARTMENT(String DEPARTMENT) {
            this.DEPARTMENT = DEPARTMENT;
        }

        public String getMAINDEPARTMENT() {
            return MAINDEPARTMENT;
        }

        public void setMAINDEPARTMENT(String MAINDEPARTMENT) {
            this.MAINDEPARTMENT = MAINDEPARTMENT;
        }
    }
}
