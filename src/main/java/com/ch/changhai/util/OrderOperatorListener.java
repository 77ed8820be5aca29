package com.ch.changhai.util;

/** The actions on a shop order that an order row hands to its screen. */
public interface OrderOperatorListener {
    void deleteOrder(String orderNum);

    void cancerorder(String orderNum, int shopId);

    void payOrder(String orderRequest, int shopId, String orderNum, String state);

    void confirmShouHuo(String orderNum);
}
