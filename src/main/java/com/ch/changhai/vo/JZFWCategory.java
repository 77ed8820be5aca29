/*
 * Holds a category as three String fields, PIC, CATEGORYID and CATEGORYNAME, read and written
 * unchanged; the id is text rather than a number, and each field is null until set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class JZFWCategory implements Serializable {
    private String PIC;

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public String getCATEGORYID() {
        return CATEGORYID;
    }

    public void setCATEGORYID(String CATEGORYID) {
        this.CATEGORYID = CATEGORYID;
    }

    public String getCATEGORYNAME() {
        return CATEGORYNAME;
    }

    public void setCATEGORYNAME(String CATEGORYNAME) {
        this.CATEGORYNAME = CATEGORYNAME;
    }

    private String CATEGORYID;
    private String CATEGORYNAME;

}
