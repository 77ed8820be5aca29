/*
 * Renders the personal-centre screen: a header showing the user's avatar and a housing or login
 * status line, plus entries that each open another activity. Everything depends on the stored user
 * "state" string, which is read from PrefrenceUtils on each refresh and each click. initData
 * rebuilds the header when the view is built and on every resume. onViewClicked routes taps, and
 * checkLogin and checkHousing gate some entries by that state. After the first layout, a guide
 * points at the edit-profile icon until a stored flag records that it was dismissed.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.AddJobNextActivity;
import com.ch.changhai.activity.AddressManageActivity1;
import com.ch.changhai.activity.FeedbackList;
import com.ch.changhai.activity.GetResumeActivity;
import com.ch.changhai.activity.HouseAuthority2Activity;
import com.ch.changhai.activity.IndoorUnitActivity;
import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.activity.MemberInfoActivity;
import com.ch.changhai.activity.MyCouponActivity;
import com.ch.changhai.activity.MyHandleActivity;
import com.ch.changhai.activity.MyHouseActivity;
import com.ch.changhai.activity.MyPointsActivity;
import com.ch.changhai.activity.MyResume;
import com.ch.changhai.activity.OpenDoorRecordActivity;
import com.ch.changhai.activity.OrderActivity;
import com.ch.changhai.activity.SendJobActivity;
import com.ch.changhai.activity.SetActivity;
import com.ch.changhai.activity.SynopsisActivity;
import com.ch.changhai.activity.TuiGuangActivity;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.guideview.Guide;
import com.ch.changhai.guideview.GuideBuilder;
import com.ch.changhai.guideview.SimpleComponent;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.ch.face.FaceListActivity;

/**
 * 个人中心
 */

public class MeFragment extends Fragment {

