/*
 * Holds a single GoodListItem in map, which is null until set.
 */
package com.ch.changhai.vo;

public class RsGoodItemDetail extends BaseModel {
    private GoodListItem map;

    public GoodListItem getMap() {
        return map;
    }

    public void setMap(GoodListItem map) {
        this.map = map;
    }
}
