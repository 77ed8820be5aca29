/*
 * Shows a grid of eight place-category tiles and, when one is tapped, opens a map app's nearby
 * search for that category. onCreateView inflates and binds the layout and stores the activity as
 * the context used later; onDestroyView releases the binding. A tap builds a URI for the chosen
 * keyword, then asks the package manager whether the map app is installed, and either starts it or
 * shows a short toast.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;


/**
 * 城市
 */
public class CityFragment extends Fragment {
    private static final String TAG="CityFragment";
    @BindView(R.id.ll_food)
    LinearLayout llFood;
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.ll_market)
    LinearLayout llMarket;
    @BindView(R.id.ll_movie)
    LinearLayout llMovie;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_park)
    LinearLayout llPark;
    private View mView;
    /**
     * Returned by the bind call in onCreateView and released in onDestroyView, so the bound tile
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Set in onCreateView. The click handler and the install check read it, and clicks can only
     * arrive after binding, when it is already set.
     */
    Context  mContext;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_city,container,false);
        unbinder = ButterKnife.bind(this,mView);
        mContext = getActivity();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * All eight tiles share this handler. Each case sets a map-app URI for a nearby search with a
     * fixed keyword. An id not listed leaves url empty.
     */
    @OnClick({R.id.ll_food, R.id.ll_hotel, R.id.ll_bank, R.id.ll_hospital, R.id.ll_market, R.id.ll_movie, R.id.ll_car, R.id.ll_park})
    public void onViewClicked(View view) {
        String url = "";
        switch (view.getId()) {
            case R.id.ll_food:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=美食&dev=0";
                break;
            case R.id.ll_hotel:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=酒店&dev=0";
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
            case R.id.ll_movie:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=电影&dev=0";
                break;
            case R.id.ll_car:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=公交地铁&dev=0";
                break;
            case R.id.ll_park:
                url = "androidamap://arroundpoi?sourceApplication=softname&keywords=停车场&dev=0";
                break;
        }
        // Parsing happens before the install check, so a malformed URI lands in the catch and
        // neither starts the app nor shows the toast.
        try {
            Intent intent = Intent.parseUri(url, 0);
            if (isInstallByread("com.autonavi.minimap")) {
                // Any exception from starting the activity is caught below and only printed, so a
                // failed launch does not crash the fragment.
                startActivity(intent);
                Log.e(TAG,"高德地图客户端已经安装");
            } else {
                Toast.makeText(mContext, "您还没有安装高德地图客户端", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reports the package as present when the package manager knows it.
     */
    private boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is how absence is detected. The returned info itself is unused.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
