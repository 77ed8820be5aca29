/*
 * Holds two lists and one string. The data list carries Bean menu entries, data2 carries Bean2
 * entries with price, flag and category fields, and images is a single string. Each is set and
 * read through its own accessor, with no link to the others.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWMenu extends BaseModel {

    private List<Bean> data;
    private List<Bean2> data2;
    /**
     * images is one String, not a list, and nothing here splits it.
     */
    private String images;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public List<Bean2> getData2() {
        return data2;
    }

    /**
     * The parameter is named data but is stored in data2; this setter never touches the data
     * field.
     */
    public void setData2(List<Bean2> data) {
        this.data2 = data;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
    /**
     * Unlike Bean2, RID and STARFLAG are int here. They default to 0 when never set, so a missing
     * value cannot be told apart from an actual 0. PIC, NAME and PRICE are Strings and default to
     * null.
     */
    public class Bean implements Serializable {

        /**
         * PIC : 1.jpg
         * RID : 2
         * NAME : 文化
         * STARFLAG : 1
         * PRICE : 1
         */
        private int RID;
        private String PIC;
        private String NAME;
        private int STARFLAG;
        /**
         * PRICE stays a String even though RID and STARFLAG beside it are int, so any price
         * arithmetic must parse it first.
         */
        private String PRICE;

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getSTARFLAG() {
            return STARFLAG;
        }

        public void setSTARFLAG(int STARFLAG) {
            this.STARFLAG = STARFLAG;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }
    }


    /**
     * Bean2 has the same thirteen String fields as RsJZFWCompany.Bean2 but is a separate type, so
     * moving objects between the two needs a field-by-field copy. Its RID is a String, so
     * comparing it with a Bean's int RID needs conversion; for example, Integer.parseInt turns the
     * text 2 into 2.
     */
    public class Bean2 implements Serializable{
        private String PRICE;
        private String NAME;
        private String PIC;
        private String RID;
        private String COMPANYFLAG;
        private String PARENTID;
        private String CHECKFLAG;
        private String TECHNICALNAME;
        private String CATEGORYNAME;
        private String DESCRIBE;
        private String TID;
        private String STARFLAG;
        private String DETAIL;

        /**
         * The STARFLAG accessors come first but work like the rest, as a plain get and set of the
         * stored text.
         */
        public String getSTARFLAG() {
            return STARFLAG;
        }

        public void setSTARFLAG(String STARFLAG) {
            this.STARFLAG = STARFLAG;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getCOMPANYFLAG() {
            return COMPANYFLAG;
        }

        public void setCOMPANYFLAG(String COMPANYFLAG) {
            this.COMPANYFLAG = COMPANYFLAG;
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

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getTID() {
            return TID;
        }

        public void setTID(String TID) {
            this.TID = TID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPARENTID() {
            return PARENTID;
        }

        public void setPARENTID(String PARENTID) {
            this.PARENTID = PARENTID;
        }

        public String getCHECKFLAG() {
            return CHECKFLAG;
        }

        public void setCHECKFLAG(String CHECKFLAG) {
            this.CHECKFLAG = CHECKFLAG;
        }

        public String getTECHNICALNAME() {
            return TECHNICALNAME;
        }

        public void setTECHNICALNAME(String TECHNICALNAME) {
            this.TECHNICALNAME = TECHNICALNAME;
        }

        public String getCATEGORYNAME() {
            return CATEGORYNAME;
        }

        public void setCATEGORYNAME(String CATEGORYNAME) {
            this.CATEGORYNAME = CATEGORYNAME;
        }

        public String getDESCRIBE() {
            return DESCRIBE;
        }

        public void setDESCRIBE(String DESCRIBE) {
            this.DESCRIBE = DESCRIBE;
        }
    }

}
