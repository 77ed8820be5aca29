package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ch.changhai.R;

/**
 * Smart home control, opened from the home menu once an indoor unit is chosen: the unit's devices,
 * each opening its own control, listed again when the indoor unit reports a device state.
 */
public class SmartHomeControlActivity extends SmartHomeQuYuActivity {
    /** Broadcast when the indoor unit reports a device state. */
    public static String UPDATE_STATE = "UPDATE_SMARTHOMECONTROLACTIVITY_STATE";

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(stateReceiver, new IntentFilter(UPDATE_STATE));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    @Override
    protected int title() {
        return R.string.devicesB_control;
    }
}
