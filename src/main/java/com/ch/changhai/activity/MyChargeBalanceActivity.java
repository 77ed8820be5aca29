/*
 * Shows the charging balance page from its layout alone, with a back button and a recharge link.
 * The link opens ChargeHubRechargeActivity and leaves this page on the back stack.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

/**
 * 我的余额: the charging balance page; recharging goes on to ChargeHubRechargeActivity.
 */
public class MyChargeBalanceActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_my_charge_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的余额");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Nothing is fetched here, so the page shows only what the layout itself holds.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // Leaves this page open underneath, so finishing the recharge page comes back here.
        findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyChargeBalanceActivity.this, ChargeHubRechargeActivity.class));
            }
        });
    }
}
