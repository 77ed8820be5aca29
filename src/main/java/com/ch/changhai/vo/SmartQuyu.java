/*
 * Pairs one SmartQuyuMaster with an ArrayList of SmartControl details. It has the same shape as
 * SceneList but its own header type, and both parts are Serializable.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SmartQuyu implements Serializable {

    private SmartQuyuMaster master;
    private ArrayList<SmartControl> detail;

    public void setMaster(SmartQuyuMaster master) {
        this.master = master;
    }

    public SmartQuyuMaster getMaster() {
        return master;
    }

    public void setDetail(ArrayList<SmartControl> detail) {
        this.detail = detail;
    }

    public ArrayList<SmartControl> getDetail() {
        return detail;
    }

}
