/*
 * Carries a news-style listing: a MapBean with a TOTAL count, a data list of RenDaNewsBean entries
 * and a separate images list of ImagesBean entries. All three nested types are static and
 * Serializable, so they can be created and serialized without an RsRenDaNewsVO. The two lists are
 * independent fields, and nothing here links an image entry to a data entry. Getters return the
 * stored objects directly, and every field is null or 0 until its setter runs.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsRenDaNewsVO extends BaseModel {

    /**
     * TOTAL lives here rather than in the list, and nothing ties it to data.size(): a map TOTAL of
     * 57 with a list of 10 entries is kept as is.
     */
    private MapBean map;

    private List<RenDaNewsBean> data;

    private List<ImagesBean> images;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public List<RenDaNewsBean> getData() {
        return data;
    }

    public void setData(List<RenDaNewsBean> data) {
        this.data = data;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Static nested class with no hidden reference to the outer object, so it can be built and
     * serialized on its own.
     */
    public static class MapBean implements Serializable{

        private int TOTAL;

        public int getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(int TOTAL) {
            this.TOTAL = TOTAL;
        }
    }

    /**
     * Shares ORIGIN, IMAGE, CREATEDATE, TITLE and CONTENT with ImagesBean and adds RID, HOT and
     * REPLY; the two types are unrelated, so copying between them has to go field by field.
     */
    public static class RenDaNewsBean implements Serializable{
        private String ORIGIN;
        private String IMAGE;
        private String CREATEDATE;
        private String TITLE;
        private String CONTENT;
        private int RID;
        /**
         * HOT is an int that reads as 0 when unset, and REPLY is a String; neither is checked or
         * converted here.
         */
        private int HOT;
        private String REPLY;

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

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getHOT() {
            return HOT;
        }

        public void setHOT(int HOT) {
            this.HOT = HOT;
        }

        public String getREPLY() {
            return REPLY;
        }

        public void setREPLY(String REPLY) {
            this.REPLY = REPLY;
        }
    }

    /**
     * Holds the same five String fields as RenDaNewsBean and nothing else, so an image entry
     * carries no RID to identify it.
     */
    public static class ImagesBean implements Serializable{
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
