/*
 * Holds a data list of DaiBiaoWeiYuanBean entries and a MapBean holding a single int TOTAL.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsDBWYVO extends BaseModel {

    private List<DaiBiaoWeiYuanBean> data;
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<DaiBiaoWeiYuanBean> getData() {
        return data;
    }

    public void setData(List<DaiBiaoWeiYuanBean> data) {
        this.data = data;
    }

    /**
     * Empty subclass that carries only WebViewBean's members.
     */
    public static class DaiBiaoWeiYuanBean extends WebViewBean{

    }

    public static class MapBean implements Serializable {
        /**
         * Reads 0 until setTOTAL runs, so 0 can mean unset.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }
}
