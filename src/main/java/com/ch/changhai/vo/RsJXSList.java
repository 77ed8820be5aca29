/*
 * Carries a page of JXSBean items in data and a MapBean in map whose TOTAL holds a count, both on
 * top of BaseModel. Each JXSBean is a static, Serializable bean holding an id, an image and an
 * image URL, a creation date, a title, content, a link URL and a position. The accessors only copy
 * values, and nothing here links TOTAL to the size of data.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJXSList  extends  BaseModel {

    private List<JXSBean> data;
    /**
     * map is null until setMap runs, so a reader has to check it before calling getTOTAL.
     */
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<JXSBean> getData() {
        return data;
    }

    public void setData(List<JXSBean> data) {
        this.data = data;
    }


    public static class MapBean implements Serializable{


        private int TOTAL;


        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }


    }
    public static class JXSBean implements Serializable{

        /**
         * position starts at 0 and changes only through setPosition. It is the only field here
         * with an explicit initializer.
         */
        private int position=0;
        private int ID;
        /**
         * IMAGE and IMAGEURL are separate fields with separate accessors, so setting one leaves
         * the other unchanged.
         */
        private String IMAGE;
        private String IMAGEURL;
        private String CREATEDATE;
        private String TITLE;
        private String CONTENT;
        private String TYPE;
        private String URL;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getIMAGEURL() {
            return IMAGEURL;
        }

        public void setIMAGEURL(String IMAGEURL) {
            this.IMAGEURL = IMAGEURL;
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


        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }

}
