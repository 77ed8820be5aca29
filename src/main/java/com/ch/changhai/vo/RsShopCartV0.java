/*
 * Models a cart response as a list of ShopCart groups, each holding its own list of ShopCartGood
 * items plus two boolean flags, on top of BaseModel. Both nested classes are inner, not static, so
 * each instance is tied to an enclosing RsShopCartV0 and must be created through one, as cart.new
 * ShopCart(). The types hold no logic: nothing here sums prices, checks COUNT against STOCK, or
 * keeps a group's flag in step with its items' flags.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

//购物车
public class RsShopCartV0 extends BaseModel {

    /**
     * Stored and returned by reference; null until setData runs.
     */
    private List<ShopCart> data;


    public List<ShopCart> getData() {
        return data;
    }

    public void setData(List<ShopCart> data) {
        this.data = data;
    }

    /**
     * Being an inner class, each instance keeps a hidden reference to its enclosing RsShopCartV0,
     * and Java serialization of a ShopCart writes that enclosing object as well.
     */
    public class ShopCart implements Serializable {

        private List<ShopCartGood> prodList;
        /**
         * SHOPID appears both here and on each ShopCartGood; no code here checks that the two
         * match.
         */
        private int SHOPID;
        private String SHOPNAME;
        /**
         * Defaults to false; its accessors isChoosed and setChoosed describe a bean property named
         * choosed, while the field itself is named isChoosed.
         */
        private boolean isChoosed;
        /**
         * Defaults to false and changes only through setActionBarEditor.
         */
        private boolean ActionBarEditor;

        public int getSHOPID() {
            return SHOPID;
        }

        public void setSHOPID(int SHOPID) {
            this.SHOPID = SHOPID;
        }

        public String getSHOPNAME() {
            return SHOPNAME;
        }

        public void setSHOPNAME(String SHOPNAME) {
            this.SHOPNAME = SHOPNAME;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public boolean isActionBarEditor() {
            return ActionBarEditor;
        }

        public void setActionBarEditor(boolean ActionBarEditor) {
            this.ActionBarEditor = ActionBarEditor;
        }

        public List<ShopCartGood> getProdList() {
            return prodList;
        }

        public void setProdList(List<ShopCartGood> prodList) {
            this.prodList = prodList;
        }

    }

    public class ShopCartGood implements Serializable {

        /**
         * PRICE and ORIGINALPRICE are doubles, so sums carry binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, and totals built from them need rounding before display.
         */
        private double PRICE;
        private double ORIGINALPRICE;
        private int PRODPTNVAL;
        private String GOODSIMAGE;
        /**
         * COUNT and STOCK are independent ints defaulting to 0; nothing here stops COUNT from
         * exceeding STOCK.
         */
        private int COUNT;
        private int RID;
        private String PRODNAME;
        private int PRODID;
        private int STOCK;
        private int SHOPID;
        /**
         * Defaults to false like the group's flag; this class never synchronises the two.
         */
        private boolean isChoosed;


        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public double getORIGINALPRICE() {
            return ORIGINALPRICE;
        }

        public void setORIGINALPRICE(double ORIGINALPRICE) {
            this.ORIGINALPRICE = ORIGINALPRICE;
        }

        public int getPRODPTNVAL() {
            return PRODPTNVAL;
        }

        public void setPRODPTNVAL(int PRODPTNVAL) {
            this.PRODPTNVAL = PRODPTNVAL;
        }

        public String getGOODSIMAGE() {
            return GOODSIMAGE;
        }

        public void setGOODSIMAGE(String GOODSIMAGE) {
            this.GOODSIMAGE = GOODSIMAGE;
        }

        public int getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(int COUNT) {
            this.COUNT = COUNT;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getPRODNAME() {
            return PRODNAME;
        }

        public void setPRODNAME(String PRODNAME) {
            this.PRODNAME = PRODNAME;
        }

        public int getPRODID() {
            return PRODID;
        }

        public void setPRODID(int PRODID) {
            this.PRODID = PRODID;
        }

        public int getSTOCK() {
            return STOCK;
        }

        public void setSTOCK(int STOCK) {
            this.STOCK = STOCK;
        }

        public int getSHOPID() {
            return SHOPID;
        }

        public void setSHOPID(int SHOPID) {
            this.SHOPID = SHOPID;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }
    }
}
