/*
 * Holds a list of myResume entries on a BaseModel subclass. myResume is a static, Serializable
 * nested class whose fields are all Strings except RID and USERID, which are ints. Values pass
 * through unchanged: the setters store and the getters return exactly what they were given, with
 * no parsing of numbers, dates or contact details.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsResume extends BaseModel{

    /**
     * Null until setData runs; getData hands back the stored list, so edits made through it change
     * this object.
     */
    private List<myResume> data;

    public List<myResume> getData() {
        return data;
    }

    public void setData(List<myResume> data) {
        this.data = data;
    }

    /**
     * Static nested class with a lower-case name, referred to from outside as RsResume.myResume;
     * it keeps no link to any RsResume instance.
     */
    public static class myResume implements Serializable{
        /**
         * SALARY and AGE are Strings, so an age of 25 is held as the text "25", and any arithmetic
         * on it first needs Integer.parseInt or similar.
         */
        private String SALARY;
        private String JOBEXPERIENCE;
        private String MOBILE;
        private String EMAIL;
        private String SEX;
        /**
         * RID and USERID are the only int fields; when unset they read as 0.
         */
        private int RID;
        private String EDUCATION;
        private String EVALUATION;
        private String CITY;
        private String JOB;
        private String JOBCHARACTER;
        private String REALNAME;
        private String RESUMENAME;
        private int USERID;
        private String AGE;

        public String getSALARY() {
            return SALARY;
        }

        public void setSALARY(String SALARY) {
            this.SALARY = SALARY;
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

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        public String getEVALUATION() {
            return EVALUATION;
        }

        public void setEVALUATION(String EVALUATION) {
            this.EVALUATION = EVALUATION;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getJOBCHARACTER() {
            return JOBCHARACTER;
        }

        public void setJOBCHARACTER(String JOBCHARACTER) {
            this.JOBCHARACTER = JOBCHARACTER;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getRESUMENAME() {
            return RESUMENAME;
        }

        public void setRESUMENAME(String RESUMENAME) {
            this.RESUMENAME = RESUMENAME;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }
    }
}
