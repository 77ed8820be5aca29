/*
 * Listing answer: data holds TiaoZaoList items, each a read-only record of the poster, contact,
 * content, prices, pictures and creation date.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 跳蚤市场的商品列表
 */
public class RsTiaoZaoVO extends BaseModel {
    private List<TiaoZaoList> data;

    public List<TiaoZaoList> getData() {
        return data;
    }

    public static class TiaoZaoList implements Serializable {
        private int RID;
        private int USERID;
        private String NAME;
        private String PHONE;
        private String ADDRESS;
        private String CONTENT;
        /**
         * PRICE and OLDPRICE are strings, so they are shown as given and must be parsed before any
         * arithmetic; Double.parseDouble on a blank string throws NumberFormatException.
         */
        private String PRICE;
        private String OLDPRICE;
        /**
         * IMAGES is one string; nothing here splits it into separate pictures.
         */
        private String IMAGES;
        private String HEADIMGURL;
        /**
         * CREATEDATE is kept as the server's text; no date parsing happens here.
         */
        private String CREATEDATE;

        public int getRID() {
            return RID;
        }

        public int getUSERID() {
            return USERID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getPHONE() {
            return PHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getPRICE() {
            return PRICE;
        }

        public String getOLDPRICE() {
            return OLDPRICE;
        }

        public String getIMAGES() {
            return IMAGES;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }
    }
}
