/*
 * Shows a community governance menu whose five entries each open their own activity. Butter Knife
 * binding wires their clicks to onViewClicked, which picks the destination by view id.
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

public class SafeCommunityActivity extends BaseActivity {

    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_safe_community;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The request helper is created, but this screen sends no request and its listener ignores
        // any response.
        c2BHttpRequest = new C2BHttpRequest(this, new HttpListener() {
            @Override
            public void OnResponse(String result, int type) {

            }
        });

        // Attaches the generated click listeners for the five entries; without this call
        // onViewClicked is never reached.
        ButterKnife.bind(this);

        setTitle("社区治理");
        // The top-left button closes this screen and returns to the previous one.
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ll_minzhu_yishi, R.id.ll_baojin, R.id.ll_minshi_mediate, R.id.ll_diaocha, R.id.ll_shiwu_open})
    public void onViewClicked(View view) {
        // Each case starts a new activity on top of this one; any id not listed matches no case
        // and nothing happens.
        switch (view.getId()) {
            case R.id.ll_minzhu_yishi:
                startActivity(new Intent(this, MinzhuYishiActivity.class));
                break;
            case R.id.ll_baojin:
                startActivity(new Intent(this, BaojinActivity.class));
                break;
            case R.id.ll_minshi_mediate:
                startActivity(new Intent(this, MinshiMediateActivity.class));
                break;
            case R.id.ll_diaocha:
                startActivity(new Intent(this, DiaochaActivity.class));
                break;
            case R.id.ll_shiwu_open:
                startActivity(new Intent(this, ShiWuOpenActivity.class));
                break;
        }
    }

}
