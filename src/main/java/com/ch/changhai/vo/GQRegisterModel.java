/*
 * Extends BaseModelGQ with one String Data, set and read unchanged.
 */
package com.ch.changhai.vo;

public class GQRegisterModel extends BaseModelGQ {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
