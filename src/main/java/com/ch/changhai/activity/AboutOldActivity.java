/*
 * Supplies the activity_about_old layout to BaseActivity and leaves its init, data and event hooks
 * empty, so the screen only shows static layout content.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class AboutOldActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about_old;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
