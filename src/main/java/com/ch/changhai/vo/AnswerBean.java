/*
 * Holds one answer as two Strings, ANSWER and VALUE, plus an int ans_state, each reached through a
 * plain getter and setter.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class AnswerBean implements Serializable {
    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    private String ANSWER;
    private String VALUE;
    /**
     * Primitive int, so it reads 0 until setAns_state is called.
     */
    private int ans_state;

    public int getAns_state() {
        return ans_state;
    }

    public void setAns_state(int ans_state) {
        this.ans_state = ans_state;
    }
}
