/*
 * Runs a walkthrough of three images in a banner the user swipes by hand. A welcome text is shown
 * only on the last page. Tapping that text opens LoginActivity and closes this screen. onCreate
 * fixes portrait orientation, removes the title bar and makes the status bar transparent. It then
 * finds the views, fills the image list and wires the events, in that order, because initEvent
 * uses both the views and the list.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.util.GlideImageLoader;
import com.ch.changhai.util.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class Guide_Activity extends AppCompatActivity {
    private Banner guideBanner;
    private List<Integer> images;
    private TextView tvWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature has to come before setContentView; Android throws if the window's
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide_);
        StatusBarUtil.transparentStatusBar(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvWelcome= (TextView) findViewById(R.id.guideTv);
        guideBanner = (Banner) findViewById(R.id.banner_guide);
    }

    private void initData() {
        images = new ArrayList<>();
        images.add(R.mipmap.guideone);
        images.add(R.mipmap.guidetwo);
        images.add(R.mipmap.guidethree);
    }

    private void initEvent() {
        // finish after starting login, so pressing back from the login screen does not return to
        // the walkthrough.
        tvWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登陆界面
                startActivity(new Intent(Guide_Activity.this,LoginActivity.class));
                finish();
            }
        });
        // The image list must be filled before start; initData runs ahead of initEvent for that
        // reason. Autoplay is off, so pages change only when swiped.
        guideBanner.setImageLoader(new GlideImageLoader())
                .setDelayTime(10000)
                .isAutoPlay(false)
                .setImages(this.images)
                // banner style 1: circle indicator
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .start();
        guideBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // With three images the last index is 2, so the text is visible only while position
               // is 2 and hidden on every other page. It updates on each scroll callback, so it
               // toggles during the drag.
               if (position==images.size()-1){
                    tvWelcome.setVisibility(View.VISIBLE);
                }else {
                tvWelcome.setVisibility(View.GONE);
               }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
