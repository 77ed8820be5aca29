/*
 * Handles push-service callbacks. When a notification arrives, checkPush copies the extras' "type"
 * and "body" into fields. Then, depending on the type, it starts ConnectionService and sends the
 * "YZXLOGIIN" broadcast, sends ANNOUNCEMENT, or for type 110 loops the default alarm sound and
 * vibrates until TimeCount stops both. When a notification is opened, the "type" in its JSON
 * extras picks the screen to start, and type 110 silences the alarm instead. The MediaPlayer is
 * static and shared across receiver instances. The type, address and vibrator fields belong to
 * each instance.
 */
package com.ch.changhai.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.ch.changhai.activity.BillList;
import com.ch.changhai.activity.ChargeHubStateActivity;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.activity.MyHouseActivity;
import com.ch.changhai.activity.NoticeList;
import com.ch.changhai.activity.PopupPushActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.face.FaceListActivity;
import com.ch.util.Util;
import com.ch.yzx.service.ConnectionService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {
	public static final String ANNOUNCEMENT = "ANNOUNCEMENT"; // 公告通知
	// 消息接收部分的LOG_TAG
	public static final String REC_TAG = "MyMessageReceiver";

	private Vibrator vibrator;
	private TimeCount time;
	/**
	 * Set by checkPush. It starts at 1 and keeps its last value when a later notification's extras
	 * have no "type" key, so onNotification then acts on the earlier type.
	 */
	private int type = 1;
	/**
	 * Holds the "body" extra, which is copied into Util.dooraddress for type 14.
	 */
	private String address = "";
	/**
	 * Static, so a later alarm push or an open callback on another receiver instance can stop a
	 * player started earlier.
	 */
	static MediaPlayer mp = null;

	private NotificationManagerCompat updateNotificationManager = null;

	@Override
	public void onNotification(Context context, String title, String summary,
			Map<String, String> extraMap) {
		// Must run first, because the branches below read the type and address that checkPush
		// sets.
		checkPush(context, title, summary, extraMap);
		if(type==14){
			startYZX(context);
			Util.dooraddress=address;
		}else if(type==13){
			context.sendBroadcast(new Intent(ANNOUNCEMENT));
			startYZX(context);
		}else if(type == 110){
			vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			// Repeat index 2 makes the vibrator loop from the third entry: it waits 500 ms,
			// vibrates 2000 ms, and repeats until cancel is called. The first wait and vibrate run
			// only once.
			long[] patter = { 500, 2000, 500, 2000 };
			vibrator.vibrate(patter, 2);
			// Stops an alarm still playing from an earlier push so two looping sounds never
			// overlap. MediaPlayer.create can return null, hence the check below.
			if (mp != null) {
				mp.stop();
			}
			mp = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
			if (mp != null) {
				mp.setLooping(true); // 循环
				mp.start();
			}
			// The timer runs 40000 ms in 1000 ms ticks, so the sound and vibration last at most 40
			// seconds.
			time = new TimeCount(40000, 1000);// 构造CountDownTimer对象
			time.start();
		}
		
		Log.e(REC_TAG, "收到推送已处理type=" + type);
	}

	/**
	 * 接受透传消息
	 */
	@Override
	public void onMessage(Context context, CPushMessage cPushMessage) {
		
	}

	/**
	 * 推送通知被删除时调用
	 */
	@Override
	public void onNotificationRemoved(Context context, String messageId) {
		Log.i(REC_TAG, "onNotificationRemoved ： " + messageId);
		
		startYZX(context);
		
	}

	@Override
	protected void onNotificationReceivedInApp(Context context, String title,
			String summary, Map<String, String> extraMap, int openType,
			String openActivity, String openUrl) {
		Log.i(REC_TAG, "onNotificationReceivedInApp ：" + "  : " + title + " : "
				+ summary + "  " + extraMap + " : " + openType + " : "
				+ openActivity + " : " + openUrl);
	}

	@Override
	protected void onNotificationClickedWithNoAction(Context context,
			String title, String summary, String extraMap) {
		Log.i(REC_TAG, "onNotificationClickedWithNoAction ：" + "  : " + title
				+ " : " + summary + " : " + extraMap);
		
		startYZX(context);
	}

	/**
	 * 处理推送的消息
	 */
	private void checkPush(Context context, String title, String summary,
			Map<String, String> extraMap) {
		if (extraMap != null) {
			for (Map.Entry<String, String> entry : extraMap.entrySet()) {
				if (entry.getKey().equals("type")) {
					// Integer.parseInt throws NumberFormatException on a non-numeric value, which
					// ends the callback before any type branch runs.
					type = Integer.parseInt(entry.getValue());
				}
				if (entry.getKey().equals("body")) {
					address = entry.getValue();
				}
				Log.i(REC_TAG, "自定义参数 Key=" + entry.getKey() + " , Value="
						+ entry.getValue());
			}
		} else {// 没有参数
			Log.i(REC_TAG, "收到通知消息为空");
		}
		Log.i(REC_TAG, "收到一条推送通知 ： " + title);
	}

	/**
	 * 通知打开时回调
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送标题
	 * @param summary
	 *            推送内容
	 * @param extraMap
	 *            控制台填写的额外Map
	 */
	@Override
	public void onNotificationOpened(final Context context, String title,
			String summary, String extraMap) {
		PushServiceFactory.getCloudPushService();
		Log.i(REC_TAG, "onNotificationOpened ： " + " : " + title + " : "
				+ summary + " : " + extraMap);

		String openedType = "1";
		try {
			// A null or empty extras string leaves openedType at "1", which matches no branch, so
			// MainActivity opens.
			if (extraMap != null && !extraMap.equals("")) {
				JSONObject json = new JSONObject(extraMap);
				// getString throws JSONException on invalid JSON or a missing "type". The catch
				// only prints the trace, so no screen opens.
				openedType = json.getString("type");
			}
			if (openedType.equals("14")) {
				startYZX(context);
				// Here the door address comes from the summary text, while onNotification takes it
				// from the "body" extra.
				Util.dooraddress=summary;
				Intent intent=new Intent(context,MainActivity.class);
				// CLEAR_TOP brings an existing MainActivity forward and closes the activities
				// above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			} else if (openedType.equals("2")) {
				Intent intent=new Intent(context,MyHouseActivity.class);
				intent.putExtra("index",1);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			} else if (openedType.equals("13")) {
				// When the user's "state" is "1", a dialog offers house verification instead of
				// opening the notice list. A receiver has no window to show it in, so the push
				// screen (PopupPushActivity) is opened with the same type and shows it.
				if(PrefrenceUtils.getStringUser("state",context).equals("1")){
					Intent intent=new Intent(context,PopupPushActivity.class);
					intent.putExtra("type",openedType);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				}else{
					Intent intent=new Intent(context,NoticeList.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				}
				
			} else if (openedType.equals("15")) {
				Intent intent=new Intent(context,BillList.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else if (openedType.equals("31")) {
				Intent intent=new Intent(context,FaceListActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else if (openedType.equals("110")) {
				// Opening the alarm notification silences it before the 40-second TimeCount ends.
				// That timer keeps running and stops them again when it finishes.
				if (mp != null) {
					mp.stop();
				}
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.cancel();
			}else if (openedType.equals("112")) {
				Intent intent=new Intent(context,ChargeHubStateActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}else {
				Intent intent=new Intent(context,MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only onFinish acts: it stops the shared player and cancels the vibrator stored by the
	 * onNotification call that started this timer.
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

		@SuppressLint({ "ResourceAsColor" })
		@Override
		public void onTick(long millisUntilFinished){// 计时过程显示
			
		}
	}

	/**
	 * Called for types 13 and 14, and when a notification is removed or clicked with no action.
	 * Each call starts ConnectionService again and sends the "YZXLOGIIN" broadcast.
	 */
	private void startYZX(Context context) {
		context.startService(new Intent(context , ConnectionService.class));
		context.sendBroadcast(new Intent("YZXLOGIIN"));
	}

}
