/*
 * Shows one notice passed in the launching Intent under the key "msg". init binds the views, sets
 * the title and back button, and reads the Msg. initEvent then copies its title, creator name,
 * date and remark into four text views.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.vo.Msg;

public class Message_detail extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_auther)
    TextView tvAuther;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.sv_showMessage)
    ScrollView svShowMessage;
    private Msg msg;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("公告详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });


        msg = (Msg) getIntent().getSerializableExtra("msg");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Uses the msg read in init, so it depends on init running before initEvent.
        tvTitle.setText(msg.getNOTICETITLE());
        tvAuther.setText(msg.getCREBYNAME());
        tvDate.setText(msg.getCREDATE());
        tvContent.setText(msg.getREMARK());
    }
}
