/*
 * Shows seven service entries and opens a separate activity for each one. ButterKnife.bind in
 * onCreateView fills the layout fields and routes clicks on all seven entries to onViewClicked,
 * which chooses the activity by the clicked view's id. onDestroyView releases the bindings.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.ExpressActivity;
import com.ch.changhai.activity.GuandaoActivity;
import com.ch.changhai.activity.HouseCleanActivity;
import com.ch.changhai.activity.HouseKeeperActivity;
import com.ch.changhai.activity.JiadianActivity;
import com.ch.changhai.activity.OpenLockActivity;
import com.ch.changhai.activity.SendWaterActivity;

public class HouseServiceFragment extends Fragment {

    //快递服务
    @BindView(R.id.ll_kuaidi)
    LinearLayout llKuaidi;
    //家电服务
    @BindView(R.id.ll_jiadian)
    LinearLayout llJiadian;
    //保洁
    @BindView(R.id.ll_baojie)
    LinearLayout llBaojie;
    //保姆
    @BindView(R.id.ll_baomu)
    LinearLayout llBaomu;
    //管道疏通
    @BindView(R.id.ll_guandao)
    LinearLayout llGuandao;
    //开锁换锁
    @BindView(R.id.ll_kaisuo)
    LinearLayout llKaisuo;
    //送水服务
    @BindView(R.id.ll_songshui)
    LinearLayout llSongshui;
    private View mView;
    /**
     * Handle returned by ButterKnife.bind. onDestroyView must call unbind on it exactly once,
     * because a second call throws.
     */
    Unbinder unbinder;
    /**
     * The hosting activity, captured in onCreateView and used as the source of every Intent in
     * onViewClicked.
     */
    Context mContext;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_house, container, false);
        unbinder = ButterKnife.bind(this,mView);
        mContext=getActivity();
        initData();
        initEvent();
        return mView;
    }

    private void initData() {

    }

    private void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy clears the view fields as soon as the view
        // hierarchy is dropped.
        unbinder.unbind();
    }

    /**
     * Each id listed here needs a case in the switch below; an id without a case would make its
     * click do nothing.
     */
    @OnClick({R.id.ll_kuaidi, R.id.ll_jiadian, R.id.ll_baojie, R.id.ll_baomu, R.id.ll_guandao, R.id.ll_kaisuo, R.id.ll_songshui})
    public void onViewClicked(View view) {
        // Each case starts one activity with a plain Intent carrying no extras, so the target
        // screens receive no data from this fragment.
        switch (view.getId()) {
            case R.id.ll_kuaidi:
                //快递服务
                startActivity(new Intent(mContext, ExpressActivity.class));
                break;
            case R.id.ll_jiadian:
                //家电服务
                startActivity(new Intent(mContext, JiadianActivity.class));
                break;
            case R.id.ll_baojie:
                //家庭保洁
                startActivity(new Intent(mContext, HouseCleanActivity.class));
                break;
            case R.id.ll_baomu:
                //保姆服务
                startActivity(new Intent(mContext, HouseKeeperActivity.class));
                break;
            case R.id.ll_guandao:
                //管道疏通
                startActivity(new Intent(mContext, GuandaoActivity.class));
                break;
            case R.id.ll_kaisuo:
                //开锁换锁
                startActivity(new Intent(mContext, OpenLockActivity.class));
                break;
            case R.id.ll_songshui:
                //送水服务
                startActivity(new Intent(mContext, SendWaterActivity.class));
                break;
        }
    }
}
