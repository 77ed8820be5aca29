/*
 * Shows one record passed in the "data" extra. init reads the record and sets up the toolbar, and
 * initEvent fills the title, time, content and result text from it. The toolbar's left button
 * finishes the screen.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.vo.RsTyQywh;

public class TyQywhDetails extends BaseActivity {
    /**
     * Read in init. initEvent uses it without a null check, so the caller must pass the extra, as
     * the list screen does when a row is tapped.
     */
    private RsTyQywh.Bean data;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_qywh_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("维权详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Must be read here, before initEvent fills the views from it.
        data = (RsTyQywh.Bean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xff18388c, 1);
        getToolbar().setBackgroundColor(0xff18388c);
        tvTitle.setText(data.getTITLE());
        tvApplyTime.setText(data.getCREATETIME());
        tvContent.setText(data.getCONTENT());
        tvResult.setText(data.getRESULT());
    }
}
