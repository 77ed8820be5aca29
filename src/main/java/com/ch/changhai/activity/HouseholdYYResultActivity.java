/*
 * Confirms a finished booking: init sets an empty title, makes the top-left button finish the
 * activity and reads the booking bean from "data". Tapping tv_go_to_order opens HouseholdYYDetails
 * with that same bean under the same key, leaving this screen in the back stack.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.vo.RsHouseHoldYY;

public class HouseholdYYResultActivity extends BaseActivity {
    private RsHouseHoldYY.Bean data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Kept only to forward; if the extra is missing, null is forwarded and HouseholdYYDetails
        // returns early, filling nothing.
        data = (RsHouseHoldYY.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_household_yy_result;
    }

    @OnClick(R.id.tv_go_to_order)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_order:
                Intent intent = new Intent(HouseholdYYResultActivity.this, HouseholdYYDetails.class);
                intent.putExtra("data", data);
                startActivity(intent);
                break;
        }
    }
}
