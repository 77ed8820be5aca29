package com.ch.changhai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ch.changhai.util.Util;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opened by the WeChat app when a payment that WxPay handed it ends: passes WeChat's result code
 * (0 paid, -1 error, -2 cancelled) to the paying screen as the broadcast "BROADCASTVAR_PAYWINXIN"
 * (extra "errCode"), and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    static final String PAY_RESULT = "BROADCASTVAR_PAYWINXIN";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Util.WX_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(PAY_RESULT).putExtra("errCode", resp.errCode));
        }
        finish();
    }
}
