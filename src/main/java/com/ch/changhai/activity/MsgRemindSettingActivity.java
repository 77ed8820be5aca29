/*
 * Shows two check boxes for the sound and vibration of message alerts. Each box loads its state
 * from a preference key and writes any change back at once.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.PrefrenceUtils;

/**
 * 消息提醒: whether a pushed message rings and vibrates, kept in the app's settings.
 */
public class MsgRemindSettingActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.start_msg_remind;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息提醒");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        bind((CheckBox) findViewById(R.id.cb_voice), "MSG_VOICE");
        bind((CheckBox) findViewById(R.id.cb_shake), "MSG_SHAKE");
    }

    private void bind(CheckBox box, final String key) {
        // An unset key reads as true, so both switches start on.
        box.setChecked((Boolean) PrefrenceUtils.get(this, key, true));
        // Attached after setChecked, so loading the saved state does not write it straight back.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is stored immediately, with no save step on leaving the page.
                PrefrenceUtils.put(MsgRemindSettingActivity.this, key, isChecked);
            }
        });
    }

    @Override
    protected void initEvent() {

    }
}
