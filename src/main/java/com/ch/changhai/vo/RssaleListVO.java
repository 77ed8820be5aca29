/*
 * Holds a list of shop entries in a BaseModel subclass. Each SaleVo element stores ids and
 * ordering values as ints, and text, images and coordinates as Strings, all through getters and
 * setters with no logic. Because LAT and LNG are Strings, any code that needs them as numbers must
 * parse them itself and handle null or non-numeric text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RssaleListVO extends BaseModel {


    /**
     * Kept by reference and null until setData is called.
     */
    private List<SaleVo> data;

    public List<SaleVo> getData() {
        return data;
    }

    public void setData(List<SaleVo> data) {
        this.data = data;
    }

    /**
     * Static and Serializable. No serialVersionUID is declared, so the derived one shifts with the
     * field set.
     */
    public static class SaleVo implements Serializable {

        /**
         * COMMUNITYID, CATEGORYID, RID and LISTORDER are ints, so absent values read as 0. A
         * LISTORDER of 0 therefore cannot be told apart from an unset one.
         */
        private int COMMUNITYID;
        private int CATEGORYID;
        /**
         * PRIORITY is a String, so sorting it by natural order compares text: "10" sorts before
         * "9".
         */
        private String PRIORITY;
        private int RID;
        private int LISTORDER;
        /**
         * IMAGES and SHOPIMAGE are stored as raw Strings with no checks.
         */
        private String IMAGES;
        private String ADDRESS;
        private String SHOPIMAGE;
        private String TEL;
        private String SHOPNAME;
        private String REMARK;
        /**
         * LAT and LNG are kept as text. getLNG comes first among the accessors, but declaration
         * order has no effect on behaviour.
         */
        private String LAT;
        private String LNG;

        public String getLNG() {
            return LNG;
        }

        public void setLNG(String LNG) {
            this.LNG = LNG;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public int getCATEGORYID() {
            return CATEGORYID;
        }

        public void setCATEGORYID(int CATEGORYID) {
            this.CATEGORYID = CATEGORYID;
        }

        public String getPRIORITY() {
            return PRIORITY;
        }

        public void setPRIORITY(String PRIORITY) {
            this.PRIORITY = PRIORITY;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getLISTORDER() {
            return LISTORDER;
        }

        public void setLISTORDER(int LISTORDER) {
            this.LISTORDER = LISTORDER;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public void setIMAGES(String IMAGES) {
            this.IMAGES = IMAGES;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getSHOPIMAGE() {
            return SHOPIMAGE;
        }

        public void setSHOPIMAGE(String SHOPIMAGE) {
            this.SHOPIMAGE = SHOPIMAGE;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getSHOPNAME() {
            return SHOPNAME;
        }

        public void setSHOPNAME(String SHOPNAME) {
            this.SHOPNAME = SHOPNAME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }
    }
}
