/*
 * Shows the elder-care institution screen with its title and a back button that closes it.
 * initData and initEvent are empty, so the page loads no data and reacts to nothing beyond the
 * static layout.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

/**
 * 养老机构页面
 */
public class HospitalSearchActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_hospital_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("养老机构");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                HospitalSearchActivity.this.finish();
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
