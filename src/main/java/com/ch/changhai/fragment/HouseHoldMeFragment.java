/*
 * Shows the stored nickname and avatar on a personal screen, and sends taps on its rows either to
 * other activities or to closing the host activity. onCreateView inflates and binds the views,
 * then fills them through inResume. onResume also calls inResume, so values changed while the user
 * was on another screen show up on return. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.HouseHoldMyYYActivity;
import com.ch.changhai.activity.JZFWMyEvaluationActivity;
import com.ch.changhai.activity.JZFWMyTrainActivity;
import com.ch.changhai.activity.JZFWMyTrainPlanActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.widget.photoview.CircleImageView;

public class HouseHoldMeFragment extends Fragment {

    @BindView(R.id.me_image)
    CircleImageView meImage;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    Unbinder unbinder;
    private View mView;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house_hold_me, container,false);
        // Holds the host activity. inResume does nothing while it is null, and onViewClicked casts
        // it to Activity to close it.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    private void initData() {
        inResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        inResume();
    }

    private void inResume() {
        if (mContext != null){
            String name = PrefrenceUtils.getStringUser("USERNAME", mContext);
            tvNickName.setText(name);
            String iconPath = PrefrenceUtils.getStringUser("photo", mContext);
            // A stored photo value of "0" skips the load, leaving meImage with whatever image the
            // layout gives it.
            if (!iconPath.equals("0")) {
                // The stored value is appended to the image base path; the result is
                // center-cropped and replaced by the account placeholder if loading fails.
                Glide.with(getActivity())
                        .load("http://203.0.113.1:8080/images/" + iconPath)
                        .centerCrop()
                        .error(R.mipmap.icon_myaccount_head_setting)
                        .into(meImage);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each listed id is bound to this method. regis_back finishes the host activity, and each row
     * starts its own activity with the host as context.
     */
    @OnClick({R.id.ll_yy, R.id.ll_evaluation, R.id.ll_train, R.id.ll_train_plan, R.id.regis_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                ((Activity)mContext).finish();
                break;
            case R.id.ll_yy:
                startActivity(new Intent(mContext, HouseHoldMyYYActivity.class));
                break;
            case R.id.ll_evaluation: //我的评价
                startActivity(new Intent(mContext, JZFWMyEvaluationActivity.class));
                break;
            case R.id.ll_train:  //我的培训
                startActivity(new Intent(mContext, JZFWMyTrainActivity.class));
                break;
            case R.id.ll_train_plan:    //培训计划
                startActivity(new Intent(mContext, JZFWMyTrainPlanActivity.class));
                break;
        }
    }

}
