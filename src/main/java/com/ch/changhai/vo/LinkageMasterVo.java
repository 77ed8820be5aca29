/*
 * Holds one linkage entry as four plain string properties, each read and written through a
 * matching get/set pair with no checks or conversion.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 联动模拟数据
 * 
 * 
 */

public class LinkageMasterVo implements Serializable{

	/**
     * 显示图标
     */
    private String IMAGE;

    /**
     * 联动设备类型(见枚举值)
     */
    private String TYPE;

    /**
     * 联动名称
     */
    private String NAME;

    /**
     * 联动状态(T联动，F不联动)
     */
    private String STATE = "T";

    /**
     * 联动设备类型(见枚举值)
     */
    public String getTYPE() {
        return TYPE;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String value) {
        this.IMAGE = value;
    }

    public void setTYPE(String value) {
        this.TYPE = value;
    }


    /**
     * 联动名称
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        this.NAME = value;
    }

    /**
     * 联动状态(T联动，F不联动)
     */
    public String getSTATE() {
        // STATE starts as "T", so an object whose setSTATE is never called reports the linked
        // state, while IMAGE, TYPE and NAME stay null until set.
        return STATE;
    }

    public void setSTATE(String value) {
        this.STATE = value;
    }
}
