/*
 * Holds a list of SendJobList records, each a flat set of posting fields, on top of BaseModel. The
 * outer class only stores and returns the list, and each record only stores and returns its
 * fields, with no checks, parsing or defaults beyond Java's own. Numeric-looking values such as
 * NUMBER and SALARY are Strings, so any arithmetic or sorting on them needs a parse step outside
 * these types.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsSendJobList extends BaseModel {
    /**
     * Returned by reference, not copied; null rather than an empty list when no data was set.
     */
    private List<SendJobList> data;

    public List<SendJobList> getData() {
        return data;
    }

    public void setData(List<SendJobList> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built without an outer RsSendJobList instance; being
     * Serializable, they can go through standard Java serialization together with their String and
     * int fields.
     */
    public static class SendJobList implements Serializable {

        /**
         * Kept as a String, so a count like "5" must be parsed before comparing; as text "10"
         * sorts before "5".
         */
        private String NUMBER;//人数
        private String JOBCHARACTER;//岗位类型
        /**
         * JID and USERID are the only int fields and read 0 when unset; every other field is a
         * String that stays null.
         */
        private int JID;//岗位ID
        private String REALNAME;//真实姓名
        private String SEX;//性别
        private String CREATEDATE;//发布日期
        private String EDUCATION;//学历
        private String PLACE;//省市区详细地址
        /**
         * Stored verbatim as text, so no numeric rules apply to it here.
         */
        private String SALARY;//薪资
        private String CITY;//所在市
        private int USERID;//id
        private String COMPANYBRIEF;//公司简介
        private String COMPANYNAME;//公司名称
        private String JOB;//职位名称
        private String JOBDESCRIPTION;//岗位描述
        private String JOBEXPERIENCE;//工作经验
        /**
         * Stored as given; no format check is made on the number.
         */
        private String MOBILE;//手机号码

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
    }
}
