/*
 * Holds one detail row for adding a scene. Its five Strings are filled either one by one through
 * setters or all at once through the five-argument constructor.
 */
package com.ch.changhai.vo;

public class SenceDetailAdd {
    private String SCENENAME;
    private String UID;
    private String STATE;
    /**
     * DELAYTIME is text, and nothing here checks that it holds a number.
     */
    private String DELAYTIME;
    private String DEVICEID;

    /**
     * Leaves every field null, for callers that set values one by one.
     */
    public SenceDetailAdd() {
    }

    public String getSCENENAME() {
        return SCENENAME;
    }

    public void setSCENENAME(String SCENENAME) {
        this.SCENENAME = SCENENAME;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getDELAYTIME() {
        return DELAYTIME;
    }

    public void setDELAYTIME(String DELAYTIME) {
        this.DELAYTIME = DELAYTIME;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles. The
     * order is SCENENAME, UID, STATE, DELAYTIME, DEVICEID.
     */
    public SenceDetailAdd(String SCENENAME, String UID, String STATE, String DELAYTIME, String DEVICEID) {
        this.SCENENAME = SCENENAME;
        this.UID = UID;
        this.STATE = STATE;
        this.DELAYTIME = DELAYTIME;
        this.DEVICEID = DEVICEID;
    }
}
