/*
 * Shows one appliance-repair service item passed in the intent under "jiadian": its title, price,
 * company, address, phone and a banner of its photos. BaseActivity.onCreate runs init, initData
 * and initEvent in that order, so the views are filled before the call button is wired. The call
 * button reads back whatever number tv_mobile ends up showing and asks for confirmation before
 * opening the dialer. When the item has no phone, tv_mobile falls back to the user's stored
 * mobile.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.GlideBannerLoader;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsJiaDianVO;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 家电维修详情: shows the service item handed on under "jiadian", with a call button.
 */
public class JiadianDetails extends BaseActivity {

    private RsJiaDianVO.JiaDianList item;

    @Override
    protected int getContentView() {
        return R.layout.activity_house_clean_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("家电维修详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        item = (RsJiaDianVO.JiaDianList) getIntent().getSerializableExtra("jiadian");
        TextView tvMobile = (TextView) findViewById(R.id.tv_mobile);
        // tv_phone is filled only when the item has a phone; otherwise it keeps its layout text.
        if (!TextUtils.isEmpty(item.getPHONE())) {
            tvMobile.setText(item.getPHONE());
            ((TextView) findViewById(R.id.tv_phone)).setText(item.getPHONE());
        } else {
            tvMobile.setText(PrefrenceUtils.getStringUser("MOBILE", this));
        }
        ((TextView) findViewById(R.id.tv_title)).setText(item.getSERVICEITEM());
        ((TextView) findViewById(R.id.tv_price)).setText(item.getPRICE());
        ((TextView) findViewById(R.id.tv_company)).setText(item.getCOMPANY());
        ((TextView) findViewById(R.id.tv_address)).setText(item.getADDRESS());
        Banner banner = (Banner) findViewById(R.id.banner_home);
        // A null or empty IMAGE hides the banner instead of starting it with no pages.
        if (TextUtils.isEmpty(item.getIMAGE())) {
            banner.setVisibility(View.GONE);
        } else {
            List<String> images = new ArrayList<>();
            // IMAGE holds comma-separated file names; for example "a.jpg,b.jpg" gives two banner
            // pages, each name appended to the fixed image base.
            for (String img : item.getIMAGE().split(",")) {
                images.add("http://203.0.113.10:8080/images/" + img);
            }
            banner.setImageLoader(new GlideBannerLoader()).setDelayTime(3000).setImages(images)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setBannerAnimation(Transformer.Default).start();
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the view at click time, so it is the item's phone or the
                // fallback set in initData.
                final String phone = ((TextView) findViewById(R.id.tv_mobile)).getText().toString();
                new AlertDialog.Builder(JiadianDetails.this)
                        .setMessage("确定拨打电话: " + phone)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }
}
