/*
 * Base screen for the smart-home device lists. onCreate adds a code-built ListView to the shared
 * layout's content frame. Each onResume calls load, which requests the chosen indoor unit's
 * devices. OnResponse refills the list with the devices that shows accepts, and a row tap passes
 * the matching device to open, which picks a screen by type letter. Subclasses change the title,
 * the filter, the request or the tap handling by overriding title, shows, load and open.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSmartControlList;
import com.ch.changhai.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart-home screen opened from the smart-home settings: the chosen indoor unit's devices by area;
 * a device opens its own screen (switch, sensor, scene switch, IR air conditioner).
 */
public class SmartHomeQuYuActivity extends MBaseActivity implements HttpListener {

    /**
     * devices and names stay parallel: row i of the adapter shows names[i] and a tap opens
     * devices[i]. They may only be changed together, as OnResponse does.
     */
    protected final List<SmartControl> devices = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    protected ListView list;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicesb_simple);
        ((TextView) findViewById(R.id.top_tv_name)).setText(title());
        findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is created in code and placed in the shared layout's devicesb_content frame.
        list = new ListView(this);
        list.setId(R.id.lv_device);
        ((FrameLayout) findViewById(R.id.devicesb_content)).addView(list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(devices.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after a device screen closes.
        load();
    }

    /** Asks the server for the chosen indoor unit's devices. */
    protected void load() {
        C2BHttpRequest request = new C2BHttpRequest(this, this);
        String indoorUnitId = PrefrenceUtils.getStringUser("INDOORUNITID", this);
        String time = System.currentTimeMillis() + "";
        // FKEY is derived from the unit id and the same timestamp sent as TIMESTAMP, so the two
        // values must come from one clock reading.
        request.getHttpResponse("http://203.0.113.10:8080/chcloud/appIndoorUnit/getIndoorUnitCell.do?INDOORUNITID="
                + indoorUnitId + "&FKEY=" + request.getKey(indoorUnitId, time) + "&TIMESTAMP=" + time, 1);
    }

    protected int title() {
        return R.string.devicesB_quyu;
    }

    /** Whether this screen lists the device. */
    protected boolean shows(SmartControl device) {
        return true;
    }

    protected static boolean isIR(SmartControl device) {
        // IR devices are types B, C and D; open sends all three to the air-conditioner screen.
        return "B".equals(device.getTYPE()) || "C".equals(device.getTYPE()) || "D".equals(device.getTYPE());
    }

    protected void open(SmartControl device) {
        Intent intent = new Intent();
        // Any type letter other than E, F, G, B, C or D falls through to SwitchActivity. The extra
        // key differs by target screen: "info", "deviceInfo" or "smartControl".
        String type = String.valueOf(device.getTYPE());
        if ("E".equals(type)) {
            intent.setClass(this, SensorThtbActivity.class).putExtra("info", device);
        } else if ("F".equals(type)) {
            intent.setClass(this, SensorWaterActivity.class).putExtra("info", device);
        } else if ("G".equals(type)) {
            intent.setClass(this, SmartSceneSwichControlActivity.class).putExtra("deviceInfo", device);
        } else if (isIR(device)) {
            intent.setClass(this, DeviceKnowAirActivity.class).putExtra("smartControl", device);
        } else {
            intent.setClass(this, SwitchActivity.class).putExtra("info", device);
        }
        startActivity(intent);
    }

    @Override
    public void OnResponse(String response, int requestId) {
        RsSmartControlList rs = response == null ? null : DataPaser.json2Bean(response, RsSmartControlList.class);
        // A failed reply returns before clearing, so the previous list stays on screen.
        if (rs == null || !"101".equals(rs.getCode()) || rs.getData() == null) {
            return;
        }
        devices.clear();
        names.clear();
        for (SmartControl device : rs.getData()) {
            if (shows(device)) {
                devices.add(device);
                // Area "Kitchen" and name "Light" give "Kitchen  Light" (two spaces); a null area
                // gives just "Light".
                names.add((device.getAREANAME() == null ? "" : device.getAREANAME() + "  ") + device.getNAME());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
