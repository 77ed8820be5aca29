/*
 * Wraps a list of SmartQuyu records under data on top of BaseModel, with no count field.
 */
package com.ch.changhai.vo;

import java.util.List;

//智能家居区域列表
public class RsSmartQuyuList extends BaseModel {
    private List<SmartQuyu> data;

    public List<SmartQuyu> getData() {
        return data;
    }

    public void setData(List<SmartQuyu> data) {
        this.data = data;
    }
}
