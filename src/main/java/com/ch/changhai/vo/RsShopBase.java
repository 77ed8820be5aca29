/*
 * Shop profile answer: map holds a single Bean with the shop's id, name, pictures, remark, contact
 * fields, address and yysj. Unlike the read-only beans elsewhere, every field has a setter, so a
 * Bean can be filled in code as well as from an answer.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 店铺基本信息（findShopByShopId 的 map）
 */
public class RsShopBase extends BaseModel {
    private Bean map;

    public Bean getMap() {
        return map;
    }

    public void setMap(Bean map) {
        this.map = map;
    }

    /**
     * Other answers also have nested types named Bean; here it means the shop record only.
     */
    public static class Bean implements Serializable {
        /**
         * rid is lower case here, unlike the RID of the list items, so code reading a shop uses
         * getRid.
         */
        private int rid;
        private String shopName;
        /**
         * shopImage is one string and images is a separate one; nothing here splits images, so
         * callers handle any separators.
         */
        private String shopImage;
        private String images;
        private String remark;
        private String lxr;
        /**
         * tel is a String, so leading zeros and separators survive.
         */
        private String tel;
        private String address;
        private String yysj;

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getYysj() {
            return yysj;
        }

        public void setYysj(String yysj) {
            this.yysj = yysj;
        }
    }
}
