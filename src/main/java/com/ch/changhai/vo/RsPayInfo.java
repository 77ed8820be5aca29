/*
 * Payment status answer: map carries two state strings, BILLSTATE and STATE, and a caller reads
 * the one that matches what was paid.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 支付结果查询：物业账单看 BILLSTATE（P 已缴），商城订单看 STATE（CFN 已支付）
 */
public class RsPayInfo extends BaseModel {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean implements Serializable {
        /**
         * Both are compared as exact strings, e.g. "P" or "CFN"; either stays null when the answer
         * does not set it.
         */
        private String BILLSTATE;
        private String STATE;

        public String getBILLSTATE() {
            return BILLSTATE;
        }

        public void setBILLSTATE(String BILLSTATE) {
            this.BILLSTATE = BILLSTATE;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }
    }
}
