/*
 * Runs in the background to bridge an instant-messaging channel and the app's screens. onCreate
 * builds a Handler for toasts, registers MessageReceiver for local broadcasts and installs an IM
 * listener. A single incoming text message is split on "|" and dispatched by its first field,
 * either to an app broadcast or to an alarm notification. A SMART_CONTROL broadcast goes the other
 * way: its extras are joined into a pipe string and sent as IM text to a target taken from the
 * stored MAC. Send results return through the listener as handler codes 7 or 8, and onDestroy asks
 * for a restart before unregistering the receiver.
 */
package com.ch.changhai.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.activity.BaseIRActivity;
import com.ch.changhai.activity.DeviceKnowTVActivity;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.activity.SmartHomeActivity;
import com.ch.changhai.activity.SmartHomeControlActivity;
import com.ch.changhai.activity.SmartQingjingAdd;
import com.ch.changhai.activity.StepStudyTVActivity;
import com.ch.changhai.activity.StepStudyTestActivity;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.fragment.SmartHomeGlobalFragment;
import com.ch.changhai.fragment.SmartHomeSceneFragment;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.NotificationUtil;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.yzx.service.ConnectionService;
import com.yzxIM.data.MSGTYPE;
import com.yzxIM.data.db.ChatMessage;
import com.yzxIM.data.db.SingleChat;
import com.yzxIM.listener.MessageListener;

import java.util.List;

public class MainService extends Service {
	/**
	 * Created in initHandler before the IM listener is installed, because onSendMsgRespone posts
	 * codes 7 and 8 to it.
	 */
	protected Handler  handler = null;
	AlarmManager mAlarmManager = null;
	PendingIntent mPendingIntent = null;
	public static String info;
	public static String fromNo;
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String KEY_TITLE = "title";
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String SMART_CONTROL = "smart.control";// 廣播名稱
	public static final String NOTIFICATIONMANAGER_CANCEL = "notificationManager.cancel";
	public static final String CALL = "CLL_REGISTER";// 廣播名稱
	/**
	 * Registered in initJPush and unregistered in onDestroy, which checks it for null first.
	 */
	private MessageReceiver mMessageReceiver;
	private NotificationManager manager;
	private Vibrator vibrator;

