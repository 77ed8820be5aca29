/*
 * Shows a menu screen with a back button and three entries. Each entry opens RenDaNewsActivity,
 * with a different TYPE extra for each. On init it also records a user action through
 * UserActionUpload.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class ZXWYActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_zxwy;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);


        setTitle("政协委员");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The upload needs a request helper, but its response is ignored here.
        C2BHttpRequest request = new C2BHttpRequest(this, new HttpListener() {

            @Override
            public void OnResponse(String result, int type) {

            }
        });
        // Passes this screen's UserUpload constant along with Util.ONEDAYMILLIS and 1; what these
        // values control lies in UserActionUpload.
        UserActionUpload.activeUpload(this,request, UserUpload.政协委员, Util.ONEDAYMILLIS, 1);
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.ll_gzdt, R.id.ll_wyfc, R.id.ll_fwqz})
    public void onViewClicked(View view) {
        // One Intent is reused by all three entries; they differ only in the TYPE extra, which is
        // what distinguishes what RenDaNewsActivity is asked to show.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_gzdt:
                //工作动态
                intent.setClass(this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "09");
                startActivity(intent);
                break;
            case R.id.ll_wyfc:
                //委员风采
                intent.setClass(this, RenDaNewsActivity.class);
                // The TYPE values are passed as strings with a leading zero, such as "09" and
                // "10".
                intent.putExtra("TYPE", "10");
                startActivity(intent);
                break;
            case R.id.ll_fwqz:
                intent.setClass(this, RenDaNewsActivity.class);
                intent.putExtra("TYPE", "11");
                startActivity(intent);
                break;
        }
    }
}
