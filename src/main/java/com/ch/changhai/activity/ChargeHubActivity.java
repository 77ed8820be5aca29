/*
 * A menu screen for charging services: each tile click opens the matching activity through one
 * shared Intent. The nearby-hub tile needs fine location. On Android M and later, a missing grant
 * triggers a runtime request, and EasyPermissions routes the result to onPermissionsGranted or
 * onPermissionsDenied. A permanent denial offers the system settings page, and returning from it
 * checks the grant again before opening the nearby screen. init also logs a user-action upload for
 * this screen and ignores the reply.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.UserUpload;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChargeHubActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("充电服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        //用户行为信息收集
        UserActionUpload.activeUpload(this, new C2BHttpRequest(this, new HttpListener() {
            // The upload reply is ignored; the listener exists only because the request helper
            // requires one.
            @Override
            public void OnResponse(String result, int jugetype) {

            }
        }), UserUpload.充电桩, Util.ONEMINUTEMILLIS, 1);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
    @OnClick({R.id.ll_charge_scan, R.id.ll_charge_state,R.id.ll_nearby_hub, R.id.ll_charge_record, R.id.ll_charge_no, R.id.ll_recharge_online,R.id.ll_point_excharge, R.id.ll_balance})
    public void onViewClicked(View view) {
        // One Intent serves every tile: each case sets only its target class, and the call after
        // the switch starts it.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.ll_charge_scan:    //扫描充电
                intent.setClass(this, ChargeCaptureActivity.class);

                break;
            case R.id.ll_charge_state:  //充电状态
                intent.setClass(this, ChargeHubStateActivity.class);

                break;
            case R.id.ll_charge_record: //充电记录
                intent.setClass(this, ChargeHubRecordActivity.class);

                break;
            case R.id.ll_charge_no:     //充电桩输入
                intent.setClass(this, ChargeHubNoInputActivity.class);

                break;
            case R.id.ll_recharge_online:   //在线充值
                intent.setClass(this, ChargeHubRechargeActivity.class);

                break;
            case R.id.ll_point_excharge:   //充值兑换
                intent.setClass(this, ChargePointExchargeActivity.class);

                break;
            case R.id.ll_nearby_hub:    //附近充电桩
                // If the location grant already exists, the nearby screen opens at once, with no
                // request.
                if (EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    intent.setClass(this, ChargeHubNearbyActivity.class);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Request code 101 identifies this prompt; the answer arrives in
                        // onRequestPermissionsResult, and returning here keeps startActivity from
                        // running before the user answers.
                        requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                        return;
                    }
                }
                break;
            case R.id.ll_balance:   //我的余额

                intent.setClass(this, MyChargeBalanceActivity.class);


                break;

        }
        startActivity(intent);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

// EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The request code is not checked, so any grant reported through EasyPermissions opens the
     * nearby screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //同意授权
        Intent intent = new Intent();

        intent.setClass(this, ChargeHubNearbyActivity.class);

        startActivity(intent);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial the user can still be asked about again does nothing; only a permanent denial
        // shows the dialog that leads to the app's settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("范围选择需要打开定位权限")
                    .setRationale("点击设置，进入应用信息页设置权限")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从应用设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            // The grant is checked again on return because the user may leave settings without
            // enabling location; without the grant, nothing opens.
            if (EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                Intent intent = new Intent();

                intent.setClass(this, ChargeHubNearbyActivity.class);

                startActivity(intent);

            }
        }
    }
}
