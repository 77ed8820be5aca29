/*
 * Server answer listing the produce kinds; each DataBean is a read-only int RID and a TITLE
 * string.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 供应采购的品种列表
 */
public class RsFarmProduceType extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int RID;
        private String TITLE;

        public int getRID() {
            return RID;
        }

        public String getTITLE() {
            return TITLE;
        }
    }
}
