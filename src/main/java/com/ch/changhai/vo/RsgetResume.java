/*
 * Holds a list of resume records. The outer class extends BaseModel and adds a data list, and each
 * element is a getResume whose values are read and written only through plain getters and setters.
 * No method computes or checks anything, so whatever fills these objects decides every value. An
 * unset int reads as 0, and an unset String or list reads as null.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsgetResume extends BaseModel {


    /**
     * Null until setData is called. The list is stored as given, so later changes by the caller
     * show through getData.
     */
    private List<getResume> data;


    /**
     * Returns the stored list itself, so callers that modify it also change this object's
     * contents.
     */
    public List<getResume> getData() {
        return data;
    }

    public void setData(List<getResume> data) {
        this.data = data;
    }


    /**
     * Static nested class, so an element can be built without an outer instance. It implements
     * Serializable but declares no serialVersionUID, so the runtime derives one from the class
     * shape, and adding, removing or retyping a field changes it.
     */
    public static class getResume implements Serializable {

        /**
         * Field names are uppercase and must stay exactly as written if any name-based mapping
         * fills them.
         */
        private String JOBCHARACTER;
        /**
         * JID, RID and USERID are ints, so a missing value cannot be told apart from 0.
         */
        private int JID;
        private String REALNAME;
        private String SEX;
        /**
         * Dates, salary and the other text values are kept as raw Strings, and nothing here parses
         * or validates them.
         */
        private String CREATEDATE;
        private String EVALUATION;
        private String STATE;
        private String EDUCATION;
        private int RID;
        private String SALARY;
        private String CITY;
        private String CODE_VALUE;
        private int USERID;
        private String RESUMENAME;
        private String JOB;
        private String MOBILE;
        private String JOBEXPERIENCE;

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

        public String getEVALUATION() {
            return EVALUATION;
        }

        public void setEVALUATION(String EVALUATION) {
            this.EVALUATION = EVALUATION;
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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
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

        public String getCODE_VALUE() {
            return CODE_VALUE;
        }

        public void setCODE_VALUE(String CODE_VALUE) {
            this.CODE_VALUE = CODE_VALUE;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getRESUMENAME() {
            return RESUMENAME;
        }

        public void setRESUMENAME(String RESUMENAME) {
            this.RESUMENAME = RESUMENAME;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getJOBEXPERIENCE() {
            return JOBEXPERIENCE;
        }

        public void setJOBEXPERIENCE(String JOBEXPERIENCE) {
            this.JOBEXPERIENCE = JOBEXPERIENCE;
        }
    }
}
