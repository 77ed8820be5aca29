package com.ch.chad4;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSService;
import com.yzxtcp.data.UcsReason;

/**
 * The door-phone call screen (voice): calls the phone in the "userId" extra (the first of the
 * house's call order), showing the house ("userName"). A call goes through the intercom service
 * (yzx); while it isn't connected no call can be made, and the screen says so. Leaving the screen
 * hangs the call up.
 */
public class AudioConverseActivity extends BaseActivity implements UCSCall.CallStateListener {

    private TextView tvStatus;
    private String callId;

    @Override
    protected int getContentView() {
        return R.layout.core_activity_converse;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    /** Whether the call is a video call. */
    protected boolean isVideo() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvStatus = (TextView) findViewById(R.id.core_converse_status);
        ((TextView) findViewById(R.id.core_converse_type)).setText(isVideo() ? "视频呼叫" : "语音呼叫");
        String name = getIntent().getStringExtra("userName");
        ((TextView) findViewById(R.id.core_converse_name)).setText(name == null ? "" : name);
    }

    @Override
    protected void initData() {
        String callee = getIntent().getStringExtra("userId");
        if (callee == null || callee.length() == 0) {
            tvStatus.setText("该房屋没有可呼叫的号码");
            return;
        }
        if (!UCSService.isConnected()) {
            tvStatus.setText("对讲服务未连接，呼叫失败");
            return;
        }
        tvStatus.setText("正在呼叫…");
        UCSCall.setCallStateListener(this);
        callId = UCSCall.dial(this, callee);
    }

    @Override
    public void onAlerting(String callId) {
        tvStatus.setText("等待对方接听…");
    }

    @Override
    public void onDialFailed(String callId, UcsReason reason) {
        tvStatus.setText("呼叫失败");
    }

    @Override
    public void onHangUp(String callId, UcsReason reason) {
        tvStatus.setText("通话已结束");
    }

    @Override
    protected void onDestroy() {
        UCSCall.setCallStateListener(null);
        UCSCall.hangUp(callId);
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.core_converse_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
