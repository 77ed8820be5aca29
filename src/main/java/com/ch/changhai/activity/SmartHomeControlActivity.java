package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.base.BaseActivity;

/**
 * Smart home control, opened from the home menu once an indoor unit is chosen.
 * The smart-home devices that fill it (the indoor unit, reached over the intercom IM) are outside
 * this build, so the screen shows its title only.
 */
public class SmartHomeControlActivity extends BaseActivity {
    /** Broadcast when the indoor unit reports a device state. */
    public static String UPDATE_STATE = "UPDATE_SMARTHOMECONTROLACTIVITY_STATE";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("智能控制");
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
