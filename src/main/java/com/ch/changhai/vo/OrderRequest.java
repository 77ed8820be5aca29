package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the server takes and gives it back: the order head and its lines.
 */
public class OrderRequest implements Serializable {

    private OrderMaster master;
    private List<OrderDetail> detail;

    public OrderMaster getMaster() {
        return master;
    }

    public void setMaster(OrderMaster master) {
        this.master = master;
    }

    public List<OrderDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<OrderDetail> detail) {
        this.detail = detail;
    }
}
