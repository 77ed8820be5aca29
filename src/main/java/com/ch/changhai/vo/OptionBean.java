/*
 * Describes one selectable option as four int fields and three string fields, each with a matching
 * get/set pair.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * The int fields FID, NO and RID default to 0 and cannot be null, so an option whose IDs were
 * never set reads 0, which cannot be told apart from a real ID of 0.
 */
public class OptionBean implements Serializable {
    /**
     * 小区ID
     *
     */
    private int FID;

    /**
     * 选项ID
     *
     */
    private int NO;

    /**
     * 选项创建日期
     *
     */
    private String CREATEDATE;

    /**
     * 选项内容
     *
     */
    private String VALUE;

    /**
     * 选项ID
     *
     */
    private int RID;

    /**
     * 选填内容
     *
     */
    private String TYPE;

    /**
     * 选项名称
     *
     */
    private String NAME;

    /**
     * 小区ID
     *
     */
    public int getFID() {
        return FID;
    }

    public void setFID(int value) {
        // The setters here assign without this. because the parameter is named value and does not
        // shadow the field. If the parameter were renamed to the field's name, the assignment
        // would write to the parameter itself.
        FID = value;
    }

    /**
     * 选项ID
     *
     */
    public int getNO() {
        return NO;
    }

    public void setNO(int value) {
        NO = value;
    }

    /**
     * 选项创建日期
     *
     */
    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String value) {
        CREATEDATE = value;
    }

    /**
     * 选项内容
     *
     */
    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String value) {
        VALUE = value;
    }

    /**
     * 选项ID
     *
     */
    public int getRID() {
        return RID;
    }

    public void setRID(int value) {
        RID = value;
    }

    /**
     * 选填内容
     *
     */
    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String value) {
        TYPE = value;
    }

    /**
     * 选项名称
     *
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        NAME = value;
    }

}
