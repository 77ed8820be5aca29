/*
 * Landing screen with nine tiles. Eight of them open RenDaNewsActivity, each with its own TYPE
 * code, and one opens DaiBiaoWeiYuanActivity with TYPE "5". At start it records a usage upload
 * through a request whose response is ignored. The tiles' clicks reach onViewClicked through the
 * binding made by ButterKnife.bind.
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
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.UserUpload;

/**
 * 人大代表
 */

public class DaiBiaoHomeActivity extends BaseActivity {
    /**
     * Created in init and used by initData, so init must run before initData.
     */
    private C2BHttpRequest c2BHttpRequest;


    @Override
    protected void init(Bundle savedInstanceState) {
        // The request is only used for the usage upload; its response is ignored
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String content, int flag) {
            }
        });
        // Binding attaches the @OnClick handler below to all nine tiles; if a tile id is missing
        // from the layout, this call throws.
        ButterKnife.bind(this);
        setTitle("人大代表");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dai_biao_home;
    }

    @Override
    protected void initData() {
        // Passes activeUpload the shared request, this screen's UserUpload key, Util.ONEDAYMILLIS
        // and 1.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.人大代表, Util.ONEDAYMILLIS, 1);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Each id listed here also needs a case in the switch, otherwise its tile is bound but does
     * nothing.
     */
    @OnClick({R.id.ll_rendanews, R.id.ll_law, R.id.ll_rendanotice, R.id.ll_jianyi, R.id.ll_rendamonitor, R.id.ll_lvzhihuodong, R.id.ll_exchangewindow, R.id.ll_votermailbox, R.id.ll_renda_fengcai})
    public void onViewClicked(View view) {
        // A new Intent is built on each click, so extras from an earlier tap never carry over.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_rendanews:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                // Each RenDaNewsActivity tile sends a different code, for example "03" here, "07"
                // for ll_law and "02" for ll_rendanotice.
                intent.putExtra("TYPE", "03");
                startActivity(intent);
                break;
            case R.id.ll_law:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "07");
                startActivity(intent);
                break;
            case R.id.ll_rendanotice:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "02");
                startActivity(intent);
                break;
            case R.id.ll_jianyi:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "04");
                startActivity(intent);
                break;
            case R.id.ll_rendamonitor:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "01");
                startActivity(intent);
                break;
            case R.id.ll_lvzhihuodong:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "05");
                startActivity(intent);
                break;
            case R.id.ll_exchangewindow:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "06");
                startActivity(intent);
                break;
            case R.id.ll_votermailbox:
                intent.setClass(DaiBiaoHomeActivity.this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "08");
                startActivity(intent);
                break;
            // This tile alone goes to a different screen. DaiBiaoWeiYuanActivity switches on TYPE
            // "5" to choose its title and sends the value as the TYPE query parameter.
            case R.id.ll_renda_fengcai:
                intent.setClass(DaiBiaoHomeActivity.this, DaiBiaoWeiYuanActivity.class);
                intent.putExtra("TYPE","5");
                startActivity(intent) ;
                // An id that matches no case falls through, and nothing is started.
                break;
        }
    }


}
