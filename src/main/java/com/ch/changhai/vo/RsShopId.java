/*
 * Serializable holder for one int shop id, which reads 0 until setShopid is called.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

//店铺ID
public class RsShopId implements Serializable {
    private int shopid;

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }
}
