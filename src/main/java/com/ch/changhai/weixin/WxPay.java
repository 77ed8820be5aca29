package com.ch.changhai.weixin;

import android.app.Activity;
import android.widget.Toast;

import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.SAppWinXinPayVO;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat payment. The server makes the WeChat prepay order for the thing being paid (type 0: a
 * property bill, 1: a shop order, 2: a charging top-up, 3: a home-service booking) and answers with
 * the signed request that {@link #pay} hands to the WeChat app. Only WeChat can take the payment:
 * its answer comes back to the paying screen as the broadcast BROADCASTVAR_PAYWINXIN; nothing here
 * reports a payment as made.
 */
public class WxPay implements HttpListener {

    public static final int TYPE_BILL = 0;
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_CHARGE = 2;
    public static final int TYPE_HOUSEHOLD = 3;

    static final String[] PAY_URLS = {
            "http://203.0.113.10:8080/chcloud/appBillPay/eAppWinXinPay.do",
            "http://203.0.113.10:8080/chcloud/appPay/eAppWinXinPay.do",
            "http://203.0.113.10:8080/chcloud/appchargeoto/eAppWinXinPay.do",
            "http://203.0.113.10:8080/chcloud/appPayHomeMarking/eAppWinXinPay.do"};
    private static final int REQUEST_PAY = 1;

    private final Activity activity;

    public WxPay(Activity activity) {
        this.activity = activity;
    }

    /** Asks the server for the WeChat payment of the given type with params, then pays. */
    public WxPay(Activity activity, RequestParams params, int type) {
        this(activity);
        if (type < 0 || type >= PAY_URLS.length) {
            Toast.makeText(activity, "不支持的支付类型", Toast.LENGTH_SHORT).show();
            return;
        }
        new C2BHttpRequest(activity, this).postHttpResponse(PAY_URLS[type], params, REQUEST_PAY);
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result == null) {
            return;
        }
        SAppWinXinPayVO vo = DataPaser.json2Bean(result, SAppWinXinPayVO.class);
        if (vo == null) {
            Toast.makeText(activity, "支付请求失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("101".equals(vo.getCode()) && vo.getsAppWinXinPayResVO() != null) {
            pay(vo.getsAppWinXinPayResVO());
            return;
        }
        // the server refuses to take this payment: say why and let the paying screen close
        Toast.makeText(activity, vo.getMsg() != null ? vo.getMsg() : "支付请求失败", Toast.LENGTH_SHORT).show();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).destroy();
        }
    }

    /** Hands the signed payment request to the WeChat app. */
    public void pay(SAppWinXinPayVO.SAppWinXinPayResVO res) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, res.getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "微信未安装！", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(res.getAppid());
        PayReq req = new PayReq();
        req.appId = res.getAppid();
        req.partnerId = res.getPartnerid();
        req.prepayId = res.getPrepayid();
        req.nonceStr = res.getNoncestr();
        req.timeStamp = res.getTimestamp();
        req.packageValue = res.getPackageValue();
        req.sign = res.getSign();
        if (!api.sendReq(req)) {
            Toast.makeText(activity, "无法打开微信支付", Toast.LENGTH_SHORT).show();
        }
    }
}
