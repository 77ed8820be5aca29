/*
 * Shows eight category tiles. Each tap opens a nearby-places search in an external map app.
 * onViewClicked picks a keyword for the tapped tile (transit, bank, hospital, supermarket,
 * parking, hotel, food, cinema), builds an androidamap "arroundpoi" URI, and starts it only if the
 * package com.autonavi.minimap is installed; otherwise it shows a toast. isInstallByread performs
 * that check through the package manager. initData and initEvent do nothing, because the screen
 * loads no data.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

public class CitySericeActivity extends BaseActivity {
    /**
     * Log tag for the launch message in onViewClicked.
     */
    private static final String TAG = "CitySericeActivity";
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.ll_market)
    LinearLayout llMarket;
    @BindView(R.id.ll_park)
    LinearLayout llPark;
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    @BindView(R.id.ll_food)
    LinearLayout llFood;
    @BindView(R.id.ll_movie)
    LinearLayout llMovie;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("城市服务");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_city_serice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.ll_car, R.id.ll_bank, R.id.ll_hospital, R.id.ll_market, R.id.ll_park, R.id.ll_hotel, R.id.ll_food, R.id.ll_movie})
    public void onViewClicked(View view) {
        // Starts empty, but every id listed in @OnClick has a case below, so url is always set
        // before it is parsed.
        String url = "";
        switch (view.getId()) {
            case R.id.ll_car:
                // The cases differ only in the keywords value; sourceApplication and dev stay the
                // same in all eight.
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=公交地铁&dev=0";
                break;
            case R.id.ll_bank:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=银行&dev=0";
                break;
            case R.id.ll_hospital:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=医院&dev=0";
                break;
            case R.id.ll_market:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=超市&dev=0";
                break;
            case R.id.ll_park:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=停车场&dev=0";
                break;
            case R.id.ll_hotel:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=酒店&dev=0";
                break;
            case R.id.ll_food:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=美食&dev=0";
                break;
            case R.id.ll_movie:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=电影&dev=0";
                break;
        }
        try {
            // With flags 0, parseUri treats a URI that is not an intent: URI as the data of an
            // ACTION_VIEW intent.
            Intent intent = Intent.parseUri(url, 0);
            // The package is checked before startActivity, so a missing map app shows a toast
            // instead of failing with no activity to handle the intent.
            if (isInstallByread("com.autonavi.minimap")) {
                startActivity(intent);
                Log.e(TAG, "高德地图客户端已经安装");
            } else {
                Toast.makeText(this, "您还没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Parse or launch errors are only printed, and the user gets no feedback.
            e.printStackTrace();
        }
    }

    // Treats the app as installed if the package manager knows it
    private boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; flags 0 asks for
            // no extra detail, because only the lookup's success matters.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
