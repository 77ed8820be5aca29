/*
 * Fills a user page with the saved user name and avatar, and turns taps on its entries into screen
 * changes. inResume reads the name and avatar path from PrefrenceUtils and runs both when the view
 * is created and on every onResume, so values saved on another screen appear when the user comes
 * back. ButterKnife routes every click to onViewClicked. That method either finishes the host
 * activity, opens HJSCOrderActivity with an orderType extra, opens another screen directly, or,
 * for the avatar and name, goes through checkLogin first.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ch.changhai.activity.AddressManageActivity1;
import com.ch.changhai.activity.HJSCOrderActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MemberInfoActivity;
import com.ch.changhai.activity.MyCouponActivity;
import com.ch.changhai.activity.MyPointsActivity;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.widget.photoview.CircleImageView;

public class HJSCMeFragment extends Fragment {


    @BindView(R.id.me_image)
    CircleImageView meImage;
    private View mView;
    private Context mContext;
    Unbinder unbinder;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    private Uri mPath;

    public HJSCMeFragment() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must be inflated and bound before inResume runs, because inResume writes into
        // tvNickName and meImage.
        mView = inflater.inflate(R.layout.fragment_hjsc_me, container, false);
        // mContext is the host activity; inResume does nothing while it is null, and onViewClicked
        // casts it to Activity.
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);

        // Runs once here so the first frame already shows the name, and again from onResume, so on
        // first display the fields are filled twice.
        inResume();
        return mView;

    }

    @Override
    public void onResume() {
        super.onResume();
        inResume();
    }

    private void inResume() {
        if (mContext != null) {
            //获取用户名
            String username = PrefrenceUtils.getStringUser("USERNAME", mContext);
            tvNickName.setText(username);

            //获取用户头像地址,如果有则请求显示头像
            String photo = PrefrenceUtils.getStringUser("photo", mContext);
            // A stored value of "0" skips the request, so the avatar from the layout stays; any
            // other value is appended to the image base address, and error() shows the default
            // head icon if that load fails.
            if (!photo.equals("0")) {
                Glide.with(getActivity()).load("http://203.0.113.1:8080/images/" + photo)
                        .centerCrop().error(R.mipmap.icon_myaccount_head_setting)
                        .into(meImage);
            }

        }

    }

    private void initData() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches every click listener set up by the binding.
        unbinder.unbind();
    }

    @OnClick({R.id.me_image, R.id.tv_nick_name,R.id.regis_back,R.id.ll_dfk,R.id.ll_dsh,R.id.ll_ysh,
            R.id.ll_shouhou,R.id.ll_all_order,R.id.ll_coupon,R.id.ll_points,R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                //点击返回 finish掉activity
                ((Activity)mContext).finish();
                break;

            // Avatar and nickname taps share one branch and open MemberInfoActivity only after
            // checkLogin.
            case R.id.me_image:
            case R.id.tv_nick_name:
            case R.id.iv_edit_person_info:
                checkLogin(MemberInfoActivity.class);
                break;
            //待付款
            case R.id.ll_dfk:
                //传递type为待付款模式
                startActivity(new Intent(mContext, HJSCOrderActivity.class).putExtra("orderType","1"));

                break;
            //待收货
            case R.id.ll_dsh:
                //传递type为待收货模式
                startActivity(new Intent(mContext, HJSCOrderActivity.class).putExtra("orderType","2"));
                break;
            //已收货
            case R.id.ll_ysh:
                //传递type为已收货模式
                startActivity(new Intent(mContext, HJSCOrderActivity.class).putExtra("orderType","4"));
                break;
            //售后
            case R.id.ll_shouhou:
                startActivity(new Intent(mContext, HJSCOrderActivity.class).putExtra("orderType","5"));
                break;
            //全部订单
            case R.id.ll_all_order:
                // An empty orderType is what the all-orders entry sends.
                startActivity(new Intent(mContext, HJSCOrderActivity.class).putExtra("orderType",""));
                break;
            //优惠券
            case R.id.ll_coupon:
                startActivity(new Intent(mContext, MyCouponActivity.class));
                break;
            //积分
            case R.id.ll_points:
                // Points and address are started through the host context instead of the fragment;
                // no result is requested, so either way the screen simply opens.
                mContext.startActivity(new Intent(mContext,MyPointsActivity.class));
                break;
            //地址管理
            case R.id.ll_address:
                mContext.startActivity(new Intent(mContext,AddressManageActivity1.class));
                break;
        }
    }

    /**
     * Takes the class to open and opens it only when the stored "state" is not "0"; for "0" it
     * shows a toast and opens LoginActivity instead, so the requested screen is not started.
     */
    private void checkLogin(Class activity) {
        String state = PrefrenceUtils.getStringUser("state", mContext);
        if(state.equals("0")){
            ToastUtil.showMessage(mContext,"请先登录");
            startActivity(new Intent(mContext,LoginActivity.class));
        }else {

            Intent intent = new Intent(mContext,activity);
            startActivity(intent);

        }
    }
}
