/*
 * Shows a toast saying the account was signed in on another device, runs Util.exit on a background
 * thread, then posts to the main looper to close every tracked activity and open LoginActivity.
 */
package com.ch.changhai.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ch.changhai.activity.LoginActivity;
import com.ch.changhai.base.MyActivityManager;
import com.ch.changhai.util.Util;

public class LoginBackReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		Toast.makeText(context, "该账号已在其他设备登录，请重新登录！", Toast.LENGTH_SHORT).show();
		new Thread() {
			public void run() {//在后台操作
				
				Util.exit(context);

				new Handler(Looper.getMainLooper()).post(new Runnable() {
					
					@Override
					public void run() {//在前台执行
						MyActivityManager.killAllActivity();
						Intent intent = new Intent(context,
								LoginActivity.class);
						// A receiver's context is not an activity, so starting an activity from it
						// needs FLAG_ACTIVITY_NEW_TASK.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			};
		}.start();
	}
	
	

}
