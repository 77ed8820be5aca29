/*
 * Holds a list of Bean records, each made of eleven String fields with plain get/set pairs and no
 * checks, conversion or derived values. Values go in only through setData and the Bean setters and
 * come out unchanged through the matching getters. A field never set reads back as null.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHiddenDangerBanLiRen extends BaseModel{

    /**
     * Null until setData is called, so callers of getData must handle null; the list reference is
     * stored as given, not copied, so later edits to the caller's list show up here.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each Bean keeps a hidden reference to the enclosing
     * RsHiddenDangerBanLiRen and can only be built through one, as outer.new Bean(); default Java
     * serialization writes that enclosing object along with it.
     */
    public class Bean implements Serializable{

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
         * removing or retyping any of these fields makes earlier serialized Beans fail to read
         * back.
         */
        private String JDZDEPTNAME;
        private String XIEFLAG;
        private String REALNAME;
        private String RMOBILE;
        private String RNAME;
        private String UNITNO;
        private String BLOCKNAME;
        /**
         * RID is a String here, whereas several other records in this package hold RID as an int,
         * so values moving between them need a conversion.
         */
        private String RID;
        private String CELLNAME;
        private String MOBILE;
        private String ZHUFLAG;

        public String getJDZDEPTNAME() {
            return JDZDEPTNAME;
        }

        public void setJDZDEPTNAME(String JDZDEPTNAME) {
            this.JDZDEPTNAME = JDZDEPTNAME;
        }

        public String getXIEFLAG() {
            return XIEFLAG;
        }

        public void setXIEFLAG(String XIEFLAG) {
            this.XIEFLAG = XIEFLAG;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getRMOBILE() {
            return RMOBILE;
        }

        public void setRMOBILE(String RMOBILE) {
            this.RMOBILE = RMOBILE;
        }

        public String getRNAME() {
            return RNAME;
        }

        public void setRNAME(String RNAME) {
            this.RNAME = RNAME;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getZHUFLAG() {
            return ZHUFLAG;
        }

        public void setZHUFLAG(String ZHUFLAG) {
            this.ZHUFLAG = ZHUFLAG;
        }
    }
}
