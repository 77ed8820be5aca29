/*
 * Holds articles in data, banner articles in images and the total in map. Both list types extend
 * WebViewBean with no fields of their own, so any item can be handled as a WebViewBean.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of government news: the articles (data), the banner's articles (images) and the total
 * count (map.TOTAL).
 */
public class RsZhengwuVO extends BaseModel {

    private List<ZhengWuList> data;
    private List<ImagesBean> images;
    private MapBean map;

    public List<ZhengWuList> getData() {
        return data;
    }

    public void setData(List<ZhengWuList> data) {
        this.data = data;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class ZhengWuList extends WebViewBean {
    }

    public static class ImagesBean extends WebViewBean {
    }

    public static class MapBean implements Serializable {

        /**
         * An int with no setter, so it reads 0 when never set, the same as a real count of zero.
         */
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }
    }
}
