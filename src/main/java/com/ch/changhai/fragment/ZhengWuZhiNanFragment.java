/*
 * Shows a menu of ten LinearLayout entries and opens a different activity for whichever entry is
 * tapped. onCreateView inflates the layout and binds it through ButterKnife. That binding fills
 * the ten fields and sends every entry's click to onViewClicked, and onDestroyView releases it.
 * Adding an entry needs an id in the layout, in the @OnClick list and a case in the switch.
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
import com.ch.changhai.activity.CanLianActivity;
import com.ch.changhai.activity.EducationActivity;
import com.ch.changhai.activity.GetJobActivity;
import com.ch.changhai.activity.HujiActivity;
import com.ch.changhai.activity.MinZhengActivity;
import com.ch.changhai.activity.SocialActivity;
import com.ch.changhai.activity.WeiJiActivity;
import com.ch.changhai.activity.WuZhuangActivity;
import com.ch.changhai.activity.YiBaoActivity;
import com.ch.changhai.activity.ZongZhiActivity;

/**
 * 政务指南
 */

public class ZhengWuZhiNanFragment extends Fragment {
    /**
     * Root view inflated in onCreateView, kept for the life of the fragment's view.
     */
    private View mView;
    /**
     * Returned by ButterKnife.bind; it must be unbound exactly once, in onDestroyView, because a
     * second unbind throws.
     */
    Unbinder unbinder;
    /**
     * The bound fields are set only between bind and unbind and are null after onDestroyView.
     */
    @BindView(R.id.ll_minzheng)
    LinearLayout llMinzheng;
    @BindView(R.id.ll_weiji)
    LinearLayout llWeiji;
    @BindView(R.id.ll_canlian)
    LinearLayout llCanlian;
    @BindView(R.id.ll_jiuye)
    LinearLayout llJiuye;
    @BindView(R.id.ll_yibao)
    LinearLayout llYibao;
    @BindView(R.id.ll_shebao)
    LinearLayout llShebao;
    @BindView(R.id.ll_jiaoyu)
    LinearLayout llJiaoyu;
    @BindView(R.id.ll_huji)
    LinearLayout llHuji;
    @BindView(R.id.ll_zongzhi)
    LinearLayout llZongzhi;
    @BindView(R.id.ll_wuzhuang)
    LinearLayout llWuzhuang;
    /**
     * Set to the host activity in onCreateView, so it is null before the view is created.
     */
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_zhengwuzhinan, container, false);
        // Binding must follow inflation, since it looks up every id inside mView.
        unbinder = ButterKnife.bind(this, mView);
        mContext=getActivity();
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the fields and removes the click listeners, so the old view tree no
        // longer points back at this fragment.
        unbinder.unbind();
    }


    /**
     * Every id listed here needs a matching case below; an id listed without a case is bound but
     * does nothing when tapped.
     */
    @OnClick({R.id.ll_minzheng, R.id.ll_weiji, R.id.ll_canlian, R.id.ll_jiuye, R.id.ll_yibao, R.id.ll_shebao, R.id.ll_jiaoyu, R.id.ll_huji, R.id.ll_zongzhi, R.id.ll_wuzhuang})
    public void onViewClicked(View view) {
        // The clicked view's id picks the target; for example, tapping ll_huji starts HujiActivity
        // and tapping ll_jiaoyu starts EducationActivity.
        switch (view.getId()) {
            case R.id.ll_wuzhuang:
                startActivity(new Intent(getActivity(),WuZhuangActivity.class));
                break;
            case R.id.ll_zongzhi:
                startActivity(new Intent(getActivity(),ZongZhiActivity.class));
                break;
            case R.id.ll_huji:
                startActivity(new Intent(getActivity(),HujiActivity.class));
                break;
            case R.id.ll_jiaoyu:
                startActivity(new Intent(getActivity(),EducationActivity.class));
                break;
            case R.id.ll_shebao:
                startActivity(new Intent(getActivity(),SocialActivity.class));
                break;
            case R.id.ll_yibao:
                startActivity(new Intent(getActivity(),YiBaoActivity.class));
                break;
            case R.id.ll_jiuye:
                startActivity(new Intent(getActivity(),GetJobActivity.class));
                break;
            case R.id.ll_canlian:
                startActivity(new Intent(getActivity(),CanLianActivity.class));
                break;
            case R.id.ll_weiji:
                startActivity(new Intent(getActivity(),WeiJiActivity.class));
                break;
            case R.id.ll_minzheng:
                startActivity(new Intent(getActivity(),MinZhengActivity.class));
                break;
        }
    }


}
