/*
 * Menu screen with three entries, each opening a different activity with a TYPE string that tells
 * them apart. init binds the layout's click targets, sets the title and makes the top-left button
 * close the screen. The remaining lifecycle hooks and the response callback do nothing here.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;

public class LDBYWYActivity extends BaseActivity implements HttpListener {
    private static final String TAG = "LDBYWYActivity";
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        c2BHttpRequest = new C2BHttpRequest(this, this);
        ButterKnife.bind(this);
        setTitle("两代表一委员");
        setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ldbywy;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void OnResponse(String response, int type) {
    }

    @OnClick({R.id.ll_zhengxieweiyuan, R.id.ll_rendarepresent, R.id.ll_dangrepresent})
    public void onViewClicked(View view) {
        // One intent is reused, and its class and TYPE extra depend on the clicked id.
        // ll_rendarepresent opens DaiBiaoHomeActivity with "5", ll_dangrepresent opens
        // DaiBiaoWeiYuanActivity with "4", and ll_zhengxieweiyuan opens ZXWYActivity with "6".
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_rendarepresent:
                intent.setClass(this, DaiBiaoHomeActivity.class);
                intent.putExtra("TYPE", "5");
                startActivity(intent);
                break;
            case R.id.ll_dangrepresent:
                intent.setClass(this, DaiBiaoWeiYuanActivity.class);
                intent.putExtra("TYPE", "4");
                startActivity(intent);
                break;
            case R.id.ll_zhengxieweiyuan:
                intent.setClass(this, ZXWYActivity.class);
                intent.putExtra("TYPE", "6");
                startActivity(intent);
                break;
        }
    }

}
