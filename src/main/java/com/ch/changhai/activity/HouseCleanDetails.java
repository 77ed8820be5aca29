/*
 * Shows one cleaning service passed in from the list screen. initData reads the row from the
 * "houseclean" extra and fills the text fields. When IMAGE is set, it builds full image URLs into
 * images and starts the banner, and a banner tap opens those same URLs in ImagePagerActivity at
 * the tapped position. The call button asks for confirmation and then opens the dialer with the
 * row's phone number.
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
import com.ch.changhai.vo.RsHouseCleanList;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 家政详情
 */
public class HouseCleanDetails extends BaseActivity implements OnBannerListener {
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
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Filled by initData and shared with OnBannerClick, so banner positions line up with this
     * list.
     */
    private List<String> images = new ArrayList<>();

    private RsHouseCleanList.HouseCleanList houseCleanList;

    @Override
    protected int getContentView() {
        return R.layout.activity_house_clean_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("家政详情");

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Precondition: the activity is started with a "houseclean" extra. Without one,
        // houseCleanList is null and the next lines throw.
        houseCleanList = (RsHouseCleanList.HouseCleanList) getIntent().
                getSerializableExtra("houseclean");
        String user = PrefrenceUtils.getStringUser("MOBILE", HouseCleanDetails.this);

        // With a phone on the record, both text views show it. Otherwise tvMobile falls back to
        // the stored MOBILE user preference and tvPhone keeps its layout text.
        if (houseCleanList.getPHONE() != null && !houseCleanList.getPHONE().equals("")) {
            tvMobile.setText(houseCleanList.getPHONE());
            tvPhone.setText(houseCleanList.getPHONE());
        } else {
            tvMobile.setText(user);
        }

        tvTitle.setText(houseCleanList.getSERVICEITEM());
        tvPrice.setText(houseCleanList.getPRICE());
        tvCompany.setText(houseCleanList.getCOMPANY());
        tvAddress.setText(houseCleanList.getADDRESS());

        if (TextUtils.isEmpty(houseCleanList.getIMAGE())) {
            bannerHome.setVisibility(View.GONE);
        } else {
            // IMAGE is a comma-separated list of file names, each prefixed with the server image
            // path. For example, "a.jpg,b.jpg" yields two URLs and a two-page banner.
            String[] imgs = houseCleanList.getIMAGE().split(",");
            for (int i = 0; i < imgs.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + imgs[i]);
            }
            // Pages advance every 3000 ms, and taps are reported to this activity's OnBannerClick.
            bannerHome.setImageLoader(new GlideBannerLoader())
                    .setDelayTime(3000) // 设置轮播时间
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)//设置指示器样式
                    .setBannerAnimation(Transformer.Default)//设置轮播样式
                    .start();   // 开始轮播
        }

    }

    @Override
    protected void initEvent() {

    }




    @OnClick({R.id.tv_call})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_call) {
            showCallDialog();
        }
    }

    private void showCallDialog(){
        // Without a phone number, the tap does nothing and no dialog appears.
        if (TextUtils.isEmpty(houseCleanList.getPHONE())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(HouseCleanDetails.this);
        builder.setMessage("确定拨打电话: "+houseCleanList.getPHONE());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + houseCleanList.getPHONE()));
                startActivity(intent);
            }
        });
        // The cancel handler is empty, so the dialog simply closes.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void OnBannerClick(int position) {
        // Hands over the full URL list and the tapped index, with both image dimensions set to
        // WRAP_CONTENT.
        ImagePagerActivity.startImagePagerActivity(this, images, position,
                new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
