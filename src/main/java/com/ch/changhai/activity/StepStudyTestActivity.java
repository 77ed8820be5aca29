package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.base.BaseActivity;

/**
 * Testing a learned infrared key.
 * The smart-home devices that fill it (the indoor unit, reached over the intercom IM) are outside
 * this build, so the screen shows its title only.
 */
public class StepStudyTestActivity extends BaseActivity {
    /** Broadcast when the indoor unit answers a learning test. */
    public static String UPDATE_STATE = "UPDATE_STEPSTUDYTESTACTIVITY_STATE";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("学习测试");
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
