/*
 * Pairs a MapBean with a data list of HappyTipBean. MapBean also carries TOTAL and a TOPDATA list
 * of the same bean type, so code written for one list's entries also accepts the other's.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsHappyTipV0 extends BaseModel{


    private MapBean map;
    private List<HappyTipBean> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<HappyTipBean> getData() {
        return data;
    }

    public void setData(List<HappyTipBean> data) {
        this.data = data;
    }



    /**
     * Adds only TYPE to whatever WebViewBean provides.
     */
    public static class HappyTipBean extends WebViewBean{

        private String TYPE;

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }


    }

    public static class MapBean  implements Serializable{

        private int TOTAL;
        /**
         * A separate list from data. Nothing here removes entries that appear in both TOPDATA and
         * data, or ties TOTAL to either list's size.
         */
        private List<HappyTipBean> TOPDATA;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public List<HappyTipBean> getTOPDATA() {
            return TOPDATA;
        }

        public void setTOPDATA(List<HappyTipBean> TOPDATA) {
            this.TOPDATA = TOPDATA;
        }


    }
}
