/*
 * Holds a list of Bean entries and a single MapBean in map. Each Bean has a title, an id, remarks,
 * a type and two timestamps. The MapBean carries one configuration entry with six text fields. The
 * list and map are set and read independently, so either can be null while the other is filled.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWIntroduction extends BaseModel {


    /**
     * Kept by reference with no copy; null until setData is called.
     */
    private List<Bean> data;
    /**
     * map is a single object, not a list. getMap returns null until setMap is called, so check it
     * before reading its fields.
     */
    private MapBean map;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * OPERID : Plj2091584A56E583796937053E4C8A8
     * PARAMNAME : 更多资讯
     * PARAMKEY : KNOWLEDGE_MORE
     * PARAMVALUE : 40
     * PARAMDESC : 更多资讯
     * REMARKS : 更多
     */

    public class MapBean implements Serializable{
        /**
         * MapBean has the same six field names as the Bean in RsJZFWCreditCardIntroduce but is a
         * different type, so values must be copied field by field to move between them. As a
         * non-static inner class, it needs an enclosing RsJZFWIntroduction to be built.
         */
        private String OPERID;
        private String PARAMNAME;
        private String PARAMKEY;
        /**
         * PARAMVALUE is text even where the sample shows a number, so parse it before using it as
         * a count.
         */
        private String PARAMVALUE;
        private String PARAMDESC;
        private String REMARKS;

        public String getOPERID() {
            return OPERID;
        }

        public void setOPERID(String OPERID) {
            this.OPERID = OPERID;
        }

        public String getPARAMNAME() {
            return PARAMNAME;
        }

        public void setPARAMNAME(String PARAMNAME) {
            this.PARAMNAME = PARAMNAME;
        }

        public String getPARAMKEY() {
            return PARAMKEY;
        }

        public void setPARAMKEY(String PARAMKEY) {
            this.PARAMKEY = PARAMKEY;
        }

        public String getPARAMVALUE() {
            return PARAMVALUE;
        }

        public void setPARAMVALUE(String PARAMVALUE) {
            this.PARAMVALUE = PARAMVALUE;
        }

        public String getPARAMDESC() {
            return PARAMDESC;
        }

        public void setPARAMDESC(String PARAMDESC) {
            this.PARAMDESC = PARAMDESC;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }
    }

    /**
     * EDITTIME : 2016-04-25 17:20:31.220
     * TITLE : 家庭亲情是否温暖怎么样？
     * RID : 3dd5caCadd6627cBa8a595ba9dc24462
     * CREATETIME : 2016-04-25T17:20:31
     * REMARKS :
     * TYPE : 0
     */

    public class Bean implements Serializable{
        /**
         * EDITTIME and CREATETIME are raw text, and the sample shows them in different formats.
         * One uses a space and fractional seconds, the other a T separator, so each needs its own
         * parse pattern.
         */
        private String EDITTIME;
        private String TITLE;
        private String RID;
        private String CREATETIME;
        private String REMARKS;
        /**
         * TYPE is a String code, so compare it as text rather than as an int.
         */
        private String TYPE;

        public String getEDITTIME() {
            return EDITTIME;
        }

        public void setEDITTIME(String EDITTIME) {
            this.EDITTIME = EDITTIME;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
