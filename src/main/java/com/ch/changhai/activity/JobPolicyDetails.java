/*
 * Shows one employment policy item passed in by the caller. init binds the views and makes the
 * top-left button close the screen. initData reads the item from the starting intent and fills the
 * title, source, date and content fields.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsEmployment;

public class JobPolicyDetails extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private RsEmployment.Employment employmentList;


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("政策详情");
        setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_job_policy_details;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Expects a serializable RsEmployment.Employment under the key "employment". The COMPANY
        // value goes into tvForm, and the date string is passed through Util.getData before
        // display.
        employmentList= (RsEmployment.Employment) getIntent().getSerializableExtra("employment");
        tvTitle.setText(employmentList.getTITLE());
        tvContent.setText(employmentList.getCONTENT());
        tvForm.setText(employmentList.getCOMPANY());
        tvDate.setText(Util.getData(employmentList.getCREATEDATE()));
    }
}
