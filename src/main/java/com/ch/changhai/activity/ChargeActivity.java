/*
 * Shows the two charging choices and routes a tap to the matching screen; only the two entries
 * registered in initEvent reach onClick.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

/**
 * 充电服务 from the home page: the partner's charging stations or the community's own chargers.
 */
public class ChargeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentView() {
        return R.layout.start_charge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("充电服务");
        // The top-left button only closes this screen.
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
        // Both entries share onClick, which chooses the screen by view id.
        findViewById(R.id.ll_charge_hub).setOnClickListener(this);
        findViewById(R.id.ll_nearby_hub).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than ll_nearby_hub, which here can only be ll_charge_hub, opens
        // ChargeHubActivity.
        if (v.getId() == R.id.ll_nearby_hub) {
            startActivity(new Intent(this, ChargeHomeGQActivity.class));
        } else {
            startActivity(new Intent(this, ChargeHubActivity.class));
        }
    }
}
