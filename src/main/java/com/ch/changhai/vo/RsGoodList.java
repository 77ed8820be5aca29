/*
 * Paged goods answer: data holds one page of GoodListItem, and the nested Map keeps TOTAL across
 * all pages. For example, with 20 per page, a TOTAL of 45 means three pages.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表：data 为本页商品，map.TOTAL 为符合条件的商品总数
 */
public class RsGoodList extends BaseModel {
    private List<GoodListItem> data;
    private Map map;

    public List<GoodListItem> getData() {
        return data;
    }

    public void setData(List<GoodListItem> data) {
        this.data = data;
    }

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * Named Map, but it is its own class and not java.util.Map; within this file, Map means this
     * nested type.
     */
    public static class Map implements Serializable {
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }
}
