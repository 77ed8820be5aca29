/*
 * Holds the header of one order: customer, shop, address, payment type, platform, state, totals
 * and coin counts, each with a get/set pair. The only logic ties the two order-number fields
 * together: setting ORDERNUM also refreshes ORDERNO, so both carry the same number once
 * setORDERNUM has run.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 生成订单必有master
 */
public class OrderMaster implements Serializable {
    /**
     * 金币个数
     */
    private int PTNVAL;

    /**
     * RESULTPTN, PTNVAL and TOTALPTN are three separate int coin counts; none is derived from
     * another here, and each reads 0 until set.
     */
    private int RESULTPTN;

    /**
     * 状态
     */
    private String STATE;

    /**
     * 公司ID
     */
    private String COMPANYID;

    /**
     * 地址
     */
    private String ADDRESS;

    /**
     * 支付方式
     * cy 积分
     * wx 微信
     * zfb 支付宝
     */
    private String PAYTYPE;

    /**
     * 平台
     */
    private int PLATFORM;

    /**
     * 金币个数
     */
    private int TOTALPTN;

    /**
     * 下单时间
     */
    private String CRETIME;

    /**
     * 客户id
     */
    private int CUSTOMID;

    /**
     * 商铺名称
     */
    private String SHOPNAME;

    /**
     * 用户id
     */
    private int USERID;

    /**
     * 用户名称
     */
    private String CUSTOMNAME;

    /**
     * 用户电话
     */
    private String CUSTOMPHONE;

    /**
     * 订单编号(数据库)
     */
    private String ORDERNO;

    /**
     * 订单编号(接口调用)
     */
    private String ORDERNUM;

    /**
     * 备注信息
     */
    private String REMARKS;

    /**
     * 商铺编号
     */
    private int SHOPID;
    private String SHOPIMAGE;

    /**
     * 总共商品量
     */
    private int TOTALNUM;

    /**
     * 总金额
     */
    private double TOTALVAL;

    /**
     * 操作类型
     */
    private int OPERTYPE;
    /**
     * 是否需要支付成功停止继续支付
     */
    private String PAYSTOP;

    /**
     * 金币个数
     */
    public int getPTNVAL() {
        return PTNVAL;
    }

    public void setPTNVAL(int value) {
        this.PTNVAL = value;
    }

    public int getRESULTPTN() {
        return RESULTPTN;
    }

    public void setRESULTPTN(int value) {
        this.RESULTPTN = value;
    }

    /**
     * 公司ID
     */
    public String getCOMPANYID() {
        return COMPANYID;
    }

    public void setCOMPANYID(String value) {
        this.COMPANYID = value;
    }

    /**
     * 金币个数
     */
    public int getTOTALPTN() {
        return TOTALPTN;
    }

    public void setTOTALPTN(int value) {
        this.TOTALPTN = value;
    }

    /**
     * 平台
     */
    public int getPLATFORM() {
        return PLATFORM;
    }

    /**
     * PLATFORM and OPERTYPE are ints, so a value that was never set reads 0 rather than null.
     */
    public void setPLATFORM(int value) {
        this.PLATFORM = value;
    }

    /**
     * 操作类型
     */
    public int getOPERTYPE() {
        return OPERTYPE;
    }

    public void setOPERTYPE(int value) {
        this.OPERTYPE = value;
    }

    /**
     * 客户ID
     */
    public int getCUSTOMID() {
        return CUSTOMID;
    }

    /**
     * CUSTOMID and USERID are separate ints, and setting one does not change the other.
     */
    public void setCUSTOMID(int value) {
        this.CUSTOMID = value;
    }

    /**
     * 用户id
     */
    public int getUSERID() {
        return USERID;
    }

    public void setUSERID(int value) {
        this.USERID = value;
    }

    /**
     * 地址
     */
    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String value) {
        this.ADDRESS = value;
    }

    /**
     * 商铺名称
     */
    public String getSHOPNAME() {
        return SHOPNAME;
    }

    public void setSHOPNAME(String value) {
        this.SHOPNAME = value;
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

    public String getSHOPIMAGE() {
        return SHOPIMAGE;
    }

    public void setSHOPIMAGE(String value) {
        this.SHOPIMAGE = value;
    }

    /**
     * 用户名称
     */
    public void setCUSTOMNAME(String value) {
        this.CUSTOMNAME = value;
    }

    public String getCUSTOMNAME() {
        return CUSTOMNAME;
    }

    /**
     * 用户电话
     */
    public void setCUSTOMPHONE(String value) {
        this.CUSTOMPHONE = value;
    }

    public String getCUSTOMPHONE() {
        return CUSTOMPHONE;
    }

    /**
     * 订单编号
     */
    public String getORDERNO() {
        return ORDERNO;
    }

    /**
     * 始终取ORDERNUM的值，参数不使用
     */
    public void setORDERNO(String value) {
        // Copies whatever ORDERNUM holds at the moment of the call. Calling it before setORDERNUM
        // leaves ORDERNO null, and calling it after gives both fields the same value.
        this.ORDERNO = this.ORDERNUM;
    }

    /**
     * 订单编号
     */
    public void setORDERNUM(String value) {
        // The field must be assigned before setORDERNO runs, because setORDERNO reads
        // this.ORDERNUM. With the two lines swapped, setORDERNUM("A100") would leave ORDERNO
        // holding the previous number, or null, instead of "A100".
        this.ORDERNUM = value;
        this.setORDERNO(value);
    }

    public String getORDERNUM() {
        return ORDERNUM;
    }

    /**
     * 支付方式
     */
    public void setPAYTYPE(String value) {
        // Any string is stored; the cy, wx and zfb codes listed on the field are not enforced
        // here, so code comparing PAYTYPE may also see other values or null.
        this.PAYTYPE = value;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    /**
     * 备注信息
     */
    public void setREMARKS(String value) {
        this.REMARKS = value;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    /**
     * 商铺编号
     */
    public void setSHOPID(int value) {
        this.SHOPID = value;
    }

    public int getSHOPID() {
        return SHOPID;
    }

    /**
     * 总共商品量
     */
    public void setTOTALNUM(int value) {
        this.TOTALNUM = value;
    }

    public int getTOTALNUM() {
        return TOTALNUM;
    }

    /**
     * 总金额
     */
    public void setTOTALVAL(double value) {
        // TOTALVAL is stored as given and is not checked against TOTALNUM or any detail lines, so
        // a master with TOTALNUM 3 can carry any TOTALVAL.
        this.TOTALVAL = value;
    }

    public double getTOTALVAL() {
        return TOTALVAL;
    }

    /**
     * 状态
     */
    public String getSTATE() {
        return STATE;
    }

    /**
     * STATE here is a String, whereas OrderDetail keeps its STATE as an int.
     */
    public void setSTATE(String value) {
        this.STATE = value;
    }

    public String getPAYSTOP() {
        return PAYSTOP;
    }

    public void setPAYSTOP(String value) {
        this.PAYSTOP = value;
    }
}
