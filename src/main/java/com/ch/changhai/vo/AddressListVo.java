/*
 * Server answer carrying a list of AddressList items in data, on top of the inherited code and
 * msg.
 */
package com.ch.changhai.vo;

import java.util.List;

/**
 * The user's shipping addresses.
 */
public class AddressListVo extends BaseModel {

    private List<AddressList> data;

    public List<AddressList> getData() {
        return data;
    }

    public void setData(List<AddressList> data) {
        this.data = data;
    }
}
