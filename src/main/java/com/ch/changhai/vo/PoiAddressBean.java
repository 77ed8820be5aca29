package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * A place found by the map's keyword search: its name and its address.
 */
public class PoiAddressBean implements Serializable {

    private final String text;
    private final String detailAddress;

    public PoiAddressBean(String text, String detailAddress) {
        this.text = text;
        this.detailAddress = detailAddress;
    }

    public String getText() {
        return text;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
