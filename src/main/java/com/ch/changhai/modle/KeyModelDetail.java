/*
 * Holds four string fields, set once through the constructor in argument order and left public for
 * direct reading.
 */
package com.ch.changhai.modle;

public class KeyModelDetail {
    public String ETKEY;
    public String NAME;
    public String UID;
    public String STATE;

    public KeyModelDetail(String eTKEY,String nAME,String uID,String sTATE){
        this.ETKEY=eTKEY;
        this.NAME=nAME;
        this.UID=uID;
        this.STATE=sTATE;
    }

}
