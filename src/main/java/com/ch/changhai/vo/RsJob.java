/*
 * Carries a list of Job entries on top of whatever BaseModel holds, each entry a flat record of
 * String fields plus the int fields JID and USERID. Each field has one getter and one setter that
 * store and return the value as given, with no parsing or validation. Job is a static nested
 * class, so entries can be created without an RsJob instance. The list is null until setData runs,
 * strings are null until set and the two ints read 0.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJob extends BaseModel {
    /**
     * Kept and returned by reference; a caller that adds or removes entries in the returned list
     * changes this object's data.
     */
    private List<Job> data;

    public List<Job> getData() {
        return data;
    }

    public void setData(List<Job> data) {
        this.data = data;
    }

    public static class Job implements Serializable {

        /**
         * NUMBER is stored as text, so a count like "5" needs Integer.parseInt before arithmetic,
         * which throws NumberFormatException for null or non-numeric text.
         */
        private String NUMBER;
        private String JOBCHARACTER;
        /**
         * JID and USERID are ints, so an entry whose values were never set cannot be told apart
         * from one set to 0.
         */
        private int JID;
        private String REALNAME;
        private String SEX;
        private String CREATEDATE;
        /**
         * STATE and STATEVALUE are two independent strings; nothing keeps them consistent, so
         * update both together.
         */
        private String STATE;
        private String EDUCATION;
        private String PLACE;
        /**
         * SALARY is free text: ordering entries by it compares strings, so "8000" sorts after
         * "10000".
         */
        private String SALARY;
        private String CITY;
        private String STATEVALUE;
        private int USERID;
        private String COMPANYBRIEF;
        private String COMPANYNAME;
        private String JOB;
        private String JOBDESCRIPTION;
        private String JOBEXPERIENCE;
        private String MOBILE;
        /**
         * WELFARE is a single String; any splitting into separate items is left to the caller.
         */
        private String WELFARE;

        public String getNUMBER() {
            return NUMBER;
        }

        public void setNUMBER(String NUMBER) {
            this.NUMBER = NUMBER;
        }

        public String getJOBCHARACTER() {
            return JOBCHARACTER;
        }

        public void setJOBCHARACTER(String JOBCHARACTER) {
            this.JOBCHARACTER = JOBCHARACTER;
        }

        public int getJID() {
            return JID;
        }

        public void setJID(int JID) {
            this.JID = JID;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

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

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        public String getPLACE() {
            return PLACE;
        }

        public void setPLACE(String PLACE) {
            this.PLACE = PLACE;
        }

        public String getSALARY() {
            return SALARY;
        }

        public void setSALARY(String SALARY) {
            this.SALARY = SALARY;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getSTATEVALUE() {
            return STATEVALUE;
        }

        public void setSTATEVALUE(String STATEVALUE) {
            this.STATEVALUE = STATEVALUE;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getCOMPANYBRIEF() {
            return COMPANYBRIEF;
        }

        public void setCOMPANYBRIEF(String COMPANYBRIEF) {
            this.COMPANYBRIEF = COMPANYBRIEF;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getJOBDESCRIPTION() {
            return JOBDESCRIPTION;
        }

        public void setJOBDESCRIPTION(String JOBDESCRIPTION) {
            this.JOBDESCRIPTION = JOBDESCRIPTION;
        }

        public String getJOBEXPERIENCE() {
            return JOBEXPERIENCE;
        }

        public void setJOBEXPERIENCE(String JOBEXPERIENCE) {
            this.JOBEXPERIENCE = JOBEXPERIENCE;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getWELFARE() {
            return WELFARE;
        }

        public void setWELFARE(String WELFARE) {
            this.WELFARE = WELFARE;
        }
    }
}
