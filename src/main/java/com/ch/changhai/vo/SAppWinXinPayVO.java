/*
 * Holds the server's answer to a WeChat app payment order; WxPay parses it from JSON with
 * DataPaser.json2Bean. WxPay pays only when the code is "101" and sAppWinXinPayResVO is not null.
 * It then copies the seven fields one for one into the WeChat SDK's PayReq and sends it. In any
 * other case it shows the message and closes the screen if that screen is a BaseActivity.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * 微信 App 支付下单结果：sAppWinXinPayResVO 为调起支付所需的参数，为空时订单无需再付
 */
public class SAppWinXinPayVO extends BaseModel {
    private SAppWinXinPayResVO sAppWinXinPayResVO;

    public SAppWinXinPayResVO getsAppWinXinPayResVO() {
        return sAppWinXinPayResVO;
    }

    public void setsAppWinXinPayResVO(SAppWinXinPayResVO sAppWinXinPayResVO) {
        this.sAppWinXinPayResVO = sAppWinXinPayResVO;
    }

    /**
     * Each value goes unchanged into PayReq. The server's sign covers the other fields, so
     * changing any of them on the device makes WeChat refuse the request.
     */
    public static class SAppWinXinPayResVO implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Named packageValue, not package, because package is a Java keyword. WxPay copies it into
         * PayReq.packageValue.
         */
        private String packageValue;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
