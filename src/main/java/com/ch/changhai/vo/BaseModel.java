package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * Common head of every server answer: {"code": "101", "msg": "...", ...}. "101" means success;
 * the subclasses add the answer's own fields (data, map...).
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
