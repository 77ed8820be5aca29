/*
 * Describes one question with its ID, type and text, plus a que_state int that records whether it
 * is selected.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    /**
     * 问题ID
     */
    private int NO;

    private int RID;

    /**
     * 问题类型
     */
    private String TYPE;

    /**
     * 问题内容
     */
    private String QUESTION;

    /**
     * 是否选中
     */
    private int que_state;

    /**
     * que_state defaults to 0 and is the only field with a lowercase name, so its accessors are
     * getQue_state and setQue_state rather than following the uppercase pattern the other fields
     * use.
     */
    public int getQue_state() {
        return que_state;
    }

    public void setQue_state(int que_state) {
        this.que_state = que_state;
    }

    /**
     * 问题ID
     */
    public int getNO() {
        return NO;
    }

    public void setNO(int value) {
        NO = value;
    }

    public int getRID() {
        return RID;
    }

    public void setRID(int value) {
        RID = value;
    }

    /**
     * 问题类型
     */
    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String value) {
        TYPE = value;
    }

    /**
     * 问题内容
     */
    public String getQUESTION() {
        return QUESTION;
    }

    public void setQUESTION(String value) {
        QUESTION = value;
    }

}
