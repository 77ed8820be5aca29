/*
 * Pairs one SceneMaster with an ArrayList of SmartControl details. Both types are Serializable, so
 * a SceneList holding them can go through Java serialization as a whole.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneList implements Serializable {

    private SceneMaster master;
    private ArrayList<SmartControl> detail;

    public SceneMaster getMaster() {
        return master;
    }

    public void setMaster(SceneMaster master) {
        this.master = master;
    }

    public ArrayList<SmartControl> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<SmartControl> detail) {
        this.detail = detail;
    }
}
