/*
 * Holds a list response: a MapBean with a TOTAL count and a list of DataBean entries, added to
 * what BaseModel provides. All members are accessor pairs, so values go in and out unchanged and
 * unchecked. TOTAL is stored apart from the list, so it can differ from data.size(). Each DataBean
 * mixes ten String fields with four int fields, and only the ints default to 0.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

//供应 求购
public class RsSupplyPurchase extends BaseModel {


    /**
     * Null until setMap runs; check it before reading TOTAL.
     */
    private MapBean map;
    private List<DataBean> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class MapBean implements Serializable {

        /**
         * Reads 0 both for an empty result and when never set.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * PRICE is a String, so numeric comparison needs a parse; as text "100" sorts before "20".
         */
        private String PRICE;
        private String CREATEDATE;
        /**
         * DATEID is a String kept apart from CREATEDATE; nothing here ties one to the other.
         */
        private String DATEID;
        private String ORIGIN;
        private String IMAGE;
        private String LINKMAN;
        private  String VARIETYNAME;
        private String TITLE;
        private String CONTENT;
        private String MOBILE;
        private int RID;
        /**
         * HOT, VARIETYID and USERID are ints that read 0 when absent, so a real 0 cannot be told
         * apart from a missing value.
         */
        private int HOT;
        /**
         * VARIETYID and VARIETYNAME are separate fields; setting one never updates the other.
         */
        private int VARIETYID;
        private int USERID;

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getDATEID() {
            return DATEID;
        }

        public void setDATEID(String DATEID) {
            this.DATEID = DATEID;
        }

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getVARIETYNAME() {
            return VARIETYNAME;
        }

        public void setVARIETYNAME(String VARIETYNAME) {
            this.VARIETYNAME = VARIETYNAME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getHOT() {
            return HOT;
        }

        public void setHOT(int HOT) {
            this.HOT = HOT;
        }

        public int getVARIETYID() {
            return VARIETYID;
        }

        public void setVARIETYID(int VARIETYID) {
            this.VARIETYID = VARIETYID;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }
    }
}
