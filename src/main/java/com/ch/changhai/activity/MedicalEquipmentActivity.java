/*
 * Shows a fixed medical-equipment screen from its layout, with a back button that finishes the
 * activity; it loads no data and sets up no other events.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class MedicalEquipmentActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_medical_equipment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("医疗设备");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Nothing to load; the screen content is static.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
