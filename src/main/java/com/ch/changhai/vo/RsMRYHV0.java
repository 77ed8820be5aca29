/*
 * Pairs a page of MRYHBean rows in data with a MapBean whose TOTAL is a count kept apart from the
 * list, both on top of BaseModel.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsMRYHV0 extends BaseModel {

    private MapBean map;
    private List<MRYHBean> data;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<MRYHBean> getData() {
        return data;
    }

    public void setData(List<MRYHBean> data) {
        this.data = data;
    }

    /**
     * Nothing here ties TOTAL to data.size(), so the two can differ. TOTAL reads 0 if never set.
     */
    public static class MapBean implements Serializable {
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    /**
     * Adds REMARK and TYPE to whatever WebViewBean already carries.
     */
    public static class MRYHBean extends WebViewBean {
        private String REMARK;
        private String TYPE;

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
