/*
 * Shows a fixed screen from its layout, with a set title and a back button that closes it; it
 * loads no data and registers no further events.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class CareHealthActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_care_health;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This class has no annotated fields or handlers for the binding to fill.
        ButterKnife.bind(this);
        setTitle("健康监护");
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
