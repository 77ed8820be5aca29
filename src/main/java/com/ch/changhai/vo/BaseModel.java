package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * The envelope of every server answer: code "101" on success, msg tells why otherwise.
 */
public class BaseModel implements Serializable {

    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
