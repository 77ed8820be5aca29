package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 事务公开: a page of public notices (data, map.TOTAL) and the banner's pictures (images); each
 * opens in WebViewContentActivity, so both are WebViewBeans.
 */
public class RsShiWuOpenVO extends BaseModel {

    private MapBean map;
    private List<ShiWuOpenBean> data;
    private List<ImagesBean> images;

    public MapBean getMap() {
        return map;
    }

    public List<ShiWuOpenBean> getData() {
        return data;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class MapBean implements Serializable {
        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }
    }

    public static class ShiWuOpenBean extends WebViewBean {
    }

    public static class ImagesBean extends WebViewBean {
    }
}
