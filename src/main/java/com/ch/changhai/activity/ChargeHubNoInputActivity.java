/*
 * Reads the trimmed number from the edit text in onViewClicked and hands it to
 * ChargeHubListActivity as the "data" extra, the same key the scan page uses.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.dialog.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 充电桩输入: the user types the charging pile's number and goes on to its guns (ChargeHubListActivity).
 */
public class ChargeHubNoInputActivity extends BaseActivity {
    @BindView(R.id.et_charge_hub_no)
    EditText etChargeHubNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub_no_input;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("充电桩编号");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    /**
     * The clicked view is not consulted: every call validates and submits.
     */
    public void onViewClicked(View view) {
        String no = etChargeHubNo.getText().toString().trim();
        // Because of the trim, whitespace alone counts as empty: " 5 " becomes "5", but "   "
        // shows the prompt and the user stays here.
        if (TextUtils.isEmpty(no)) {
            ToastUtil.showMessage(this, "请输入充电桩编号");
            return;
        }
        Intent intent = new Intent(this, ChargeHubListActivity.class);
        intent.putExtra("data", no);
        startActivity(intent);
        // The screen closes after the launch, so pressing back from the list skips this input
        // screen.
        finish();
    }
}
