package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * The unit found for the intercom (户户通): its call order, the mobiles to ring separated by "|".
 */
public class FindUtil extends BaseModel {

    private Unit unit;

    public Unit getUnit() {
        return unit;
    }

    public static class Unit implements Serializable {

        private String callOrderMobile;

        public String getCallOrderMobile() {
            return callOrderMobile;
        }
    }
}
