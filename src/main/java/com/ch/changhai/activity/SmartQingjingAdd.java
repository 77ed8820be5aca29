package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.base.BaseActivity;

/**
 * Adding a smart-home scene.
 * The smart-home devices that fill it (the indoor unit, reached over the intercom IM) are outside
 * this build, so the screen shows its title only.
 */
public class SmartQingjingAdd extends BaseActivity {
    /** Broadcast when the indoor unit confirms a new scene. */
    public static String UPDATE_STATE = "UPDATE_SMARTQINGJINGADD_STATE";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("添加情景");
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