	private NotificationManagerCompat  updateNotificationManager =null;   
	private  Notification updateNotification = null;
	private Intent updateIntent = null;
	private PendingIntent updatePendingIntent = null;
	C2BHttpRequest  c2BHttpRequest = null;
	private String token = null;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Order matters: the handler must exist before ongetMessageYZX installs a listener whose
		// send callback uses it.
		initHandler();
		initJPush();// 推送初始化
		ongetMessageYZX();
	}
	/**
	 * Also run again when a CALL broadcast arrives, so the listener is set on the IM manager once
	 * more.
	 */
	protected void ongetMessageYZX() {
		App.getImManager().setSendMsgListener(new MessageListener() {
			@Override
			@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
			public void onReceiveMessage(List<ChatMessage> messageList) {
				// Only batches of exactly one message are handled; larger batches are dropped.
				if (messageList.size() == 1) {
					// With size 1 this loop runs once, for i = 0.
					for (int i = messageList.size() - 1; i <= messageList.size() - 1; i++) {
						ChatMessage message = messageList.get(i);
						if (message.getMsgType() == MSGTYPE.MSG_DATA_TEXT) {
							String content = message.getContent();
							Log.i("收到文字消息:", content + "");
							// The -1 limit keeps trailing empty fields, so "12|a|" gives
							// ["12","a",""] and fields[2] exists as an empty string. Each case
							// expects at least as many fields as it reads.
							String[] fields = content.split("\\|", -1);
							String flag = fields[0];
							Intent intent = new Intent();
							// Unknown flags match no case and send nothing.
							switch (flag) {
							case "1":

								String uid = fields[1];
								String state = fields[2];
								String info = fields[3];
								// The uid becomes the notification title and the state its text.
								sendNotication(uid, state);
								break;
							case "2":
								// Field order is state then uid, the reverse of flag "1".
								String updateState = fields[1];
								String updateUid = fields[2];
								intent.setAction("UPDATE_STATE");
								intent.putExtra("state", updateState);
								intent.putExtra("uid", updateUid);
								sendBroadcast(intent);
								break;
							case "3":
								String sceneName = fields[1];
								intent.setAction(SmartHomeSceneFragment.UPDATE_STATE);
								intent.putExtra("name", sceneName);
								sendBroadcast(intent);
								break;
							case "4":
								intent.setAction(SmartQingjingAdd.UPDATE_STATE);
								sendBroadcast(intent);
								break;
							// Sends the same broadcast as flag "3".
							case "5":
								String name = fields[1];
								intent.setAction(SmartHomeSceneFragment.UPDATE_STATE);
								intent.putExtra("name", name);
								sendBroadcast(intent);
								break;
							case "6":
								intent.setAction(SmartHomeControlActivity.UPDATE_STATE);
								sendBroadcast(intent);
								break;
							case "7":
								String mKey = fields[1];
								String mKeyName = fields[2];
								intent.setAction(StepStudyTVActivity.UPDATE_STATE);
								intent.putExtra("mKey", mKey);
								intent.putExtra("mKeyName", mKeyName);
								sendBroadcast(intent);
								break;
							// Flags "8" and "9" share one action and differ only in type: 1 or 2.
							case "8":
								intent.setAction(StepStudyTestActivity.UPDATE_STATE);
								intent.putExtra("type",1);
								sendBroadcast(intent);
								break;
							case "9":
								intent.setAction(StepStudyTestActivity.UPDATE_STATE);
								intent.putExtra("type",2);
								sendBroadcast(intent);
								break;
							case "10":
								String studyState = fields[1];
								intent.setAction(StepStudyTestActivity.UPDATE_STATE);
								intent.putExtra("state",studyState);
								sendBroadcast(intent);
								break;
							case "11":
								// Two broadcasts go out: one to the global fragment with no
								// extras, and one carrying uid and state for the child screen.
								String childUid = fields[1];
								String childState = fields[2];
								intent.setAction(SmartHomeGlobalFragment.SMARTHOMEGLOBALFRAGMENT_STATE);
								sendBroadcast(intent);
								Intent childIntent = new Intent();
								childIntent.setAction("SMARTHOMEGLOBALCHILDACTIVITY_STATE");
								childIntent.putExtra("uid", childUid);
								childIntent.putExtra("state", childState);
								sendBroadcast(childIntent);
								break;
							case "12":
								intent.setAction(DeviceKnowTVActivity.UPDATE_STATE);
								intent.putExtra("type",fields[1]);
								String knowContent = fields[2];
								// An empty third field is left out, so a receiver reading
								// "content" gets null instead of "".
								if(!TextUtils.isEmpty(knowContent)){
									intent.putExtra("content",knowContent);
								}
								sendBroadcast(intent);
								break;
							case "13":
								intent.setAction(BaseIRActivity.UPDATE_STATE);
								intent.putExtra("type",fields[1]);
								sendBroadcast(intent);
								break;
							}
						}
					}
				}
			}

			@Override
			public void onSendMsgRespone(ChatMessage messageList) {
				// Send status 2 shows the success toast (code 7); any other status shows the
				// failure toast (code 8).
				if (messageList.getSendStatus() == 2) {
					handler.sendEmptyMessage(7);
				} else {
					handler.sendEmptyMessage(8);
				}
			}

			@Override
			public void onDownloadAttachedProgress(String taskId, String path, int status, int progress) {

			}
		});
	}

	private void initJPush() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority only affects ordered broadcasts.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		filter.addAction(SMART_CONTROL);
		filter.addAction(NOTIFICATIONMANAGER_CANCEL);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(CALL);
		filter.addAction("JPush");
		filter.addAction("call");
		// From Android 13 on, a runtime receiver must state whether it is exported; NOT_EXPORTED
		// limits it to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mMessageReceiver, filter);
		}
		if (PrefrenceUtils.getStringUser("userId", getApplicationContext()).equals("0")) {
			return;
		}
	}
	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// CONNECTIVITY_ACTION, "JPush" and "call" are registered but have no case here, so
			// they are ignored.
			switch (intent.getAction()) {
			case MESSAGE_RECEIVED_ACTION:
				String message = intent.getStringExtra(KEY_MESSAGE);
				StringBuilder showMsg = new StringBuilder();
				// The toast reads "message : " followed by the text and a newline.
				showMsg.append(KEY_MESSAGE + " : " + message + "\n");
				ToastUtil.showMessage(getApplicationContext(), showMsg.toString() + "");
				break;
			case CALL:
				ongetMessageYZX();
				break;
			case SMART_CONTROL:
				// Missing extras default to 0 for ints and null for strings.
				int type = intent.getIntExtra("type", 0);
				String senceName =  intent.getStringExtra("senceName");
				String uid =  intent.getStringExtra("uid");
				int status =intent.getIntExtra("status", 0);
				String CELLSTR = intent.getStringExtra("CELLSTR");
				String NAME = intent.getStringExtra("NAME");
				String irType = intent.getStringExtra("irType");
				String mKey = intent.getStringExtra("mKey");
				String addSenceObj = intent.getStringExtra("addSenceObj");
				String currentCellid = intent.getStringExtra("currentCellid");
				String mKeyName = intent.getStringExtra("mKeyName");
				String remoteName = intent.getStringExtra("remoteName");
				String remoteType = intent.getStringExtra("remoteType");
				ChatMessage sigleChat = new SingleChat();
				// Colons are removed from the stored MAC, so "AA:BB:CC" becomes "AABBCC".
				sigleChat.setTargetId(PrefrenceUtils.getStringUser("MAC", getApplicationContext()).replaceAll(":", ""));
				sigleChat.setMsgType(MSGTYPE.MSG_DATA_TEXT);
				// Thirteen fields in fixed order; the receiving side reads them by position. A
				// null string shows up as the literal "null": type 1 with nothing else set gives
				// "1|null|null|0|null|…".
				sigleChat.setContent(type+"|"+senceName+"|"+uid+"|"+status+"|"+CELLSTR+"|"+NAME+"|"+irType+"|"+mKey+"|"+addSenceObj+"|"+currentCellid+"|"+
						mKeyName+"|"+remoteName+"|"+remoteType
						);
				sigleChat.setFromMyself(true);
				App.getImManager().sendmessage(sigleChat );
				break;
			case NOTIFICATIONMANAGER_CANCEL:
				cancelNotify();
				break;
			}
		}
	}
	protected void initHandler() {
		// A no-argument Handler uses the looper of the thread that creates it; onCreate runs on
		// the main thread, so toasts are shown there.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// For code 1, arg1 carries a status: 200 means success, 404 means the indoor
					// host does not exist, and any other value means it is offline.
					switch (msg.arg1) {
					case 200:
						ToastUtil.showMessage(getApplicationContext(), "操作成功...");
						break;

					case 404:
						ToastUtil.showMessage(getApplicationContext(), "操作失败，室内主机不存在");
						break;
					default:
						ToastUtil.showMessage(getApplicationContext(), "操作失败，室内主机不在线，请检查网络或重启室内主机");
					}
					break;
				case 4:
					Toast.makeText(getApplicationContext(), "您的帐号在异地登录，请及时更改密码！", Toast.LENGTH_LONG)
							.show();
					break;
				case 7:
					Toast.makeText(getApplicationContext(), "消息发送成功", Toast.LENGTH_SHORT).show();
					break;
				case 8:
					Toast.makeText(getApplicationContext(), "消息发送失败", Toast.LENGTH_SHORT).show();
					break;
				case 106:
					Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_LONG).show();
					break;
				}
			}
		};
	}

	/**
	 * Clears every notification this app has posted, including the alarm from sendNotication.
	 */
	public void cancelNotify() {
		if (manager != null) {
			manager.cancelAll();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Below Android O, ConnectionService and this service are both restarted right away. From
		// O on, a start is only tried while the app is in the foreground; otherwise
		// MainActivity.willStartService is set instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			startService(new Intent(this, ConnectionService.class));
			Intent intent = new Intent(getApplicationContext(), MainService.class);
			startService(intent);
		} else {
			if(!Util.isAppInBackground(this)){
				Intent intent = new Intent(getApplicationContext(), MainService.class);
				startService(intent);
			}else{
				MainActivity.willStartService = true;
			}
		}
		if (mMessageReceiver != null) {
			// Runs after the restart request; the receiver belongs to this instance.
			unregisterReceiver(mMessageReceiver);// 注销推送广播
		}
	}
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	private void sendNotication(String uid, String state) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
		updateNotificationManager = NotificationManagerCompat.from(getApplicationContext());
		// A fixed id means each new alarm replaces the previous one instead of stacking.
		int notifyId = 1;
		Intent intent;//点击跳转到指定APP
		intent = new Intent(getApplicationContext(), SmartHomeActivity.class);
		// FLAG_CANCEL_CURRENT with request code 100 replaces any earlier PendingIntent, so a tap
		// opens SmartHomeActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		// The channel id comes from NotificationUtil.createHighChannel.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationUtil.createHighChannel(getApplicationContext()));
		// Sound and vibration use system defaults, and the notification is removed once tapped.
		// Private visibility hides its content on a secure lock screen.
		builder.setContentTitle(uid).setContentText(state).setTicker("您收到新的报警记录").setSmallIcon(R.mipmap.logo).
		setLargeIcon(bitmap).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).
		setAutoCancel(true).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_HIGH).
		setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setContentIntent(pendingIntent);
		updateNotification = builder.build();
		updateNotificationManager.notify(notifyId, updateNotification);
	}
}
