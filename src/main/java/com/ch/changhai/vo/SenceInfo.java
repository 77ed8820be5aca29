package com.ch.changhai.vo;

import java.io.Serializable;

/** A scene as the linkage screens list it: its id and name. */
public class SenceInfo implements Serializable {
    private String senceId;
    private String senceName;

    public SenceInfo(String senceId, String senceName) {
        this.senceId = senceId;
        this.senceName = senceName;
    }

    public String getSenceId() { return senceId; }
    public String getSenceName() { return senceName; }
}
