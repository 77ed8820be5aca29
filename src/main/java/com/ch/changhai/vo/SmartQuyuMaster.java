/*
 * Holds one header record with ids, icon, name and scene values, read and written through getters
 * and setters with no logic. It shares RID, ICONURL, ISUSED, CREDATE, SCENEID, SCENENAME and
 * INDOORUNITID with SceneMaster, adds NAME, and has no STATE or POSITION.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class SmartQuyuMaster  implements Serializable {

    /**
     * RID and INDOORUNITID are ints, so both read 0 until set.
     */
    private int RID;
    private String ICONURL;
    private String ISUSED;

    public String getICONURL() {
        return ICONURL;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setICONURL(String ICONURL) {
        this.ICONURL = ICONURL;
    }
    public void setISUSED(String ISUSED) {
        this.ISUSED = ISUSED;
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
    public void setCREDATE(String CREDATE) {
        this.CREDATE = CREDATE;
    }
    public String getCREDATE() {
        return CREDATE;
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

    public void setSCENEID(String SCENEID) {
        this.SCENEID = SCENEID;
    }
    public String getSCENEID() {
        return SCENEID;
    }

    /**
     * SCENEID, SCENENAME, CREDATE and NAME are declared below their accessors. Java permits this,
     * and nothing depends on the order.
     */
    private String SCENEID;



    private String SCENENAME;
    private String CREDATE;

    private String NAME;
    private int INDOORUNITID;

}
