/*
 * Shows one lock-service item passed from the list screen: its text fields, an optional image
 * banner and a call button. initData reads the item from the "openlock" extra, fills the text
 * views, builds image URLs from the comma-separated IMAGE field and starts the banner. A tap on
 * tv_call opens a confirm dialog that dials the number shown in tvMobile, and a banner tap opens
 * the image pager at the tapped picture.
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
import com.ch.changhai.vo.RsOpenLockVO;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class OpenLockDetails extends BaseActivity implements OnBannerListener {

    /**
     * Set in initData from the Intent; initData expects the extra to be present.
     */
    private RsOpenLockVO.OpenLockList openLockList;

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call)
    TextView tvCall;
    /**
     * Image URLs in banner order; OnBannerClick passes this same list, so a banner position
     * indexes it directly.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("开锁换锁");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        openLockList = (RsOpenLockVO.OpenLockList) getIntent().getSerializableExtra("openlock");

        // Fallback: when PHONE is null or empty, tvMobile shows the user's stored MOBILE and
        // tvPhone is left unset.
        String phone = PrefrenceUtils.getStringUser("MOBILE", OpenLockDetails.this);
        if (openLockList.getPHONE() != null && !openLockList.getPHONE().equals("")) {
            tvMobile.setText(openLockList.getPHONE());
            tvPhone.setText(openLockList.getPHONE());
        } else {
            tvMobile.setText(phone);
        }
        tvTitle.setText(openLockList.getSERVICEITEM());
        tvPrice.setText(openLockList.getPRICE());
        tvCompany.setText(openLockList.getCOMPANY());
        tvAddress.setText(openLockList.getADDRESS());
        // IMAGE holds comma-separated names: "a.jpg,b.jpg" yields two URLs under the images path,
        // in that order; a null or empty IMAGE hides the banner instead.
        if (TextUtils.isEmpty(openLockList.getIMAGE())) {
            bannerHome.setVisibility(View.GONE);
        } else {
            String[] strings = openLockList.getIMAGE().split(",");
            for (int i = 0; i < strings.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + strings[i]);
            }
            // Autoplays every 3000 ms with circle indicators, and this activity receives the
            // banner clicks.
            bannerHome.setImageLoader(new GlideBannerLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_lock_details;
    }

    @OnClick(R.id.tv_call)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }


    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reads the displayed text, so it dials either the item's phone or the stored user mobile,
        // whichever initData chose.
        final String number = tvMobile.getText().toString();
        builder.setMessage("确定拨打电话: " + number);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + number));
                        startActivity(intent);
                    }
                });
        // An empty listener: the dialog simply closes.
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // The pager opens at the tapped position, with both image dimensions set to wrap content.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
