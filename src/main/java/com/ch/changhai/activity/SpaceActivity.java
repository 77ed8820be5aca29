/*
 * Shows the activity_space layout and nothing more: the init, initData and initEvent hooks are
 * empty, so no views are bound and no data is loaded.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class  SpaceActivity extends BaseActivity{

    @Override
    protected int getContentView() {
        return R.layout.activity_space;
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
