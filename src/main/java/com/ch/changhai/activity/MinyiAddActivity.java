/*
 * Shows the activity_minyi_add layout and nothing else; its init, data and event hooks are empty.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class MinyiAddActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_minyi_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
