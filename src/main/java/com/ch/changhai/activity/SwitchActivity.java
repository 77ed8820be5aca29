/*
 * Shows one smart device from the "info" extra and turns taps on its open, close and stop controls
 * into "smart.control" broadcasts. onCreate reads the device state and id. Ids 512 and 514 get
 * closure icons and a visible stop button; every other id gets outlet icons. open and close set
 * isOpen, broadcast status 1 or 0 and swap the icon. stop broadcasts status 2 and shows a toast,
 * leaving the icon and isOpen unchanged.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.vo.SmartControl;

//开关控制
public class SwitchActivity extends BaseActivityHX {

	private SmartControl deviceInfo;
	private ImageView iv_switch;

	/**
	 * 1 means open and 0 means closed; it is parsed from DEVICESTATE, so a non-numeric state
	 * throws NumberFormatException in onCreate.
	 */
	private int isOpen = 0;

	private Button bt_stop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_switch_main);
		deviceInfo = (SmartControl) getIntent().getSerializableExtra("info");
		isOpen = Integer.parseInt(deviceInfo.getDEVICESTATE());
		iv_switch = (ImageView) findViewById(R.id.iv_switch);
		bt_stop = (Button) findViewById(R.id.bt_stop);
		// The same id test is repeated in open and close so that the icon family stays consistent
		// with the one chosen here.
		int deviceId = Integer.parseInt(deviceInfo.getDEVICEID());

		if (deviceId == 512 || deviceId == 514)
			bt_stop.setVisibility(View.VISIBLE);
		if (deviceId == 512 || deviceId == 514)
			iv_switch.setImageResource(isOpen == 1 ? R.mipmap.icon_device_closure_open_big : R.mipmap.icon_device_closure_close_big);
		else
			iv_switch.setImageResource(isOpen == 1 ? R.mipmap.icon_device_outlet_normal : R.mipmap.icon_device_outlet_pressed);
		findViewById(R.id.regis_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Public and taking a View, the shape Android expects for an XML onClick handler; it
	 * broadcasts before updating the icon.
	 */
	public void open(View view) {
		isOpen = 1;
		swich(1);
		int deviceId = Integer.parseInt(deviceInfo.getDEVICEID());

		if (deviceId == 512 || deviceId == 514)
			iv_switch.setImageResource(R.mipmap.icon_device_closure_open_big);
		else
			iv_switch.setImageResource(R.mipmap.icon_device_outlet_normal);
	}

	/**
	 * Sends type 2, senceId 0, the device UID and the status as a broadcast; nothing here talks to
	 * the device directly, so the effect depends on receivers of "smart.control".
	 */
	private void swich(int status){
		Intent intent = new Intent();
		intent.setAction("smart.control");
		//监听类型 2 智能开关
		intent.putExtra("type",  2);
		intent.putExtra("senceId", 0);
		intent.putExtra("uid", deviceInfo.getUID());
		intent.putExtra("status", status);
		sendBroadcast(intent);
	}

	public void close(View view) {
		isOpen = 0;
		swich(0);
		System.out.println("close" + isOpen);
		int deviceId = Integer.parseInt(deviceInfo.getDEVICEID());
		if (deviceId == 512 || deviceId == 514)
			iv_switch.setImageResource(R.mipmap.icon_device_closure_close_big);
		else
			iv_switch.setImageResource(R.mipmap.icon_device_outlet_pressed);
	}

	/**
	 * Status 2 is sent without touching isOpen or the icon.
	 */
	public void stop(View view) {
		swich(2);
		Toast.makeText(SwitchActivity.this, "窗帘停止", Toast.LENGTH_SHORT).show();
	}

}
