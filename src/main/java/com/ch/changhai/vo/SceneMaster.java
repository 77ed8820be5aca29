/*
 * Holds one scene header record as Strings and ints behind accessors, with no logic. The accessor
 * pair for STATE is named getState and setState, so JavaBeans-style mapping sees a property called
 * state, while field-based mapping uses STATE.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class SceneMaster implements Serializable {
/**
 * Fields are declared in scattered places between the accessors, and their position has no effect.
 */
private  String ICONURL ;
    public String getState() {
        return STATE;
    }

    public void setState(String state) {
        STATE = state;
    }

    private String STATE ;

    public String getICONURL() {
        return ICONURL;
    }

    public void setICONURL(String ICONURL) {
        this.ICONURL = ICONURL;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    private  String POSITION ;
    /**
     * RID and INDOORUNITID are ints and read 0 when never set.
     */
    private int RID;
    private String SCENEID;
    private String ISUSED;
    private String CREDATE;
    private String SCENENAME;
    /**
     * INDOORUNITID is an int here but a String in SmartIRMaster, so moving the value between the
     * two needs a conversion.
     */
    private int INDOORUNITID;
    public void setISUSED(String ISUSED) {
        this.ISUSED = ISUSED;
    }
    public String getSCENEID() {
        return SCENEID;
    }



    public void setSCENEID(String SCENEID) {
        this.SCENEID = SCENEID;
    }

    public String getISUSED() {
        return ISUSED;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }
    public int getRID() {
        return RID;
    }



    public String getCREDATE() {
        return CREDATE;
    }

    public void setCREDATE(String CREDATE) {
        this.CREDATE = CREDATE;
    }

    public void setSCENENAME(String SCENENAME) {
        this.SCENENAME = SCENENAME;
    }
    public String getSCENENAME() {
        return SCENENAME;
    }

    public void setINDOORUNITID(int INDOORUNITID) {
        this.INDOORUNITID = INDOORUNITID;
    }
    public int getINDOORUNITID() {
        return INDOORUNITID;
    }

}
