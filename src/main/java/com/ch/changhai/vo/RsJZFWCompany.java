/*
 * Holds one response made of two separate record lists. The data list carries Bean records with
 * location, contact and category fields. The data2 list carries Bean2 records with price, flag and
 * category fields. The two lists are set and read through their own accessors and have no link to
 * each other, so callers fill or read each one separately. Every scalar value in both beans is
 * kept as a String, including values the sample comments show as numbers. Bean also nests a list
 * of JZFWCategory entries.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWCompany extends BaseModel {


    /**
     * setData stores the given list and getData returns that same list, with no copy made. Changes
     * a caller makes to the list after setting it therefore show through here. The field is null
     * until setData is called.
     */
    private List<Bean> data;
    /**
     * Independent of data: setting one list never changes the other, and either one may be null
     * while the other is filled.
     */
    private List<Bean2> data2;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public List<Bean2> getData2() {
        return data2;
    }

    public void setData2(List<Bean2> data2) {
        this.data2 = data2;
    }

    /**
     * PRICE : 0
     * NAME : 工程维修维护
     * PIC : upload/file/20160415/60bf702d870a4f58ad7ba025f7a615a7/image.jpg
     * RID : 23
     * CATEGORYNAME : 特色服务
     * COMPANYFLAG : 0
     * DESCRIBE : 设施维修和维护、道路维修、房屋维修
     * TID : 1
     * STARFLAG : 22
     * DETAIL :
     * CHECKFLAG : 0
     * PARENTID :
     * TECHNICALNAME : 酒店
     */

    public class Bean2 implements Serializable{
        /**
         * Bean2 is a non-static inner class, so each instance is tied to an enclosing
         * RsJZFWCompany and can only be built from one, as outer.new Bean2(). The field names
         * spell the keys of the sample record above exactly, in upper case. Each field stays null
         * when the record leaves that key out.
         */
        private String PRICE;
        private String NAME;
        private String PIC;
        private String RID;
        private String CATEGORYNAME;
        /**
         * COMPANYFLAG, STARFLAG and CHECKFLAG are text, not booleans or ints. A check against a
         * value must compare strings or parse first, for example "0".equals(getCHECKFLAG()) rather
         * than an int comparison.
         */
        private String COMPANYFLAG;
        private String DESCRIBE;
        private String TID;
        private String STARFLAG;
        private String DETAIL;
        private String CHECKFLAG;
        /**
         * PARENTID is blank in the sample record. A field that was never set is null, which is not
         * the same as an empty string, so test for both before using it as a lookup key.
         */
        private String PARENTID;
        private String TECHNICALNAME;

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public String getCOMPANYFLAG() {
            return COMPANYFLAG;
        }

        public void setCOMPANYFLAG(String COMPANYFLAG) {
            this.COMPANYFLAG = COMPANYFLAG;
        }

        public String getDESCRIBE() {
            return DESCRIBE;
        }

        public void setDESCRIBE(String DESCRIBE) {
            this.DESCRIBE = DESCRIBE;
        }

        public String getTID() {
            return TID;
        }

        public void setTID(String TID) {
            this.TID = TID;
        }

        public String getSTARFLAG() {
            return STARFLAG;
        }

        public void setSTARFLAG(String STARFLAG) {
            this.STARFLAG = STARFLAG;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getCHECKFLAG() {
            return CHECKFLAG;
        }

        public void setCHECKFLAG(String CHECKFLAG) {
            this.CHECKFLAG = CHECKFLAG;
        }

        public String getPARENTID() {
            return PARENTID;
        }

        public void setPARENTID(String PARENTID) {
            this.PARENTID = PARENTID;
        }

        public String getTECHNICALNAME() {
            return TECHNICALNAME;
        }

        public void setTECHNICALNAME(String TECHNICALNAME) {
            this.TECHNICALNAME = TECHNICALNAME;
        }
    }

    /**
     * DISTANCE : 0.0
     * SCORE : 7
     * COMPANYNAME : 1234(窒息测试)
     * DISTRICT : 1
     * PIC : 315b2813dd9a4BbCbd4475aeB3536bDd
     * COMPANYID : 4839975f30124b9589f72f3c8fdb3cd0
     * LNG : 1
     * DETAIL :
     * CREATETIME : 2016-04-19T11:58:31
     * CATEGORYLIST : []
     * CONTACT_PHONE :
     * CONTACT_MAN :
     * CATEGORYNAME :
     * CITY : 2
     * LAT : 1
     * PROVINCE : 1
     * ADDRESS : 人
     */

    public class Bean implements Serializable{
        /**
         * Bean is an inner class like Bean2, so building one needs an enclosing RsJZFWCompany.
         * Every field except CATEGORYLIST is a String and defaults to null. DISTANCE holds decimal
         * text: Double.parseDouble turns the sample's 0.0 into 0.0, and it throws on null or
         * non-numeric text.
         */
        private String DISTANCE;
        private String SCORE;
        private String COMPANYNAME;
        private String DISTRICT;
        private String PIC;
        private String COMPANYID;
        /**
         * LNG and LAT are separate string fields. Code that needs a coordinate pair must read and
         * parse both, because nothing here checks that they are numeric or within range.
         */
        private String LNG;
        private String DETAIL;
        /**
         * CREATETIME is kept as raw timestamp text; this class does no parsing or time-zone
         * handling.
         */
        private String CREATETIME;
        /**
         * CONTACT_PHONE and CONTACT_MAN keep an underscore, unlike the joined names around them,
         * because they follow the record's own key spelling. Keep the two in line.
         */
        private String CONTACT_PHONE;
        private String CONTACT_MAN;
        private String CATEGORYNAME;
        private String CITY;
        private String LAT;
        private String PROVINCE;
        private String ADDRESS;
        /**
         * This nested list is stored by reference, like data. The sample shows it as an empty
         * array, so callers should handle both an empty list and null before iterating.
         */
        private List<JZFWCategory> CATEGORYLIST;

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getSCORE() {
            return SCORE;
        }

        public void setSCORE(String SCORE) {
            this.SCORE = SCORE;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getDISTRICT() {
            return DISTRICT;
        }

        public void setDISTRICT(String DISTRICT) {
            this.DISTRICT = DISTRICT;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getLNG() {
            return LNG;
        }

        public void setLNG(String LNG) {
            this.LNG = LNG;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getCONTACT_PHONE() {
            return CONTACT_PHONE;
        }

        public void setCONTACT_PHONE(String CONTACT_PHONE) {
            this.CONTACT_PHONE = CONTACT_PHONE;
        }

        public String getCONTACT_MAN() {
            return CONTACT_MAN;
        }

        public void setCONTACT_MAN(String CONTACT_MAN) {
            this.CONTACT_MAN = CONTACT_MAN;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public List<JZFWCategory> getCATEGORYLIST() {
            return CATEGORYLIST;
        }

        public void setCATEGORYLIST(List<JZFWCategory> CATEGORYLIST) {
            this.CATEGORYLIST = CATEGORYLIST;
        }
    }




}
