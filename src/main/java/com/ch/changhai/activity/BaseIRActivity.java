/*
 * Base screen for learning and saving infrared remote keys. It sends commands as "smart.control"
 * broadcasts and waits for replies on UPDATE_STATE. work sends a learn command for the current
 * typeIndex and mKey and shows a 20-second countdown dialog, which a timer dismisses. save asks
 * for a remote name and broadcasts a save command; work1 then starts a 10-second timer that, if it
 * expires, posts to the handler, which shows a failure toast. A reply on UPDATE_STATE cancels that
 * timer and closes the loading dialog, and it finishes the screen when the reply's type is "1".
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivityHX;
import com.ch.changhai.base.MyActivityManager;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.modle.KeyModelDetail;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.CountDownTimerDialog1;
import com.ch.changhai.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ResourceAsColor", "NewApi"})
public class BaseIRActivity extends BaseActivityHX implements View.OnClickListener,HttpListener {
	// A reply broadcast must carry this action for the receiver registered in onCreate to see it.
	public static String UPDATE_STATE = "UPDATE_MAIN_BASEIRACTIVITY_STATE";
	protected int typeIndex;
	protected int mKey;
	protected String mKeyName;
	private CountDownTimerDialog1 mAlertDialog;
	// Static, so every instance of this class and its subclasses shares it; onDestroy in any one
	// of them empties it.
	public static Map<String,KeyModelDetail> keyModelDetails = new HashMap<String,KeyModelDetail>();
	private Timer mTimer;
	private Timer mTimer1;
	private SharedPreferences sp;
	public C2BHttpRequest c2BHttpRequest;

	// Timer.cancel stops the timer thread, but the field keeps the old timer; the next work1 call
	// creates a new one.
	protected void cancelTimer1(){
		if (mTimer1 != null) {
			mTimer1.cancel();
		}
	}

	protected void work1(){
		mTimer1 = new Timer();
		mTimer1.schedule(new TimerTask() {
			public void run() {
				// Runs on the timer thread, so it hands off to the main-thread handler to touch
				// the UI.
				handler.sendEmptyMessage(1);
			}
		}, 10000);
		Util.showLoadDialog(this, "操作中，请等待");
	}

	Handler handler = new Handler(){
		// The only message sent here is the timeout from work1, so any message is treated as a
		// timeout failure.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ToastUtil.showMessage(BaseIRActivity.this,  "操作失败，请检查设备是否在线");
			cancelTimer1();
			Util.dismissLoadDialog();
		};
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String type = intent.getStringExtra("type");
			cancelTimer1();
			Util.dismissLoadDialog();
			// A type of "1" confirms the save and closes the screen; any other value keeps the
			// screen open.
			if (type.equals("1")){
				ToastUtil.showMessage(getApplicationContext(),  "保存成功");
				finish();
			}else{
				ToastUtil.showMessage(getApplicationContext(),  "操作失败，请检测红外转发器");
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		cancelTimer();
		cancelTimer1();
		handler.removeCallbacksAndMessages(null);
		// Because the map is static, this also clears the key details seen by any other open
		// instance.
		keyModelDetails.clear();
	}

	protected void dismissDialog() {
		mAlertDialog.dismiss();
	}

	protected void cancelTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	protected void work() {
		Intent intent = new Intent("smart.control");
		// An extra type of 6 is the learn command; the learn number and key number are sent as
		// strings.
		intent.putExtra("type", 6);
		intent.putExtra("irType", typeIndex + "");// 学习号
		intent.putExtra("currentCellid",SmartHomeHongwaiChildActivity.currentCellid);
		intent.putExtra("mKey", mKey+"");// 按键号
		intent.putExtra("mKeyName", mKeyName);
		 sendBroadcast(intent);
		workTime();
	}

	// The dialog and the timer both use 20000 ms, which matches the countdown length given to the
	// dialog in onCreate.
	private void workTime() {
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			public void run() {
				dismissDialog();
			}
		}, 20000L);
		mAlertDialog.show();
	}

	// A key with stored details gets the button style. Every key gets this activity as its click
	// listener, whether learned or not.
	protected void setKeyIsUse(TextView keyName, KeyModelDetail keyModelDetail) {
		if (keyModelDetail != null) {
			keyName.setBackgroundResource(R.drawable.button_style);
		}
		keyName.setOnClickListener(this);
	}

	protected void save(final String type) {
		final EditText et = new EditText(this);
		et.setHint("请输入遥控器名称");
		new AlertDialog.Builder(this)
				.setTitle("遥控器名称").setView(et)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = et.getText().toString();
						// An empty name only shows a toast, and the dialog still closes because
						// this is the positive button.
						if(name.equals("")){
							Toast.makeText(getApplicationContext(),
									"遥控器名称不能为空！" + name, Toast.LENGTH_LONG)
									.show();
						}else{
							Intent intent = new Intent("smart.control");
							// An extra type of 11 is the command sent when saving a named remote.
							intent.putExtra("type", 11);
							intent.putExtra("uid", "");
							intent.putExtra("status", 0);
							intent.putExtra("currentCellid",SmartHomeHongwaiChildActivity.currentCellid);
							intent.putExtra("remoteName", ""+name);// 遥控器名
							intent.putExtra("remoteType", ""+type);// 遥控器类型
							sendBroadcast(intent);

							// Starts the reply timeout only after the broadcast has been sent.
							work1();
						}
					}
				}).setNegativeButton("取消", null).show();

	}


	@SuppressLint({"InlinedApi", "NewApi"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c2BHttpRequest = new C2BHttpRequest(this,this);
		MyActivityManager.getInstance().addActivity(this);
		// The countdown dialog is built once here, so dismissDialog and workTime depend on
		// onCreate having run first.
		mAlertDialog = new CountDownTimerDialog1();
		mAlertDialog.createAlertDialog(this, "请将被学遥控器发射头贴近对准接收器发射头，距离约3CM，并长按被学习的按键1到2S", 20000L, 1000L);
		IntentFilter filter = new IntentFilter();
		filter.addAction(UPDATE_STATE);
		registerReceiver(receiver, filter);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void OnResponse(String response, int requestCode) {

	}
}
