/*
 * Wraps a list of SceneList records under data on top of BaseModel; no map or count is carried.
 */
package com.ch.changhai.vo;

import java.util.List;

//现场回放
public class RsSceneList extends BaseModel {

    private List<SceneList> data;

    public List<SceneList> getData() {
        return data;
    }

    public void setData(List<SceneList> data) {
        this.data = data;
    }
}