    /**
     * The views below are injected by ButterKnife.bind in onCreateView and released in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.me_image)
    CircleImageView meImage;
    @BindView(R.id.tv_housing)
    TextView tvHousing;
    @BindView(R.id.iv_edit_person_info)
    ImageView ivEditPersonInfo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_getjob)
    LinearLayout llGetjob;
    @BindView(R.id.ll_resume)
    LinearLayout llResume;
    @BindView(R.id.ll_send_resume)
    LinearLayout llFace;
    @BindView(R.id.ll_golden_idea)
    LinearLayout llGoldenIdea;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_opendoor)
    LinearLayout llOpendoor;
    @BindView(R.id.ll_fase)
    LinearLayout llSendResume;
    @BindView(R.id.ll_indoor)
    LinearLayout llIndoor;
    @BindView(R.id.ll_job)
    LinearLayout llJob;
    @BindView(R.id.ll_housing)
    LinearLayout llHousing;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    /**
     * Handle returned by ButterKnife.bind, kept so that onDestroyView can undo the binding.
     */
    Unbinder unbinder;
    private View mView;
    /**
     * The hosting activity, captured in onCreateView; it serves as the context for intents,
     * dialogs and preferences, and is cast to Activity for the window and the guide.
     */
    private Context mContext;
    private Uri mPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_me, container, false);
        mContext = getActivity();
        // Binding must happen before initData, which writes into tvHousing and meImage.
        unbinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rerunning on each resume lets the header reflect a login or house verification done in
        // an activity opened from this screen.
        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        if (mContext != null) {
            // The tag mirrors the state as an int so the tv_housing click can branch without
            // rereading preferences; a state outside "0" to "3" leaves both text and tag
            // untouched.
            switch (PrefrenceUtils.getStringUser("state", mContext)) {
                case "0":
                    tvHousing.setTag(0);
                    tvHousing.setText("登录/注册");
                    break;
                case "1":
                    tvHousing.setTag(1);
                    tvHousing.setText("您尚未认证 (点击房屋认证)");
                    break;
                case "2":
                    tvHousing.setTag(2);
                    // For example, a stored HOUSING name is shown followed by "(点击切换)".
                    tvHousing.setText(PrefrenceUtils.getStringUser("HOUSING", mContext) + "(点击切换)");
                    break;
                case "3":
                    tvHousing.setTag(3);
                    tvHousing.setText("房屋尚未通过审核 (审核中)");
                    break;
                default:
                    break;
            }
            String photo = PrefrenceUtils.getStringUser("photo", mContext);
            // A stored "0" means no photo, and the layout's default image stays; otherwise the
            // file name is appended to the image base path and Glide loads it center-cropped,
            // falling back to the default head icon on error.
            if (!photo.equals("0")) {
                Glide.with(getActivity())
                        .load("http://203.0.113.13:8080/images/" + photo)
                        .centerCrop()
                        .error(R.mipmap.icon_myaccount_head_setting)
                        .into(meImage);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the fragment keeps no references into the
        // destroyed layout.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_housing, R.id.iv_edit_person_info, R.id.ll_address, R.id.ll_getjob, R.id.ll_my_order, R.id.ll_send_resume, R.id.ll_indoor,
            R.id.ll_opendoor, R.id.ll_job, R.id.ll_resume, R.id.ll_housing, R.id.iv_setting, R.id.ll_fase, R.id.ll_tg, R.id.ll_points, R.id.ll_golden_idea,
            R.id.ll_coupon, R.id.ll_feedback, R.id.ll_synopsis})
    public void onViewClicked(View view) {
        // The state is read once per click and shared by the ll_job and ll_feedback branches.
        String state = PrefrenceUtils.getStringUser("state", mContext);
        switch (view.getId()) {
            case R.id.iv_edit_person_info:
                // Editing the profile only needs a login.
                checkLogin(MemberInfoActivity.class);
                break;
            case R.id.iv_setting:
                // Settings and the plain entries below open without any state check.
                mContext.startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.ll_address:
                //地址管理
                mContext.startActivity(new Intent(mContext, AddressManageActivity1.class));
                break;
            case R.id.ll_getjob:
                //获取附近的我的简历
                mContext.startActivity(new Intent(mContext, GetResumeActivity.class));
                break;
            case R.id.ll_my_order:
                //我的订单
                mContext.startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case R.id.ll_opendoor:
                //开门记录
                mContext.startActivity(new Intent(mContext, OpenDoorRecordActivity.class));
                break;
            case R.id.ll_job:
                //我要招聘
                if (state.equals("0")) {
                    AlertDialog.Builder bulider = new AlertDialog.Builder(mContext);
                    bulider.setTitle("温馨提示");
                    bulider.setMessage("您尚未登录，是否前往登录？");
                    bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    });
                    bulider.setNegativeButton("取消", null);
                    bulider.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder bulider = new AlertDialog.Builder(mContext);
                    bulider.setTitle("温馨提示");
                    bulider.setMessage("您尚未认证房屋，是否前往认证？");
                    bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(mContext, MyHouseActivity.class));
                        }
                    });
                    bulider.setNegativeButton("取消", null);
                    bulider.show();
                } else if (state.equals("2")) {
                    mContext.startActivity(new Intent(mContext, AddJobNextActivity.class));
                }
                break;
            case R.id.ll_resume:
                //我的简历
                mContext.startActivity(new Intent(mContext, MyResume.class));
                break;
            case R.id.ll_housing:
                //我的房屋
                checkLogin(MyHouseActivity.class);
                break;
            case R.id.ll_fase:
                //人脸录入
                checkHousing(FaceListActivity.class);
                break;

            case R.id.ll_send_resume:
                //我要投递
                mContext.startActivity(new Intent(mContext, SendJobActivity.class));
                break;

            case R.id.ll_indoor:
                //室内机
                mContext.startActivity(new Intent(mContext, IndoorUnitActivity.class));
                break;

            case R.id.ll_tg:
                //推广
                startActivity(new Intent(mContext, TuiGuangActivity.class));
                break;

            case R.id.ll_points:
                //我的积分
                mContext.startActivity(new Intent(mContext, MyPointsActivity.class));
                break;

            case R.id.ll_golden_idea:
                //我的金点子
                checkHousing(MyHandleActivity.class);
                break;

            case R.id.ll_coupon:
                //我的优惠券
                startActivity(new Intent(mContext, MyCouponActivity.class));
                break;

            case R.id.ll_feedback:
                //我的反馈
                if (state.equals("0")) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, FeedbackList.class));
                }
                break;

            case R.id.ll_synopsis:
                //功能简介
                startActivity(new Intent(mContext, SynopsisActivity.class));
                break;

            case R.id.tv_housing:
                //房屋
                int tag = (int) view.getTag();
                switch (tag) {
                    case 0:
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, HouseAuthority2Activity.class));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, MyHouseActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, MyHouseActivity.class));
                        break;
                }
                break;
        }
    }

    /**
     * 判断登录
     */
    private void checkLogin(Class<?> clazz) {
        // Only state "0" counts as logged out; every other value, including unverified housing,
        // passes straight to clazz.
        if (PrefrenceUtils.getStringUser("state", mContext).equals("0")) {
            ToastUtil.showMessage(mContext, "请先登录");
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(new Intent(mContext, clazz));
        }
    }

    //判断房屋
    private void checkHousing(Class<?> clazz) {
        // Passes only when the state is none of "0", "1" and "3". For example, state "1" shows a
        // toast and opens MyHouseActivity instead of clazz.
        String state = PrefrenceUtils.getStringUser("state", mContext);
        if (state.equals("0")) {
            ToastUtil.showMessage(mContext, "请先登录");
            startActivity(new Intent(mContext, LoginActivity.class));
        } else if (state.equals("1")) {
            ToastUtil.showMessage(mContext, "请先认证房屋");
            startActivity(new Intent(mContext, MyHouseActivity.class));
        } else if (state.equals("3")) {
            ToastUtil.showMessage(mContext, "请先审核房屋");
            startActivity(new Intent(mContext, MyHouseActivity.class));
        } else {
            startActivity(new Intent(mContext, clazz));
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean), and older
                        // versions use the deprecated removeGlobalOnLayoutListener; removing on
                        // the first callback limits the check to one run per view creation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // The flag defaults to false, so the guide keeps appearing until onDismiss
                        // below stores true.
                        if (!(boolean) PrefrenceUtils.get(mContext, "PERSON_INFO_PERFECT", false)) {
                            showSignGuideView(R.layout.layout_guide_home, ivEditPersonInfo);
                        }
                    }
                });

    }

    /**
     * 完善个人信息 新手引导
     *
     * @param layoutId   布局id
     * @param targetView targetView
     */
    private void showSignGuideView(int layoutId, final View targetView) {
        GuideBuilder builder = new GuideBuilder();
        // These settings shape the highlight drawn around targetView; a new builder and guide are
        // made on each call.
        builder.setTargetView(targetView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(5)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Persisting the flag on dismiss is what stops the guide from returning on later
                // view creations.
                PrefrenceUtils.put(mContext, "PERSON_INFO_PERFECT", true);
            }
        });
        final SimpleComponent component = new SimpleComponent();
        component.setLayout(layoutId);
        builder.addComponent(component);
        final Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show((Activity) mContext);
        // The texts and the click listener are set on the component after guide.show.
        component.setTextViewText(R.id.tv_description, "点击完善信息");
        component.setTextViewText(R.id.tv_getit, "立即前往");
        component.setViewClickListener(R.id.tv_getit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the overlay; checkLogin then sends a logged-out user to
                // login instead of the profile editor.
                guide.dismiss();
                checkLogin(MemberInfoActivity.class);
            }
        });
        component.setIVRotation(R.id.iv_arrow, -18.0F);
    }

}
