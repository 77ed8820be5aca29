/*
 * Menu screen that sends each tapped entry to a smart-home screen, opening some with openActivity
 * and others with setClass, and closes on the back button. The zhangdan view gets a listener but
 * has no case in onClick, so a tap on it reaches default and does nothing.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ch.changhai.R;

public class SmartSetActivity extends MBaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView; called
		// afterwards, it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smart_set);
		initView();
	}
	private void initView() {
		findViewById(R.id.tongzhi).setOnClickListener(this);
		findViewById(R.id.weixiu).setOnClickListener(this);
		findViewById(R.id.tusu).setOnClickListener(this);
		findViewById(R.id.zhangdan).setOnClickListener(this);
		findViewById(R.id.lianxi).setOnClickListener(this);
		findViewById(R.id.regis_back).setOnClickListener(this);
		findViewById(R.id.hongwai).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tongzhi:
			openActivity(SmartHomeQuYuActivity.class);
			break;
		case R.id.weixiu:
			setClass(this, SmartHomeChangjingActivity.class);
			break;
		case R.id.lianxi:
			setClass(this, SmartHomeChangjingSetActivity.class);
			break;
		case R.id.tusu:
			setClass(this, SmartLinkageMainActivity.class);
			break;
		case R.id.regis_back:
			finish();
			break;
		case R.id.hongwai:
			openActivity(SmartHomeHongwaiActivity.class);
			break;
		default:
			break;
		}
	}
}
