/*
 * Shows a service menu with a single-image banner and a set of entries, each of which opens
 * another activity. ButterKnife binds the banner and sends clicks on the back button and six
 * entries to onViewClicked, which dispatches on the view id. Three entries open only when the
 * stored TY_STATE is "1". Otherwise they show a hint dialog whose confirm opens TyMeInfoActivity;
 * the remaining entries open directly.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.ImagePagerActivity;
import com.ch.changhai.activity.JobActivity;
import com.ch.changhai.activity.TyBfjkActivity;
import com.ch.changhai.activity.TyJnpxActivity;
import com.ch.changhai.activity.TyMeInfoActivity;
import com.ch.changhai.activity.TyQywhActivity;
import com.ch.changhai.activity.TySqjyActivity;
import com.ch.changhai.activity.TyZhiYuanActivity;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CommonHintDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TyjrFwblFragment extends Fragment {

    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;

    private View mView;
    private Context mContext;

    /**
     * The arguments bundle is empty; no parameters are passed in.
     */
    public static TyjrFwblFragment newInstance() {
        Bundle args = new Bundle();
        TyjrFwblFragment fragment = new TyjrFwblFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_tyjr_fwbl, container, false);
        unbinder = ButterKnife.bind(this, mView);

        mContext = getActivity();
        initData();
        initEvent();
        return mView;
    }

    private void initEvent() {
        // A raw list holding one drawable resource id; the same list feeds the banner and the
        // full-screen viewer, so a click position indexes it directly.
        List image = new ArrayList<>();
        image.add(Integer.valueOf(R.mipmap.ty_fwbl_banner));
        banner.setBackground(null );
        // Pages advance every 3000 ms with a circle indicator, and start() comes last, after every
        // setting is applied.
        banner.setImageLoader(new GlideBannerLoader()).setDelayTime(3000).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the image pager at the clicked position with WRAP_CONTENT sizing.
                        ImagePagerActivity.startImagePagerActivity(mContext, new ArrayList<>(), image, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                })
                .setImages(image).
                setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setBannerAnimation(Transformer.Default).start();

    }

    private void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.regis_back, R.id.ll_jyfw, R.id.ll_bfjk, R.id.ll_qywh, R.id.ll_sqjy,
            R.id.ll_jypx, R.id.ll_zyfw})
    public void onViewClicked(View view) {
        // Read on every click, so a verification done elsewhere takes effect without recreating
        // the fragment; "1".equals(state) treats a missing value as not verified.
        String state = PrefrenceUtils.getStringUser("TY_STATE", mContext);//0-未认证
        switch (view.getId()) {
            case R.id.regis_back:
                // getActivity() is null once the fragment is detached, so the back action does
                // nothing then.
                if(getActivity()!=null) {
                    getActivity().finish();
                }
                break;
            case R.id.ll_jyfw://就业服务
                mContext.startActivity(new Intent(mContext, JobActivity.class));
                break;
            case R.id.ll_bfjk://拨付基金
                // Passes TYPE "10" so TyBfjkActivity opens its disbursement information.
                mContext.startActivity(new Intent(mContext, TyBfjkActivity.class).putExtra("TYPE","10"));//10-拨付信息
                break;
            case R.id.ll_qywh://企业文化
                mContext.startActivity(new Intent(mContext, TyQywhActivity.class));
                break;
            case R.id.ll_sqjy://社区家园
                // Gated entry: opens TySqjyActivity only for a verified user, otherwise offers
                // verification.
                if ("1".equals(state)) {//1-已认证 0-未认证
                    mContext.startActivity(new Intent(mContext, TySqjyActivity.class));
                } else {
                    CommonHintDialog hintDialog = new CommonHintDialog(mContext, R.style.dialog, -1);
                    hintDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                    hintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                        @Override
                        public void getChoiceData(int CHOICE) {
                            // Ignores the CHOICE value and opens TyMeInfoActivity for whatever
                            // choice the dialog reports.
                            mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                        }
                    });
                    hintDialog.show();
                    // The confirm button is relabelled and recoloured after show(); all three
                    // gated branches follow this same order.
                    hintDialog.getSure().setText("前往校验");
                    hintDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                }
                break;
            case R.id.ll_jypx:
                // Same verification gate as the community entry, leading to TyJnpxActivity.
                if ("1".equals(state)) {//1-已认证 0-未认证
                    mContext.startActivity(new Intent(mContext, TyJnpxActivity.class));
                } else {
                    CommonHintDialog hintDialog = new CommonHintDialog(mContext, R.style.dialog, -1);
                    hintDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                    hintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                        @Override
                        public void getChoiceData(int CHOICE) {
                            mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                        }
                    });
                    hintDialog.show();
                    hintDialog.getSure().setText("前往校验");
                    hintDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                }
                break;
            case R.id.ll_zyfw://志愿服务
                // Same verification gate, leading to TyZhiYuanActivity.
                if ("1".equals(state)) {//1-已认证 0-未认证
                    mContext.startActivity(new Intent(mContext, TyZhiYuanActivity.class));
                } else {
                    CommonHintDialog hintDialog = new CommonHintDialog(mContext, R.style.dialog, -1);
                    hintDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                    hintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                        @Override
                        public void getChoiceData(int CHOICE) {
                            mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                        }
                    });
                    hintDialog.show();
                    hintDialog.getSure().setText("前往校验");
                    hintDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                }
                break;
        }
    }

}
