/*
 * A menu screen with four rows, each opening another activity; it loads no data, and its back
 * button finishes it.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class ZhengwuActivity extends BaseActivity {

    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.ll_call)
    LinearLayout llCall;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("智慧政务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves all four rows; ZhengwuActivity_ViewBinding forwards each row's click
     * here.
     */
    @OnClick({R.id.ll_introduce, R.id.ll_policy, R.id.ll_guide, R.id.ll_call})
    public void onViewClicked(View view) {
        // The clicked view's id picks the target screen; the policy row opens ZhenceActivity, the
        // paged information list.
        switch (view.getId()) {
            case R.id.ll_introduce:
                startActivity(new Intent(this, CommunityIntroduce.class));
                break;
            case R.id.ll_policy:
                startActivity(new Intent(this, ZhenceActivity.class));
                break;
            case R.id.ll_guide:
                startActivity(new Intent(this, GuideActivity.class));
                break;
            case R.id.ll_call:
                startActivity(new Intent(this, BianminActivity.class));
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhengwu;
    }
}
