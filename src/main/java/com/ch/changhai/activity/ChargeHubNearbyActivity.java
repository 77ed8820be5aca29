/*
 * Shows an AMap MapView. The activity forwards its create, resume, pause and destroy calls to the
 * map, which the map view needs in order to draw and to free its resources.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 附近充电桩: the map around the user, from the charging page.
 */
public class ChargeHubNearbyActivity extends BaseActivity {
    @BindView(R.id.map)
    MapView map;

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub_nearby;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("附近充电桩");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This call must follow ButterKnife.bind, since map is null until then; the saved state
        // lets the map restore itself.
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call reaches the map after the activity's own.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }
}
