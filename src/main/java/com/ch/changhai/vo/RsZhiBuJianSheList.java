/*
 * Carries three independent parts of one payload. The first is a MapBean with GOVTITLE, GOVCONTENT
 * and an int TOTAL. The second is a data list of ZhiBuJianSheList entries, which extend
 * WebViewBean with an int HOT, and the third is an images list of ImagesBean entries. Each part is
 * null until its setter runs, and nothing here ties TOTAL to the size of data or images. The three
 * nested classes are static, so they can be built without an outer instance.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZhiBuJianSheList extends BaseModel {

    private MapBean map;

    private List<ZhiBuJianSheList> data;

    private List<ImagesBean> images;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<ZhiBuJianSheList> getData() {
        return data;
    }

    public void setData(List<ZhiBuJianSheList> data) {
        this.data = data;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Shares its simple name with RsYQDataVo.MapBean, so code using both must qualify one of them.
     */
    public static class MapBean implements Serializable{
        private String GOVTITLE;
        private String GOVCONTENT;
        /**
         * TOTAL reads 0 when unset, so a 0 total can't be told apart from a missing one.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public String getGOVTITLE() {
            return GOVTITLE;
        }

        public void setGOVTITLE(String GOVTITLE) {
            this.GOVTITLE = GOVTITLE;
        }

        public String getGOVCONTENT() {
            return GOVCONTENT;
        }

        public void setGOVCONTENT(String GOVCONTENT) {
            this.GOVCONTENT = GOVCONTENT;
        }
    }

    public static class ZhiBuJianSheList extends WebViewBean{
        /**
         * HOT reads 0 when unset; the class's other fields come from WebViewBean.
         */
        private int HOT;

        public int getHOT() {
            return HOT;
        }

        public void setHOT(int HOT) {
            this.HOT = HOT;
        }
    }

    /**
     * Every field here is a String stored as received; IMAGE, ORIGIN and CREATEDATE are not
     * checked or parsed, and each may be null.
     */
    public static class ImagesBean implements Serializable {
        private String ORIGIN;
        private String IMAGE;
        private String CREATEDATE;
        private String TITLE;
        private String CONTENT;

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }
    }
}
