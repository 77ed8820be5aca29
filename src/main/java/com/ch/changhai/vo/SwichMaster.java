/*
 * Holds the header of a SencesSwichMaster as four Strings, filled by the setters or by the
 * four-argument constructor.
 */
package com.ch.changhai.vo;

public class SwichMaster {
    private String NAME;
    private String UID;
    private String DEVICEID;

    /**
     * The parameter order is NAME, UID, DEVICEID, TYPE, and since all are Strings, a mix-up still
     * compiles.
     */
    public SwichMaster(String NAME, String UID, String DEVICEID, String TYPE) {
        this.NAME = NAME;
        this.UID = UID;
        this.DEVICEID = DEVICEID;
        this.TYPE = TYPE;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    /**
     * Leaves all four fields null until the setters run.
     */
    public SwichMaster(){}
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    private String TYPE;
}
