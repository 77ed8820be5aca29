/*
 * Holds a list of Bean evaluation records. Each record combines several score fields, comment text
 * and images, order, user and category ids, a state, customer contact details and a province, city
 * and district triple. Every value is a String, so scores and ids pass through untouched, and any
 * arithmetic or lookup must parse or compare text. Bean is a non-static inner class, so it can
 * only be built through an enclosing RsJZFWEvaluation.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWEvaluation extends BaseModel {

    /**
     * Set and read by reference with no copy; null until setData is called.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * ZHILIANGSCORE : 5.0
     * PIC : 9a159281eeaa419ea40d9e57d829c52d.jpg
     * MANYIDUSCORE : 5.0
     * CREATETIME : 2016-04-07 16:34:03
     * COMMENTID : 43693FF1C17F4e8584E6548B0EB1A3F2
     * COMPANYSCORE : 0.0
     * CATEGORYNAME : 桌子维修
     * ORDERNUM : 482044d449574e9e8fe1690c09e6a477
     * CONTENT : 这个等待期间时间有点长
     * HEADIMG : upload/images/20160316/5bf6872c163444fc9544ab261428eb8e.png
     * DID : 0a8e3ed7e3434e9ea50bcda69aa0bb86
     * USERID : 19eb956d4b004e9db4764e373897fbe0
     * TAIDUSCORE : 3.0
     * WORKERNAME :
     * STATE : 6
     * REQUESTSEX : 1
     * CATEGORYID : 8d62888e417c431b8c6b20062ba413c2
     * IMAGES : upload/images/20160316/5bf6872c163444fc9544ab261428eb8e.png
     * NEEDTIME : 2016-03-16 16:16:59
     * EXAM : 1
     * STATENAME : 完成
     * PROVINCE : 3
     * CUSTOMNAME : 客户端
     * CUSTOMPHONE :
     * DISTRICT : 2
     * WORKERSCORE : 3.0
     * ADDRESS :
     * CITY : 1
     */

    public class Bean implements Serializable{
        /**
         * The fields ending in SCORE hold decimal text, such as 5.0 in the sample.
         * Double.parseDouble turns that into 5.0 but throws on null or non-numeric text, so guard
         * before parsing.
         */
        private String ZHILIANGSCORE;
        private String PIC;
        private String MANYIDUSCORE;
        private String CREATETIME;
        private String COMMENTID;
        /**
         * COMPANYSCORE is separate from WORKERSCORE, and the sample gives them different values,
         * so neither can stand in for the other.
         */
        private String COMPANYSCORE;
        private String CATEGORYNAME;
        private String ORDERNUM;
        private String CONTENT;
        private String HEADIMG;
        private String DID;
        private String USERID;
        private String TAIDUSCORE;
        private String WORKERNAME;
        /**
         * STATE and STATENAME are separate text fields, and nothing here keeps them in step. Code
         * that changes one should set the other in the same place.
         */
        private String STATE;
        private String REQUESTSEX;
        private String CATEGORYID;
        /**
         * IMAGES is one String, not a list; the sample holds a single upload path in it, and
         * nothing here splits it.
         */
        private String IMAGES;
        /**
         * NEEDTIME and CREATETIME stay as raw date-time text; no parsing or zone handling happens
         * here.
         */
        private String NEEDTIME;
        /**
         * EXAM is text, like the flags elsewhere, so test it by comparing strings or parse it
         * first. It is not a boolean.
         */
        private String EXAM;
        private String STATENAME;
        private String CUSTOMNAME;
        /**
         * CUSTOMPHONE and ADDRESS are blank in the sample, while an unset field is null. Check for
         * both before display.
         */
        private String CUSTOMPHONE;
        /**
         * DISTRICT, PROVINCE and CITY are three separate text fields declared in no fixed order,
         * and code that builds a location must read all three.
         */
        private String DISTRICT;
        private String WORKERSCORE;
        private String ADDRESS;
        private String PROVINCE;
        private String CITY;


        public String getZHILIANGSCORE() {
            return ZHILIANGSCORE;
        }

        public void setZHILIANGSCORE(String ZHILIANGSCORE) {
            this.ZHILIANGSCORE = ZHILIANGSCORE;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getMANYIDUSCORE() {
            return MANYIDUSCORE;
        }

        public void setMANYIDUSCORE(String MANYIDUSCORE) {
            this.MANYIDUSCORE = MANYIDUSCORE;
        }

        /**
         * IMAGE is a separate field from IMAGES, and the sample record lists only IMAGES. getIMAGE
         * therefore returns null unless setIMAGE was called.
         */
        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        /**
         * The field is declared below its accessors. Java lets methods use a field declared later
         * in the class, so this placement has no effect on behaviour.
         */
        private String IMAGE;

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getCOMMENTID() {
            return COMMENTID;
        }

        public void setCOMMENTID(String COMMENTID) {
            this.COMMENTID = COMMENTID;
        }

        public String getCOMPANYSCORE() {
            return COMPANYSCORE;
        }

        public void setCOMPANYSCORE(String COMPANYSCORE) {
            this.COMPANYSCORE = COMPANYSCORE;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getHEADIMG() {
            return HEADIMG;
        }

        public void setHEADIMG(String HEADIMG) {
            this.HEADIMG = HEADIMG;
        }

        public String getDID() {
            return DID;
        }

        public void setDID(String DID) {
            this.DID = DID;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getTAIDUSCORE() {
            return TAIDUSCORE;
        }

        public void setTAIDUSCORE(String TAIDUSCORE) {
            this.TAIDUSCORE = TAIDUSCORE;
        }

        public String getWORKERNAME() {
            return WORKERNAME;
        }

        public void setWORKERNAME(String WORKERNAME) {
            this.WORKERNAME = WORKERNAME;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getREQUESTSEX() {
            return REQUESTSEX;
        }

        public void setREQUESTSEX(String REQUESTSEX) {
            this.REQUESTSEX = REQUESTSEX;
        }

        public String getCATEGORYID() {
            return CATEGORYID;
        }

        public void setCATEGORYID(String CATEGORYID) {
            this.CATEGORYID = CATEGORYID;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getNEEDTIME() {
            return NEEDTIME;
        }

        public void setNEEDTIME(String NEEDTIME) {
            this.NEEDTIME = NEEDTIME;
        }

        public String getEXAM() {
            return EXAM;
        }

        public void setEXAM(String EXAM) {
            this.EXAM = EXAM;
        }

        public String getSTATENAME() {
            return STATENAME;
        }

        public void setSTATENAME(String STATENAME) {
            this.STATENAME = STATENAME;
        }

        public String getCUSTOMNAME() {
            return CUSTOMNAME;
        }

        public void setCUSTOMNAME(String CUSTOMNAME) {
            this.CUSTOMNAME = CUSTOMNAME;
        }

        public String getCUSTOMPHONE() {
            return CUSTOMPHONE;
        }

        public void setCUSTOMPHONE(String CUSTOMPHONE) {
            this.CUSTOMPHONE = CUSTOMPHONE;
        }

        public String getDISTRICT() {
            return DISTRICT;
        }

        public void setDISTRICT(String DISTRICT) {
            this.DISTRICT = DISTRICT;
        }

        public String getWORKERSCORE() {
            return WORKERSCORE;
        }

        public void setWORKERSCORE(String WORKERSCORE) {
            this.WORKERSCORE = WORKERSCORE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }
    }
}
