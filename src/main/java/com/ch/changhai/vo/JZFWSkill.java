/*
 * Holds one skill record as eight String fields, among them the ids RID, WORKERID and CID and the
 * exam fields, each read and written unchanged through accessors and null until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class JZFWSkill implements Serializable {
    private String EXAMSTATE;//审核状态


    public String getEXAMSTATE() {
        return EXAMSTATE;
    }

    public void setEXAMSTATE(String EXAMSTATE) {
        this.EXAMSTATE = EXAMSTATE;
    }

    private String PIC;
    /**
     * EXAMTIME is stored as text, so ordering by it depends on the string format received, and
     * EXAMSTATE values are compared as strings with no fixed set enforced here.
     */
    private String EXAMTIME;
    private String EXAMINFO;
    private String RID;
    private String CATEGORYNAME;
    private String WORKERID;
    private String CID;

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public String getEXAMTIME() {
        return EXAMTIME;
    }

    public void setEXAMTIME(String EXAMTIME) {
        this.EXAMTIME = EXAMTIME;
    }

    public String getEXAMINFO() {
        return EXAMINFO;
    }

    public void setEXAMINFO(String EXAMINFO) {
        this.EXAMINFO = EXAMINFO;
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

    public String getWORKERID() {
        return WORKERID;
    }

    public void setWORKERID(String WORKERID) {
        this.WORKERID = WORKERID;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }
}
