/*
 * Stores one order line (product id, name, count and VAL), set once in the constructor. It has no
 * getters or setters.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 订单中的一行商品
 */
public class ShopsCart implements Serializable {
    private int PRODID;
    private String PRODNAME;
    private int COUNT;
    private String VAL;

    public ShopsCart(int PRODID, String PRODNAME, int COUNT, String VAL) {
        this.PRODID = PRODID;
        this.PRODNAME = PRODNAME;
        this.COUNT = COUNT;
        this.VAL = VAL;
    }
}
