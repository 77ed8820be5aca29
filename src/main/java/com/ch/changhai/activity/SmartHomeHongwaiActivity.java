package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ch.changhai.R;
import com.ch.changhai.vo.SmartControl;

/**
 * Smart-home screen opened from the smart-home settings: the indoor unit's IR devices; a tap
 * controls one, a long press renames it (IREditActivity).
 */
public class SmartHomeHongwaiActivity extends SmartHomeQuYuActivity {

    /** The IR blaster's device type codes, by the server's type letter (as IREditActivity maps them). */
    private static final int[] CODES = {0x2000002, 0x2000004, 0x2000007};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                SmartControl device = devices.get(position);
                Intent intent = new Intent(SmartHomeHongwaiActivity.this, IREditActivity.class);
                intent.putExtra("UID", device.getUID());
                intent.putExtra("NAME", device.getNAME());
                intent.putExtra("TYPE", CODES["BCD".indexOf(device.getTYPE())]);
                intent.putExtra("CELLID", device.getCELLID());
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    protected int title() {
        return R.string.devicesB_hongwai;
    }

    @Override
    protected boolean shows(SmartControl device) {
        return isIR(device);
    }
}
