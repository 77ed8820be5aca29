/*
 * Wraps a list of SmartIR records under data on top of BaseModel, stored and returned by
 * reference.
 */
package com.ch.changhai.vo;

import java.util.List;

//智能家居 红外转发器型号列表
public class RsSmartIRList extends BaseModel {

    private List<SmartIR> data;

    public List<SmartIR> getData() {
        return data;
    }

    public void setData(List<SmartIR> data) {
        this.data = data;
    }
}
