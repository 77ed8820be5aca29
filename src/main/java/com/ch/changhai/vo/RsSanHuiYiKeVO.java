/*
 * Carries a list response as plain data: a MapBean holding a TOTAL count next to a list of
 * SanHuiYiKeBean records, added to whatever BaseModel supplies. None of the types holds logic;
 * each value is read and written only through its matching getter and setter, so nothing is
 * validated, converted or copied on the way. TOTAL and the size of the list are separate fields,
 * and no code here keeps them in step.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

//三会一课列表
public class RsSanHuiYiKeVO extends BaseModel {


    /**
     * Stays null until setMap is called; getMap hands back the same MapBean instance, so a change
     * made through it is seen by every holder of this object.
     */
    private MapBean map;
    /**
     * The list reference is stored and returned as is, so callers share one mutable list; it is
     * null, not empty, when never set.
     */
    private List<SanHuiYiKeBean> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<SanHuiYiKeBean> getData() {
        return data;
    }

    public void setData(List<SanHuiYiKeBean> data) {
        this.data = data;
    }

    public static class MapBean implements Serializable {

        /**
         * Primitive int, so it reads 0 both when the count is really zero and when it was never
         * set.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    public static class SanHuiYiKeBean implements Serializable {

        /**
         * Of the record fields only NUM and RID are ints that default to 0; the rest, USERID
         * included, are Strings left null when absent.
         */
        private String DATE;
        private String IMAGE;
        private String ADDRESS;
        private int NUM;
        private String STATE;
        private String TITLE;
        private String CONTENT;
        private int RID;
        private String JOINFLAG;
        private String SUMMARY;
        private String USERID;

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getNUM() {
            return NUM;
        }

        public void setNUM(int NUM) {
            this.NUM = NUM;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getJOINFLAG() {
            return JOINFLAG;
        }

        public void setJOINFLAG(String JOINFLAG) {
            this.JOINFLAG = JOINFLAG;
        }

        public String getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(String SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }
}
