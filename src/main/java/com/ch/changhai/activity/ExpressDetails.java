/*
 * Shows one express service entry that ExpressActivity passes in the Intent, and offers to dial
 * its phone. initData fills the text views from the entry; when the entry has no phone it falls
 * back to the user's stored MOBILE. It also turns the comma-separated IMAGE field into URLs for a
 * banner. The call dialog dials whatever tvPhone shows, and tapping a banner image opens the image
 * pager on the same URL list.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsExpressVO;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递详细信息
 */

public class ExpressDetails extends BaseActivity implements OnBannerListener {
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_price)
    TextView tvPrice;//价格
    @BindView(R.id.tv_company)
    TextView tvCompany;//公司名称
    @BindView(R.id.tv_mobile)
    TextView tvMobile;//联系方式
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.tv_phone)
    TextView tvPhone;//电话
    @BindView(R.id.tv_call)
    TextView tvCall;//点击打电话
    /**
     * Read in initData from the express extra.
     */
    private RsExpressVO.ExpressList expressList;
    /**
     * Filled once in initData and shared with OnBannerClick, so banner positions index the same
     * URLs.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("快递详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        expressList = (RsExpressVO.ExpressList) getIntent().getSerializableExtra("express");
        // Fallback number: when the entry's phone is null or empty, tvPhone shows this stored
        // MOBILE and tvMobile is not set.
        String userPhone = PrefrenceUtils.getStringUser("MOBILE", this);
        //没有联系电话则显示用户注册电话
        if (expressList.getPHONE() == null || expressList.getPHONE().equals("")) {
            tvPhone.setText(userPhone);
        } else {
            tvMobile.setText(expressList.getPHONE());
            tvPhone.setText(expressList.getPHONE());
        }
        tvTitle.setText(expressList.getSERVICEITEM());
        tvPrice.setText(expressList.getPRICE());
        tvCompany.setText(expressList.getCOMPANY());
        tvAddress.setText(expressList.getADDRESS());
        if (TextUtils.isEmpty(expressList.getIMAGE())) {
            bannerHome.setVisibility(View.GONE);
        } else {
            // For example, IMAGE a.jpg,b.jpg yields two URLs, each made of the image directory
            // prefix plus the name.
            String[] achieves_url = expressList.getIMAGE().split(",");
            for (int i = 0; i < achieves_url.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + achieves_url[i]);
            }
            // The banner turns every 3000 ms with circle indicators and reports taps to
            // OnBannerClick.
            bannerHome.setImageLoader(new GlideBannerLoader()).setDelayTime(3000).setOnBannerListener(this).setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setBannerAnimation(Transformer.Default).start();
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_express_details;
    }

    @OnClick(R.id.tv_call)//打电话
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                //点击拨打电话
                showCallDialog();
                break;

        }
    }

    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Read when the dialog is built, so the number dialed is the one shown, which may be the
        // user's own fallback number.
        final String phone = tvPhone.getText().toString();
        builder.setMessage("确定拨打电话: " + phone);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // 调用系统打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + phone));
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

        builder.show();

    }

    @Override
    public void OnBannerClick(int position) {
        // position is the tapped banner index and becomes the pager's starting image.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }
}
