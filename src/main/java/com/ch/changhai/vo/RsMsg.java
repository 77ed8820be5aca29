/*
 * Server answer holding one page of Msg items in data, plus the inherited code and msg.
 */
package com.ch.changhai.vo;

import java.util.List;

/**
 * A page of notices.
 */
public class RsMsg extends BaseModel {

    private List<Msg> data;

    public List<Msg> getData() {
        return data;
    }

    public void setData(List<Msg> data) {
        this.data = data;
    }
}
