package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Legal publicity (and judge) articles: a page of items, the total in map, and the banner images.
 * The items are shown in the web page screen, so they extend WebViewBean.
 */
public class RsLegalPublicityVO extends BaseModel {

    private MapBean map;
    private List<LegalPublicityBean> data;
    private List<ImagesBean> images;

    public MapBean getMap() {
        return map;
    }

    public List<LegalPublicityBean> getData() {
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

    public static class LegalPublicityBean extends WebViewBean {
    }

    public static class ImagesBean implements Serializable {
        private String IMAGE;
        private String TITLE;

        public String getIMAGE() {
            return IMAGE;
        }

        public String getTITLE() {
            return TITLE;
        }
    }
}
