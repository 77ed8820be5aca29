/*
 * Holds an int Code and a String Message with plain accessors; Code reads 0 and Message null until
 * set.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

public class BaseModelGQ implements Serializable {
    private int Code;
    private String Message;
    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCode() {
        return Code;
    }
    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

}
