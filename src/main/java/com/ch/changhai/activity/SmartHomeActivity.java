package com.ch.changhai.activity;

import com.ch.changhai.R;

/**
 * Smart home, opened by the main service's alarm notification ("您收到新的报警记录", titled with the
 * reporting device's UID): the chosen indoor unit's devices, each opening its own control (a sensor
 * its alarm records).
 */
public class SmartHomeActivity extends SmartHomeQuYuActivity {

    @Override
    protected int title() {
        return R.string.devicesB_smarthome;
    }
}
