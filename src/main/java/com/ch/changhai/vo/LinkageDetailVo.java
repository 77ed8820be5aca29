/*
 * Holds one detail entry as eleven String fields: an SRC group (SRCCELLID, SRCCELLNAME, SRCSTATE),
 * an EXE group (EXECELLID, EXECELLNAME, EXESTATE), plus TYPE, EXETYPE, TIME, WENDU and WENDUTYPE.
 * Each is read and written unchanged through accessors, and none is parsed or checked, so ids and
 * states are compared as text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class LinkageDetailVo implements Serializable {

    private String SRCCELLNAME;
    private String EXECELLNAME;
    private String TYPE;
    private String SRCCELLID;
    private String SRCSTATE;
    private String EXECELLID;
    private String EXESTATE;
    /**
     * TIME is plain text, and nothing here orders or validates it.
     */
    private String TIME;
    private String EXETYPE;
    /**
     * WENDU's getter sits before the WENDUTYPE declaration and its setter after the WENDUTYPE
     * accessors, an order with no effect; WENDU is a String, so any numeric use needs parsing and
     * a null check.
     */
    private String WENDU;

    public String getWENDU() {
        return WENDU;
    }

    private String WENDUTYPE;

    public String getWENDUTYPE() {
        return WENDUTYPE;
    }

    public void setWENDUTYPE(String WENDUTYPE) {
        this.WENDUTYPE = WENDUTYPE;
    }

    public void setWENDU(String WENDU) {
        this.WENDU = WENDU;
    }

    public String getSRCCELLNAME() {
        return SRCCELLNAME;
    }

    public void setSRCCELLNAME(String SRCCELLNAME) {
        this.SRCCELLNAME = SRCCELLNAME;
    }

    public String getEXECELLNAME() {
        return EXECELLNAME;
    }

    public void setEXECELLNAME(String EXECELLNAME) {
        this.EXECELLNAME = EXECELLNAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getSRCCELLID() {
        return SRCCELLID;
    }

    public void setSRCCELLID(String SRCCELLID) {
        this.SRCCELLID = SRCCELLID;
    }

    public String getSRCSTATE() {
        return SRCSTATE;
    }

    public void setSRCSTATE(String SRCSTATE) {
        this.SRCSTATE = SRCSTATE;
    }

    public String getEXECELLID() {
        return EXECELLID;
    }

    public void setEXECELLID(String EXECELLID) {
        this.EXECELLID = EXECELLID;
    }

    public String getEXESTATE() {
        return EXESTATE;
    }

    public void setEXESTATE(String EXESTATE) {
        this.EXESTATE = EXESTATE;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getEXETYPE() {
        return EXETYPE;
    }

    public void setEXETYPE(String EXETYPE) {
        this.EXETYPE = EXETYPE;
    }
}
