/*
 * Handles a tap on a push notification by reading the "type" value from the notice's extra map and
 * choosing what to do. Most types open one screen as a new task with activities above it cleared.
 * Type "13" may first ask the user in a dialog. Type "110" starts a looping alarm sound and
 * vibration that a 40-second timer stops. Type "14" also starts ConnectionService, sends the
 * "YZXLOGIIN" broadcast and keeps the summary in Util.dooraddress before opening MainActivity.
 */
package com.ch.changhai.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ch.changhai.R;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.face.FaceListActivity;
import com.ch.util.Util;
import com.ch.yzx.service.ConnectionService;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity{
	
	private static final String TAG = "PopupPushActivity";
	
	private TimeCount time;
	private Vibrator vibrator;
	
	MediaPlayer mp = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pop);
	}

	@Override
	protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
		PushServiceFactory.getCloudPushService();
		// The default "1" matches no branch, so a notice with no extras or no "type" key opens
		// MainActivity; when the key is present, its value replaces the default.
		String mType = "1";
		if(extraMap!= null){
			for (Map.Entry<String,String> entry : extraMap.entrySet())
			{
				if(entry.getKey().equals("type"))  
				{
					mType = entry.getValue();
				}
				Log.i(TAG, "自定义参数 Key=" + entry.getKey() + " , Value=" + entry.getValue());
			}
		}
		 if(mType.equals("14")){
			 startYZX();
			 Util.dooraddress = summary ;
			 Intent intent=new Intent(this,MainActivity.class);
			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(intent);
		 }else {
			 if(mType.equals("2")){
				 Intent intent=new Intent(this,MyHouseActivity.class);
				 intent.putExtra("index", 1);
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(intent);
			 }else if(mType.equals("13")){
				 // The dialog appears only when the stored user "state" is "1", and its positive
				 // button opens MyHouseActivity; any other state opens NoticeList directly.
				 if(PrefrenceUtils.getStringUser("state", this).equals("1")){
					 AlertDialog.Builder buider = new AlertDialog.Builder(this) ; 
					 buider.setTitle("温馨提示");
					 buider.setMessage("您尚未认证房屋，是否前往认证？") ; 
					 buider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(PopupPushActivity.this,MyHouseActivity.class));
						}
					});
					 buider.setNegativeButton("取消", null);
					 buider.show();
				 }else{
					 Intent intent=new Intent(this,NoticeList.class);
					 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 startActivity(intent);
				 }
			 }else if(mType.equals("15")){
				 Intent intent=new Intent(this,BillList.class);
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(intent);
			 }else if(mType.equals("31")){
				 Intent intent=new Intent(this,FaceListActivity.class);
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(intent);
			 }else if(mType.equals("110")){
				 // The pattern alternates off and on times in milliseconds; with repeat index 2 it
				 // waits 500, vibrates 2000, then loops 500 off and 2000 on until cancelled.
				 vibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
				 long[] patter = {500,2000,500,2000};   //停止 开启 停止 开启
				 vibrator.vibrate(patter,2);           //从下标2处开始循环振动
				 //开始播放音乐
				 mp = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
				 // MediaPlayer.create returns null when no player can be made, and in that case
				 // only the vibration runs.
				 if (mp != null) {
					 mp.setLooping(true);
					 mp.start();
				 }
				 //开启时长计时
				 time = new TimeCount(40000, 1000);// 构造CountDownTimer对象
				 // After 40000 ms onFinish stops the sound and the vibration; the 1000 ms ticks do
				 // nothing.
				 time.start();
			 }else if(mType.equals("112")) {
				Intent intent=new Intent(this,ChargeHubStateActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}else {
				 Intent intent=new Intent(this,MainActivity.class);
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(intent);
			 }
		}
	}
	
	private void startYZX(){
		Intent service = new Intent(this, ConnectionService.class);
		startService(service);
		sendBroadcast(new Intent("YZXLOGIIN"));
	}

	
	/**
	 * An inner class, so it can reach the activity's mp and vibrator; it is created only in the
	 * "110" branch, where the vibrator has just been set, so onFinish can cancel it.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@SuppressLint({ "ResourceAsColor", "NewApi" })
		@Override
		public void onFinish() {// 计时完毕时触发
			if (mp != null) {
				mp.stop();
			}
			vibrator.cancel();
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

}
