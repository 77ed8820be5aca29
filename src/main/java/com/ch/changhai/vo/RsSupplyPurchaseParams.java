/*
 * Server answer listing the parameters of one post; each DataBean pairs a KEYNAME with its
 * KEYVALUE, both strings, in the order of the list.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一条供应采购信息的参数（名称与值）
 */
public class RsSupplyPurchaseParams extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String KEYNAME;
        private String KEYVALUE;

        public String getKEYNAME() {
            return KEYNAME;
        }

        public String getKEYVALUE() {
            return KEYVALUE;
        }
    }
}
