/*
 * Shows an AMap MapView under a title bar whose left button closes the screen, and forwards the
 * activity's create, resume, pause and destroy steps to the map view.
 */
package com.ch.changhai.activity;

import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 位置: shows the map (care for the elderly: where the person is).
 */
public class PositionPersonActivity extends BaseActivity {
    @BindView(R.id.map)
    MapView map;

    @Override
    protected int getContentView() {
        return R.layout.activity_position_person;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("位置");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The map view needs the saved state passed on here; this must come after
        // ButterKnife.bind, which is what assigns map.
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
        // Forwarding destroy lets the map view release what it holds.
        map.onDestroy();
    }
}
