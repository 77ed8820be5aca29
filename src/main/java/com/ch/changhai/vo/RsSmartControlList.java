/*
 * Wraps a list of SmartControl records under data on top of BaseModel; the list is null until set.
 */
package com.ch.changhai.vo;

import java.util.List;

//智能家居 控制
public class RsSmartControlList extends BaseModel{

    private List<SmartControl> data;

    public List<SmartControl> getData() {
        return data;
    }

    public void setData(List<SmartControl> data) {
        this.data = data;
    }
}
