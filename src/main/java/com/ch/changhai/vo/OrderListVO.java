/*
 * Server answer with a list of OrderList items in data, plus the inherited code and msg.
 */
package com.ch.changhai.vo;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListVO extends BaseModel {
    private List<OrderList> data;

    public List<OrderList> getData() {
        return data;
    }

    public void setData(List<OrderList> data) {
        this.data = data;
    }
}
