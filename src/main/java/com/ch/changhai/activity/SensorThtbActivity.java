/*
 * Shows the name, temperature, humidity and battery values of the SmartControl passed in the
 * launching intent under "info", and closes when the back control is tapped.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.vo.SmartControl;

public class SensorThtbActivity extends BaseActivityHX {
    private TextView tv_name;
    private TextView tv_temperature;
    private TextView tv_humidity;
    private TextView tv_electricity;
    private SmartControl deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sensor_thtb_main);
        // The cast assumes the "info" extra holds a SmartControl, and initView calls its getters
        // directly, so the intent must carry a non-null "info".
        deviceInfo = (SmartControl) getIntent().getSerializableExtra("info");
        initView();
    }

    private void initView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_electricity = (TextView) findViewById(R.id.tv_electricity);
        tv_temperature = (TextView) findViewById(R.id.tv_temperature);
        tv_humidity = (TextView) findViewById(R.id.tv_humidity);
        tv_name.setText(deviceInfo.getDEVICENAME());
        // Each reading is a fixed label prefix joined to the getter's value, and string
        // concatenation shows a null value as "null".
        tv_temperature.setText("温度:"+deviceInfo.getTEP());
        tv_humidity.setText("湿度:"+deviceInfo.getHUMIDITY());
        tv_electricity.setText("电量:"+deviceInfo.getBATTERY());
        findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
