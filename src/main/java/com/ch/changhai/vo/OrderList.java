/*
 * Forms the top of an order response. It holds the order number, state and creation time, an
 * OrderMaster, a list of OrderDetail lines, and a list of per-shop ShopList groups, each carrying
 * its own OrderDetail list. Data therefore nests as OrderList to ShopList to OrderDetail, with
 * OrderMaster alongside. No method here fills, checks or cross-links these parts, so keeping the
 * top-level ORDERNUM consistent with the ones in the master and the shops is left to whoever sets
 * them.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 订单顶层列表
 * 订单子描述表可能是失败的list
 * 失败的时候才会有detail，其他情况下都不会有
 * 生成订单必有master
 */
public class OrderList implements Serializable{

    /**
     * 订单子描述表可能是失败的list
     */
    private List<OrderDetail> detail;
    /**
     * 生成订单必有master
     */
    private OrderMaster master;
    /**
     * 状态
     */
    private String STATE;
    /**
     * 订单编号
     */
    private String ORDERNUM;

    /**
     * 下单时间
     */
    private String CRETIME;

    /**
     * shoplist, like detail, is null until its setter runs, so code that iterates it has to handle
     * null as well as an empty list.
     */
    private List<ShopList> shoplist;

    /**
     * 订单子描述表可能是失败的list
     */
    public List<OrderDetail> getDetail() {
        // Returns the stored list itself, not a copy, so adding or removing entries through the
        // result changes this OrderList.
        return detail;
    }

    public void setDetail(List<OrderDetail> value) {
        this.detail = value;
    }

    /**
     * 生成订单必有master
     */
    public OrderMaster getMaster() {
        return master;
    }

    public void setMaster(OrderMaster value) {
        this.master = value;
    }

    /**
     * 状态
     */
    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String value) {
        this.STATE = value;
    }

    /**
     * 订单编号
     */
    public String getORDERNUM() {
        return ORDERNUM;
    }

    public void setORDERNUM(String value) {
        this.ORDERNUM = value;
    }

    /**
     * 下单时间
     */
    public String getCRETIME() {
        return CRETIME;
    }

    public void setCRETIME(String value) {
        this.CRETIME = value;
    }

    public List<ShopList> getShoplist() {
        return shoplist;
    }

    public void setShoplist(List<ShopList> shoplist) {
        this.shoplist = shoplist;
    }


    /**
     * ShopList is a non-static inner class, so each instance needs an enclosing OrderList (created
     * as orderList.new ShopList()) and keeps a hidden reference to it. Serializing a ShopList
     * therefore also serializes that OrderList.
     */
    public class ShopList implements Serializable {
        /**
         * 商店名称
         */
        private String SHOPNAME;

        /**
         * 商店ID
         */
        private int SHOPID;

        /**
         * 订单状态
         */
        private String STATE;

        /**
         * 总金额
         */
        private double TOTALVAL;

        /**
         * 订单编号
         */
        private String ORDERNUM;

        /**
         * 创建时间
         */
        private String CREATETIME;

        /**
         * 顾客姓名
         */
        private String CUSTOMNAME;

        /**
         * 顾客电话
         */
        private String CUSTOMPHONE;

        /**
         * 订单备注信息
         */
        private String REMARKS;

        /**
         * 订单地址
         */
        private String ADDRESS;

        /**
         * 订单总金币数
         */
        private int TOTALPTN;

        /**
         * detailist holds this shop's OrderDetail lines and is separate from the outer detail
         * list; both are plain references that start as null.
         */
        private List<OrderDetail> detailist;

        /**
         * 商店名称
         */
        public String getSHOPNAME() {
            return SHOPNAME;
        }

        public void setSHOPNAME(String value) {
            this.SHOPNAME = value;
        }

        /**
         * 商店ID
         */
        public int getSHOPID() {
            return SHOPID;
        }

        public void setSHOPID(int value) {
            this.SHOPID = value;
        }

        /**
         * 订单状态
         */
        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String value) {
            this.STATE = value;
        }

        /**
         * 总金额
         */
        public double getTOTALVAL() {
            // TOTALVAL and TOTALPTN are stored as given, and nothing sums them from detailist. A
            // shop with two lines of VAL 3.0 and 4.5 shows 7.5 only if the setter was called with
            // 7.5.
            return TOTALVAL;
        }

        public void setTOTALVAL(double value) {
            this.TOTALVAL = value;
        }

        /**
         * 订单编号
         */
        public String getORDERNUM() {
            return ORDERNUM;
        }

        public void setORDERNUM(String value) {
            this.ORDERNUM = value;
        }

        /**
         * 创建时间
         */
        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String value) {
            this.CREATETIME = value;
        }

        /**
         * 顾客姓名
         */
        public String getCUSTOMNAME() {
            return CUSTOMNAME;
        }

        public void setCUSTOMNAME(String value) {
            this.CUSTOMNAME = value;
        }

        /**
         * 顾客电话
         */
        public String getCUSTOMPHONE() {
            return CUSTOMPHONE;
        }

        public void setCUSTOMPHONE(String value) {
            this.CUSTOMPHONE = value;
        }

        /**
         * 订单备注信息
         */
        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String value) {
            this.REMARKS = value;
        }

        /**
         * 订单地址
         */
        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String value) {
            this.ADDRESS = value;
        }

        /**
         * 订单总金币数
         */
        public int getTOTALPTN() {
            return TOTALPTN;
        }

        public void setTOTALPTN(int value) {
            this.TOTALPTN = value;
        }

        public List<OrderDetail> getDetailist() {
            return detailist;
        }

        /**
         * Stores the given list reference, so later changes the caller makes to that list are
         * visible through getDetailist.
         */
        public void setDetailist(List<OrderDetail> detailist) {
            this.detailist = detailist;
        }
    }

}
