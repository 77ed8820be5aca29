/*
 * Holds one detail row for a SwichMaster as five Strings, and SencesSwichMaster keeps a list of
 * these. Values are set either through the setters after the empty constructor or all at once
 * through the five-argument constructor.
 */
package com.ch.changhai.vo;

public class SwichDetail {
    private String TYPE;
    private String SCENENAME;
    private String EXEUID;
    private String STATE;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getSCENENAME() {
        return SCENENAME;
    }

    public void setSCENENAME(String SCENENAME) {
        this.SCENENAME = SCENENAME;
    }

    public String getEXEUID() {
        return EXEUID;
    }

    public void setEXEUID(String EXEUID) {
        this.EXEUID = EXEUID;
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


    /**
     * All parameters are Strings, so a swapped argument compiles silently. The order is TYPE,
     * SCENENAME, EXEUID, STATE, DELAYTIME.
     */
    public SwichDetail(String TYPE, String SCENENAME, String EXEUID, String STATE, String DELAYTIME) {
        this.TYPE = TYPE;
        this.SCENENAME = SCENENAME;
        this.EXEUID = EXEUID;
        this.STATE = STATE;
        this.DELAYTIME = DELAYTIME;
    }

    public SwichDetail(){}
    /**
     * DELAYTIME is declared last, below the constructors that assign it, and is plain text with no
     * numeric check.
     */
    private String DELAYTIME;


}
