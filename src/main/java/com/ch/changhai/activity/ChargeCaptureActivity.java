/*
 * Full-screen scan page with its own back button instead of the base toolbar; ButterKnife binds
 * the preview, the viewfinder overlay, the result text and a light checkbox. onViewClicked reads
 * the number left in txtResult and passes it on as the "data" extra.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.dialog.ToastUtil;
import com.ezuikit.videogo.scan.main.ViewfinderView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 扫描充电: scans the charging pile's code into txtResult, then goes on to its guns
 * (ChargeHubListActivity, as the typed number does).
 */
public class ChargeCaptureActivity extends BaseActivity {
    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView mViewfinderView;
    @BindView(R.id.txtResult)
    TextView mTxtResult;
    @BindView(R.id.ckbLight)
    CheckBox ckbLight;

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_capture;
    }

    /**
     * Returning false keeps the base activity from adding its toolbar; the layout's regis_back
     * closes the screen instead.
     */
    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_submit:
                String no = mTxtResult.getText().toString().trim();
                // An empty result means nothing has been read yet, so the user is asked to aim at
                // the code and stays on this screen.
                if (TextUtils.isEmpty(no)) {
                    ToastUtil.showMessage(this, "请对准充电桩二维码");
                    return;
                }
                Intent intent = new Intent(this, ChargeHubListActivity.class);
                intent.putExtra("data", no);
                startActivity(intent);
                // Finishing after the launch keeps the scanner off the back stack.
                finish();
                break;
        }
    }
}
