/*
 * A response bean with three parts: a data list of CommunityList items, an images list of
 * ImagesBean items, and a MapBean holding a TOTAL count and a COMPANYDATA JSONObject.
 * CommunityList and ImagesBean both extend WebViewBean; CommunityList adds only an int HOT and
 * ImagesBean adds nothing.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 社区资讯
 */

public class RsCommunityList extends BaseModel {

    private List<CommunityList> data;
    /**
     * Its accessors sit below the nested classes. Like data, it stays null until setImages is
     * called.
     */
    private List<ImagesBean> images;
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<CommunityList> getData() {
        return data;
    }

    public void setData(List<CommunityList> data) {
        this.data = data;
    }

    public static class MapBean implements Serializable {

        private int TOTAL;

        /**
         * Stored as an org.json JSONObject reference rather than parsed into fields. The getter
         * hands back the same object, so edits to it change this bean.
         */
        private JSONObject COMPANYDATA;
        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }

        public JSONObject getCOMPANYDATA() {
            return COMPANYDATA;
        }

        public void setCOMPANYDATA(JSONObject COMPANYDATA) {
            this.COMPANYDATA = COMPANYDATA;
        }
    }

    public static class CommunityList extends WebViewBean{
        private int HOT;

        public int getHOT() {
            return HOT;
        }

        public void setHOT(int HOT) {
            this.HOT = HOT;
        }
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Empty subclass with exactly the members of WebViewBean, kept as its own type for the images
     * list.
     */
    public static class ImagesBean extends WebViewBean {

    }
}
