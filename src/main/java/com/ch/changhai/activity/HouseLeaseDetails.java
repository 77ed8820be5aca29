/*
 * Shows one rental listing passed in as a serializable extra. Empty owner name or phone falls back
 * to the logged-in user's stored values. The comma-separated image names become banner URLs, and
 * tapping a banner opens a full-screen pager at that position. When FLAG is 1, the contact row is
 * swapped for a lease-state control. Confirming it sends STATUS=C through c2BHttpRequest, and
 * OnResponse marks the listing as leased on a "101" reply. The call button is disabled when the
 * listing belongs to the logged-in user.
 */
package com.ch.changhai.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsHouseLease;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HouseLeaseDetails extends BaseActivity implements  OnBannerListener,  HttpListener {
    /**
     * Assigned in initData; initEvent and the dialogs read it afterwards.
     */
    private RsHouseLease.HouseLease houseLease;
    private Dialog stateDialog;
    private C2BHttpRequest c2BHttpRequest;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_phone_info)
    LinearLayout llPhoneInfo;
    @BindView(R.id.tv_lease_state)
    TextView tvLeaseState;
    @BindView(R.id.rl_lease_state)
    RelativeLayout rlLeaseState;
    private List<String> images = new ArrayList<>();
    /**
     * Read with default 0, so any caller that omits the extra gets the contact-info layout.
     */
    private int FLAG;//为1时显示租赁状态而不显示联系方式

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("房屋租赁详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        FLAG = getIntent().getIntExtra("FLAG", 0);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        houseLease = (RsHouseLease.HouseLease) getIntent().getSerializableExtra("houselease");
        String realName = PrefrenceUtils.getStringUser("REALNAME", this);
        String mobile = PrefrenceUtils.getStringUser("MOBILE", this);
        //如果房屋信息的姓名或手机号为空,取登录用户的
        if (houseLease.getREALNAME() == null || houseLease.getREALNAME().equals("")) {
            // Falls back to the stored login name, e.g. an empty listing name shows the user's own
            // name followed by ":".
            tvName.setText(realName + "" + ":");
        } else {
            tvName.setText(houseLease.getREALNAME() + ":");
        }
        if (houseLease.getMOBILE() == null || houseLease.getMOBILE().equals("")) {
            tvPhone.setText(mobile);
        } else {
            tvPhone.setText(houseLease.getMOBILE());
        }
        tvContent.setText(houseLease.getCONTENT());
        tvDate.setText(houseLease.getCREDATE());
        // Community, block and unit are concatenated with no separator.
        tvAddress.setText(houseLease.getCOMMUNITYNAME() + houseLease.getBLOCKNAME() + houseLease.getUNITNO());
        tvModel.setText(houseLease.getROOM());
        tvArea.setText(houseLease.getUNITAREA() + "㎡");
        // Zero is the negotiable marker, the value HouseLeaseAddActivity sends when its box is
        // checked.
        if (houseLease.getPRICE() != 0) {
            tvPrice.setText(houseLease.getPRICE() + "元");
        } else {
            tvPrice.setText("面议");
        }
        //没有图片时隐藏Banner
        if (TextUtils.isEmpty(houseLease.getIMAGES())) {
            banner.setVisibility(View.GONE);
        } else {
            //拼接图片地址
            String[] split = houseLease.getIMAGES().split(",");
            for (int i = 0; i < split.length; i++) {
                images.add("http://203.0.113.1:8080/images/" + split[i]);
            }
            initBanner();//设置Banner样式
        }
    }

    @Override
    protected void initEvent() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // USERID is turned into a string so it compares equal to the stored userId; on a match the
        // caller is the owner and cannot call themselves.
        if (String.valueOf(houseLease.getUSERID()).equals(userId)) {
            tvCall.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            tvCall.setEnabled(false);
        }
        if (FLAG == 1) {
            llPhoneInfo.setVisibility(View.GONE);
            rlLeaseState.setVisibility(View.VISIBLE);
            // STATUS "C" is the leased state that showStateDialog sends, so an already-leased
            // listing opens with the control disabled and labelled 已租赁.
            if (houseLease.getSTATUS().equals("C")) {
                tvLeaseState.setEnabled(false);
                rlLeaseState.setEnabled(false);
                tvLeaseState.setText("已租赁");
                tvLeaseState.setBackgroundColor(getResources().getColor(R.color.sale_pay));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_lease_details;
    }

    /***
     * Banner初始化
     */
    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(3000);
        // Banner taps are delivered to OnBannerClick on this activity.
        banner.setOnBannerListener(this);
        //设置图片集合
        banner.setImages(images);
        //设置指示器样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置切换动画
        banner.setBannerAnimation(Transformer.Default);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @OnClick({R.id.tv_call, R.id.rl_lease_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_call:
                showCallDialog();
                break;
            case R.id.rl_lease_state:
                showStateDialog();
                break;
        }
    }

    private void showCallDialog() {
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // The title uses the same name fallback as tvName, and the message is the phone already
        // chosen in initData.
        dialog.setTitle((TextUtils.isEmpty(houseLease.getREALNAME()) ? PrefrenceUtils.getStringUser("REALNAME", this) : houseLease.getREALNAME())+"：");
        dialog.setMessage(tvPhone.getText().toString());
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int ww) {
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel: "+tvPhone.getText().toString()));
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int ww) {
            }
        });
        dialog.show();
    }

    private void showStateDialog() {
        stateDialog = new Dialog(this, R.style.DialogStyle);
        Window window = stateDialog.getWindow();
        // Android requires window features to be requested before content is set, so this must
        // precede setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        window.setContentView(R.layout.house_lease_dialog);//设置弹出框加载的布局
        Button end = (Button) window.findViewById(R.id.tv_end);
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", HouseLeaseDetails.this);
                String userId = PrefrenceUtils.getStringUser("userId", HouseLeaseDetails.this);
                String mills = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(COMMUNITYID, mills);
                // Request code 1. The key is derived from COMMUNITYID and the same millisecond
                // string sent as TIMESTAMP. The outcome arrives in OnResponse.
                c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appcity/updateLeaseHouse.do.do?STATUS=C&RID=" + houseLease.getRID() + "&COMMUNITYID=" + COMMUNITYID+"&FKEY="+key+"&USERID="+userId+"&TIMESTAMP="+mills, 1);
                // The dialog closes as soon as the request is handed off, whatever the server
                // answers.
                stateDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateDialog.dismiss();
            }
        });
        stateDialog.show();//显示弹出框
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes the images list, so the pager opens on the tapped picture.
        ImagePagerActivity.startImagePagerActivity(HouseLeaseDetails.this, images, position,
                new ImagePagerActivity.ImageSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result != null) {
            BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
            if (baseModel != null) {
                // "101" is compared from the constant side, so a null code falls to the failure
                // toast.
                if ("101".equals(baseModel.getCode())) {
                    ToastUtil.show(this, "状态更新成功！", Toast.LENGTH_SHORT);
                    tvLeaseState.setEnabled(false);
                    rlLeaseState.setEnabled(false);
                    // Text and enabled state now match the leased state; the background colour
                    // that initEvent sets for an already-leased listing is not changed here.
                    tvLeaseState.setText("已租赁");
                } else {
                    ToastUtil.show(this, "状态更新失败！", Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
