/*
 * Shows a titled screen whose back button finishes the activity; it loads no data and registers no
 * other events.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

/**
 * 家庭医生
 */
public class HouseDoctorActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_house_doctor;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);

        setTitle("家庭医生");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }


    /**
     * Empty: everything shown comes from the layout itself.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

}
