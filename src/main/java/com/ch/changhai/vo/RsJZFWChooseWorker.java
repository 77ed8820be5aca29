/*
 * Holds a list of ChooseWorker entries, each a company with an id, name, picture and score, plus a
 * WORKERLIST of WorkerBean records. Each WorkerBean describes one worker with profile fields,
 * several score strings, a state and an exam state, timestamps, a CATEGORYLIST of JZFWSkill items
 * and an isSelected flag. Both nested classes are inner and non-static, so each instance is tied
 * to an enclosing RsJZFWChooseWorker and is created through one, as outer.new WorkerBean(). All
 * accessors copy values in and out without checks.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWChooseWorker  extends BaseModel {
    /**
     * Null until setData runs. getData returns this same list, so edits made through it change
     * this object.
     */
    private List<ChooseWorker> data;

    public List<ChooseWorker> getData() {
        return data;
    }

    public void setData(List<ChooseWorker> data) {
        this.data = data;
    }

    /**
     * ChooseWorker keeps its own COMPANYNAME and COMPANYID, and each WorkerBean in WORKERLIST has
     * its own copies of those fields. Nothing here keeps them equal, so changing a company's name
     * on this object does not update its workers.
     */
    public class ChooseWorker  implements Serializable{

        private String COMPANYNAME;

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        private String COMPANYID;

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        private String PIC;

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        private String COMPANYSCORE;

        /**
         * COMPANYSCORE is a String, so sorting or averaging by it needs a parse, and the caller
         * has to handle a null or non-numeric value.
         */
        public String getCOMPANYSCORE() {
            return COMPANYSCORE;
        }

        public void setCOMPANYSCORE(String COMPANYSCORE) {
            this.COMPANYSCORE = COMPANYSCORE;
        }

        /**
         * WORKERLIST is stored and returned by reference and stays null until setWORKERLIST runs.
         */
        private List<WorkerBean> WORKERLIST ;
        public List<WorkerBean> getWORKERLIST() {
            return WORKERLIST;
        }

        public void setWORKERLIST(List<WorkerBean> WORKERLIST) {
            this.WORKERLIST = WORKERLIST;
        }
    }

    /**
     * Every WorkerBean field except isSelected and CATEGORYLIST is a String, including AGE,
     * WORKYEAR, ORDERNUM and the score fields, so comparisons on them are textual unless they are
     * parsed first.
     */
    public class WorkerBean  implements Serializable{
        private String STATE;
        private String AGE;
        private String ZHILIANGSCORE;
        private String COMPANYNAME;
        private String RID;
        private String MANYIDUSCORE;
        private String CREATETIME;
        private String IMAGE;
        private String EDITTIME;
        private String WORKERID;
        /**
         * COMPANYPIC is separate from ChooseWorker's PIC, and setting one does not change the
         * other.
         */
        private String COMPANYPIC;
        private String WORKYEAR;
        private String EXAMSTATE;
        private String SEX;
        private String HEADIMG;
        private String WORKERNAME;
        /**
         * isSelected is a boolean that starts false. Its accessors are isSelected() and
         * setSelected(boolean), so bean-style tools see a property named selected, not isSelected.
         */
        private boolean isSelected;
        private String ORDERNUM;
        private String COMPANYIDSCORE;
        private String COMPANYID;
        private String TAIDUSCORE;

        private String CONTENT;

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        /**
         * CATEGORYLIST holds JZFWSkill items and is null until setCATEGORYLIST runs. The getter
         * returns the stored list itself.
         */
        private List<JZFWSkill> CATEGORYLIST;

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getAGE() {
            return AGE;
        }

        public void setAGE(String AGE) {
            this.AGE = AGE;
        }

        public String getZHILIANGSCORE() {
            return ZHILIANGSCORE;
        }

        public void setZHILIANGSCORE(String ZHILIANGSCORE) {
            this.ZHILIANGSCORE = ZHILIANGSCORE;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getMANYIDUSCORE() {
            return MANYIDUSCORE;
        }

        public void setMANYIDUSCORE(String MANYIDUSCORE) {
            this.MANYIDUSCORE = MANYIDUSCORE;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getEDITTIME() {
            return EDITTIME;
        }

        public void setEDITTIME(String EDITTIME) {
            this.EDITTIME = EDITTIME;
        }

        public String getWORKERID() {
            return WORKERID;
        }

        public void setWORKERID(String WORKERID) {
            this.WORKERID = WORKERID;
        }

        public String getCOMPANYPIC() {
            return COMPANYPIC;
        }

        public void setCOMPANYPIC(String COMPANYPIC) {
            this.COMPANYPIC = COMPANYPIC;
        }

        public String getEXAMSTATE() {
            return EXAMSTATE;
        }

        public void setEXAMSTATE(String EXAMSTATE) {
            this.EXAMSTATE = EXAMSTATE;
        }

        public String getWORKYEAR() {
            return WORKYEAR;
        }

        public void setWORKYEAR(String WORKYEAR) {
            this.WORKYEAR = WORKYEAR;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getWORKERNAME() {
            return WORKERNAME;
        }

        public void setWORKERNAME(String WORKERNAME) {
            this.WORKERNAME = WORKERNAME;
        }

        public String getHEADIMG() {
            return HEADIMG;
        }

        public void setHEADIMG(String HEADIMG) {
            this.HEADIMG = HEADIMG;
        }

        public String getCOMPANYIDSCORE() {
            return COMPANYIDSCORE;
        }

        public void setCOMPANYIDSCORE(String COMPANYIDSCORE) {
            this.COMPANYIDSCORE = COMPANYIDSCORE;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public String getTAIDUSCORE() {
            return TAIDUSCORE;
        }

        public void setTAIDUSCORE(String TAIDUSCORE) {
            this.TAIDUSCORE = TAIDUSCORE;
        }

        public List<JZFWSkill> getCATEGORYLIST() {
            return CATEGORYLIST;
        }

        public void setCATEGORYLIST(List<JZFWSkill> CATEGORYLIST) {
            this.CATEGORYLIST = CATEGORYLIST;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected and the field isSelected, so nothing is shadowed and the
         * assignment needs no this prefix.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }


    }


}
