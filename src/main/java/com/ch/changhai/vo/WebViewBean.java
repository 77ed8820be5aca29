/*
 * Carries the fields shared by the app's article lists, all as strings except RID.
 * RsTyXxzxVO.Bean, RsZhengwuVO.ZhengWuList and RsZhengwuVO.ImagesBean extend it, the last two
 * adding nothing, so code written for WebViewBean takes any of them.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * One article shown in the app's web page screen (WebViewContentActivity): news, notices, tips.
 * The list answers' items extend it; the fields are named as the server's JSON names them.
 */
public class WebViewBean implements Serializable {

    /**
     * An int, while several other answers here, such as RsTyMeInfo.Bean, keep RID as a string, so
     * ids from those classes need converting before they can be compared.
     */
    private int RID;
    private String TITLE;
    private String LITTLE;
    private String CONTENT;
    private String URL;
    private String IMAGE;
    private String ORIGIN;
    /**
     * Stays the text received. RsTyXxzxVO.Bean adds a separate CREATETIME beside it.
     */
    private String CREATEDATE;

    public int getRID() {
        return RID;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getLITTLE() {
        return LITTLE;
    }

    public void setLITTLE(String LITTLE) {
        this.LITTLE = LITTLE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getORIGIN() {
        return ORIGIN;
    }

    public void setORIGIN(String ORIGIN) {
        this.ORIGIN = ORIGIN;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }
}
