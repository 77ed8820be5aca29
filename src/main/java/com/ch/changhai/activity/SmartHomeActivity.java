package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.base.BaseActivity;

/**
 * Smart home: the alarm records a notification of the main service opens.
 * The smart-home devices that fill it (the indoor unit, reached over the intercom IM) are outside
 * this build, so the screen shows its title only.
 */
public class SmartHomeActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("智能家居");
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
}
