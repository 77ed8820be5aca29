/*
 * Shows one service listing passed in the intent as a serialized object under "guandao": its
 * title, price, company, address, phone and an image banner. init sets the title and back button,
 * and initData fills the views from the listing and, when an IMAGE value is present, splits it on
 * commas into image URLs for an auto-playing banner. Tapping a banner image opens an image pager
 * at that position, and the call button asks for confirmation before opening the dialer with the
 * listing's phone.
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
import com.ch.changhai.vo.RsGuanDaoList;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GuanDaoDetails extends BaseActivity implements OnBannerListener {

    @Override
    protected int getContentView() {
        return R.layout.activity_guan_dao_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("管道疏通");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The listing must be passed under "guandao"; every later line in this method and the call
        // dialog read from it.
        guanDaoList = (RsGuanDaoList.GuanDaoList) getIntent().getSerializableExtra("guandao");
        String phone = PrefrenceUtils.getStringUser("MOBILE", this);
        // With no listing phone, tvMobile falls back to the user's stored MOBILE value and tvPhone
        // is left as laid out; otherwise both show the listing phone.
        if (guanDaoList.getPHONE() == null || guanDaoList.getPHONE().equals("")) {
            tvMobile.setText(phone);
        } else {
            tvMobile.setText(guanDaoList.getPHONE());
            tvPhone.setText(guanDaoList.getPHONE());
        }
        tvTitle.setText(guanDaoList.getSERVICEITEM());
        tvPrice.setText(guanDaoList.getPRICE());
        tvCompany.setText(guanDaoList.getCOMPANY());
        tvAddress.setText(guanDaoList.getADDRESS());

        if (TextUtils.isEmpty(guanDaoList.getIMAGE())) {
            bannerHome.setVisibility(View.GONE);
        } else {
            // IMAGE is a comma-separated list of file names; for example "a.jpg,b.jpg" yields two
            // URLs under the images path, in the order the banner shows them.
            String[] img = guanDaoList.getIMAGE().split(",");
            for (int i = 0; i < img.length; i++) {
                images.add("http://203.0.113.10:8080/images/" + img[i]);
            }
            // The banner advances every 3000 ms with circle indicators and reports clicks to
            // OnBannerClick.
            bannerHome.setImageLoader(new GlideBannerLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }


    }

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
     * The same list feeds the banner and the image pager, so banner positions index straight into
     * it.
     */
    private List<String> images = new ArrayList<>();
    private RsGuanDaoList.GuanDaoList guanDaoList;

    @OnClick(R.id.tv_call)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                showCallDialog();
                break;
        }
    }

    private void showCallDialog() {
        // No dialog is shown when the listing has no phone, which is also the case where initData
        // leaves tvPhone unset.
        if (TextUtils.isEmpty(guanDaoList.getPHONE())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定拨打电话: " + guanDaoList.getPHONE());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + guanDaoList.getPHONE()));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * banner点击事件
     */
    @Override
    public void OnBannerClick(int position) {
        // The banner position is passed unchanged as the pager's starting index into images.
        ImagePagerActivity.startImagePagerActivity(this, images, position, new ImagePagerActivity.ImageSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
