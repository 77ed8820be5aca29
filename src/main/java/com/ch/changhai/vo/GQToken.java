/*
 * Extends BaseModelGQ with a String Data and a long ExpiryTime, which defaults to 0 and has no
 * unit or check in this code.
 */
package com.ch.changhai.vo;

public class GQToken extends BaseModelGQ {

    private String Data;
    private long ExpiryTime;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public long getExpiryTime() {
        return ExpiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        ExpiryTime = expiryTime;
    }
}
