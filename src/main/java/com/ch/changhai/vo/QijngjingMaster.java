/*
 * Holds one scene entry (type, name, ID, icon, use flag and an ISBF flag), all as strings, and can
 * be built either empty or from three values.
 */
package com.ch.changhai.vo;

public class QijngjingMaster {
    private String ISBF;
    /**
     * 场景类型
     */
    private String TYPE;
    /**
     * 是否使用
     */
    private String ISUSED;
    /**
     * 场景ID
     */
    private String SCENEID;
    /**
     * 场景名称
     */
    private String SCENENAME;
    /**
     * 场景图片
     */
    private String ICONURL;

    public String getICONURL() {
        return ICONURL;
    }

    public void setICONURL(String value) {
        this.ICONURL = value;
    }

    /**
     * 场景类型
     */
    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String value) {
        this.TYPE = value;
    }

    public String getISBF() {
        return ISBF;
    }

    public void setISBF(String ISBF) {
        this.ISBF = ISBF;
    }

    /**
     * This no-argument constructor is needed because declaring the three-argument constructor
     * removes Java's implicit default one; without it, new QijngjingMaster() would not compile.
     */
    public QijngjingMaster() {
    }

    /**
     * 场景名称
     */
    public String getSCENENAME() {
        return SCENENAME;
    }

    public void setSCENENAME(String value) {
        this.SCENENAME = value;
    }

    /**
     * 是否使用
     */
    public String getISUSED() {
        return ISUSED;
    }

    public void setISUSED(String value) {
        this.ISUSED = value;
    }

    /**
     * 场景ID
     */
    public String getSCENEID() {
        return SCENEID;
    }

    public void setSCENEID(String value) {
        this.SCENEID = value;
    }

    /**
     * Sets only the name, use flag and ID; TYPE, ISBF and ICONURL stay null until their setters
     * are called.
     */
    public QijngjingMaster(String SCENENAME, String ISUSED, String SCENEID) {
        this.SCENENAME = SCENENAME;
        this.ISUSED = ISUSED;
        this.SCENEID = SCENEID;

    }

}
