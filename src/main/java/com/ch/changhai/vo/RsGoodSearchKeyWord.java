/*
 * Server answer with the search words for goods; data is a list of Bean, each holding one KEYWORD
 * string.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品搜索热词
 */
public class RsGoodSearchKeyWord extends BaseModel {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Serializable like the inherited BaseModel, so the whole answer, list included, can be
     * serialized.
     */
    public static class Bean implements Serializable {
        private String KEYWORD;

        public String getKEYWORD() {
            return KEYWORD;
        }

        public void setKEYWORD(String KEYWORD) {
            this.KEYWORD = KEYWORD;
        }
    }
}
