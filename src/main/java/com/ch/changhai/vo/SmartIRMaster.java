/*
 * Holds one header as seven Strings behind getters and setters with no logic. SmartIR pairs it
 * with its detail list.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class SmartIRMaster  implements Serializable {
    private String CELLID;
    private String UID;
    private String NAME;


    public String getCELLID() {
        return CELLID;
    }

    public void setCELLID(String CELLID) {
        this.CELLID = CELLID;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    /**
     * INDOORUNITID is a String here, unlike the int in SmartControl, SceneMaster and
     * SmartQuyuMaster. Copying between them needs Integer.parseInt or String.valueOf, and parseInt
     * throws on null or non-numeric text.
     */
    public String getINDOORUNITID() {
        return INDOORUNITID;
    }

    public void setINDOORUNITID(String INDOORUNITID) {
        this.INDOORUNITID = INDOORUNITID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    /**
     * These fields sit after the accessors that use them, and their placement has no effect.
     */
    private String STATE;
    private String ICON;
    private String INDOORUNITID;
    private String TYPE;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
