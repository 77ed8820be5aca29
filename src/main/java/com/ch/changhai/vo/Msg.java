/*
 * Carries one notice as five string properties (publisher ID and name, title, date and body), each
 * with a plain get/set pair and no validation.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * Every field is a String, including the publish date, so no date parsing happens here: the date
 * keeps whatever format the setter was given, and any field that was never set reads as null.
 */
public class Msg implements Serializable{

	/**
     * 发布人ID
     */
    private String CREBY;

    /**
     * 发布人名称
     */
    private String CREBYNAME;

    /**
     * 通知标题
     */
    private String NOTICETITLE;

    /**
     * 发布日期
     */
    private String CREDATE;

    /**
     * 通知内容
     */
    private String REMARK;

    /**
     * 发布人ID
     */
    public String getCREBY() {
        return CREBY;
    }

    public void setCREBY(String value) {
        this.CREBY = value;
    }

    /**
     * 发布人名称
     */
    public String getCREBYNAME() {
        return CREBYNAME;
    }

    public void setCREBYNAME(String value) {
        this.CREBYNAME = value;
    }

    /**
     * 通知标题
     */
    public String getNOTICETITLE() {
        return NOTICETITLE;
    }

    public void setNOTICETITLE(String value) {
        this.NOTICETITLE = value;
    }

    /**
     * 发布日期
     */
    public String getCREDATE() {
        return CREDATE;
    }

    public void setCREDATE(String value) {
        this.CREDATE = value;
    }

    /**
     * 通知内容
     */
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String value) {
        this.REMARK = value;
    }
}
