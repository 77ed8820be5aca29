/*
 * Holds a list of BannerImg configuration entries. Each entry has the same six text fields as the
 * MapBean in RsJZFWIntroduction.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWLocalBannerImg extends BaseModel {

    /**
     * Set and returned by reference; null until setData is called.
     */
    private List<BannerImg> data;

    public List<BannerImg> getData() {
        return data;
    }

    public void setData(List<BannerImg> data) {
        this.data = data;
    }

    /**
     * PARAMDESC :
     * PARAMVALUE : /img/logo/icon_gcaj.jpg
     * REMARKS : null
     * OPERID : Plj0582279933B649C80~750-W
     * PARAMNAME :
     * PARAMKEY : HOME_ADVER_ONE; null
     */

    public class BannerImg implements Serializable{
        /**
         * BannerImg is a non-static inner class, so it can only be built through an enclosing
         * RsJZFWLocalBannerImg. In the sample, PARAMVALUE is a path that starts with a slash
         * rather than a full URL.
         */
        private String PARAMDESC;
        private String PARAMVALUE;
        private String REMARKS;
        private String OPERID;
        private String PARAMNAME;
        private String PARAMKEY;

        public String getPARAMDESC() {
            return PARAMDESC;
        }

        public void setPARAMDESC(String PARAMDESC) {
            this.PARAMDESC = PARAMDESC;
        }

        public String getPARAMVALUE() {
            return PARAMVALUE;
        }

        public void setPARAMVALUE(String PARAMVALUE) {
            this.PARAMVALUE = PARAMVALUE;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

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
    }
}
