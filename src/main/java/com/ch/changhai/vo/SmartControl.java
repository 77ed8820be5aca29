/*
 * Holds one smart-device entry as Strings plus an int INDOORUNITID, behind plain getters and
 * setters. SceneList and SmartQuyu each keep an ArrayList of these as their detail part. Fields
 * are declared in several groups between the accessors, which has no effect on behaviour. ICON is
 * reachable through two accessor pairs, getICON/setICON and getIcon/setIcon, which read and write
 * the same field.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class SmartControl implements Serializable {

/**
 * Every value except INDOORUNITID is a String, so nothing here checks numeric-looking values such
 * as DELAYTIME, TEP, HUMIDITY or BATTERY.
 */
private String CELLID ;
    private String DELAYTIME;
    private String ICON;

    private String AREANAME;
    private String NAME;
    private String STATE;
    private String TEP;
    private String HUMIDITY;
    private String BATTERY;
    private String REMARKS;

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

    public String getDELAYTIME() {
        return DELAYTIME;
    }

    public void setDELAYTIME(String DELAYTIME) {
        this.DELAYTIME = DELAYTIME;
    }

    public String getSTATE() {
        return STATE;
    }

    /**
     * Second getter for ICON. By JavaBeans naming it exposes a property called icon next to the
     * ICON property from getICON, so bean-based mapping may see both, while field-based mapping
     * sees one field.
     */
    public String getIcon() {
        return ICON;
    }

    /**
     * Writes the same field as setICON, so whichever setter runs last wins.
     */
    public void setIcon(String icon) {
        ICON = icon;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getAREANAME() {
        return AREANAME;
    }

    public void setAREANAME(String AREANAME) {
        this.AREANAME = AREANAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getTEP() {
        return TEP;
    }

    public void setTEP(String TEP) {
        this.TEP = TEP;
    }

    public String getHUMIDITY() {
        return HUMIDITY;
    }

    public void setHUMIDITY(String HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public String getBATTERY() {
        return BATTERY;
    }

    public void setBATTERY(String BATTERY) {
        this.BATTERY = BATTERY;
    }

    public String getTAMPER() {
        return TAMPER;
    }

    public void setTAMPER(String TAMPER) {
        this.TAMPER = TAMPER;
    }

    /**
     * TAMPER and CREDATE are declared after their accessors, which Java allows anywhere in the
     * class body.
     */
    private String TAMPER;
    private String CREDATE;
public void setCREDATE(String CREDATE) {
        this.CREDATE = CREDATE;
        }
public String getCREDATE() {
        return CREDATE;
        }


    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    /**
     * The DEVICE fields form a separate group from NAME and STATE. Nothing here keeps DEVICENAME
     * in step with NAME, or DEVICESTATE with STATE.
     */
    private String DEVICEID ;
    private String DEVICENAME ;
    private String DEVICESTATE ;
    private String DEVICESTATUS ;
    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
        }
public String getDEVICEID() {
        return DEVICEID;
        }

    public void setDEVICENAME(String DEVICENAME) {
        this.DEVICENAME = DEVICENAME;
        }
public String getDEVICENAME() {
        return DEVICENAME;
        }

    public void setDEVICESTATE(String DEVICESTATE) {
        this.DEVICESTATE = DEVICESTATE;
        }
public String getDEVICESTATE() {
        return DEVICESTATE;
        }

    public void setDEVICESTATUS(String DEVICESTATUS) {
        this.DEVICESTATUS = DEVICESTATUS;
        }
public String getDEVICESTATUS() {
        return DEVICESTATUS;
        }

    public void setINDOORUNITID(int INDOORUNITID) {
        this.INDOORUNITID = INDOORUNITID;
        }
public int getINDOORUNITID() {
        return INDOORUNITID;
        }

    /**
     * The only int field, so an unset INDOORUNITID reads as 0. SmartIRMaster keeps the same name
     * as a String.
     */
    private int INDOORUNITID;
    /**
     * IP is plain text with no format check.
     */
    private String IP ;
    public void setIP(String IP) {
        this.IP = IP;
        }
public String getIP() {
        return IP;
        }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
        }
public String getTYPE() {
        return TYPE;
        }

    private String TYPE ;
    public void setUID(String UID) {
        this.UID = UID;
        }
public String getUID() {
        return UID;
        }

    private String UID;

    }
