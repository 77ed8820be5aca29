/*
 * A non-cancelable alert dialog that shows a message and a whole-second counter counting down to
 * zero. createAlertDialog must be called before show, or show skips the dialog but still starts
 * counting. show resets the counter and posts the first tick. Each tick reposts itself until zero,
 * and dismiss removes any pending tick.
 */
package com.ch.changhai.popuwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ch.changhai.R;

public class CountDownTimerDialog1 {
	private AlertDialog mAlertDialog;
	private long mMillisInFuture;
	private long mCountDownInterval;
	private TextView mTimer;
	private int mTempInFuture;
	/**
	 * A no-argument Handler uses the creating thread's Looper, so the ticks run on that thread.
	 */
	Handler mHandler = new Handler();
	/**
	 * Each tick shows the current value, then decrements and reposts. For example, 5000 ms with a
	 * 1000 ms interval shows 5, 4, 3, 2, 1, 0. At zero it resets the counter and stops posting,
	 * leaving "0" on screen.
	 */
	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (mTimer != null) {
				mTimer.setText(String.valueOf(mTempInFuture));
			}
			if (mTempInFuture == 0) {
				resetMillisInFuture();
			} else {
				mTempInFuture--;
				mHandler.postDelayed(this, mCountDownInterval);
			}
		}
	};

	public void createAlertDialog(Context context, String content,long millisInFuture, long countDownInterval) {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_count_down_timer1, null);
		TextView tvContent = (TextView) view.findViewById(R.id.dialog_content);
		mTimer = (TextView) view.findViewById(R.id.dialog_timer);
		mMillisInFuture = millisInFuture;
		mCountDownInterval = countDownInterval;
		if (content != null) {
			tvContent.setText(content);
		}
		mAlertDialog = new AlertDialog.Builder(context).create();
		mAlertDialog.setView(view, 0, 0, 0, 0);
		mAlertDialog.setCancelable(false);
	}
	
	public void show(){
		if (mAlertDialog != null) {
			mAlertDialog.show();
		}
		resetMillisInFuture();
		// The first tick comes after 20 ms, and the following ones come after mCountDownInterval.
		mHandler.postDelayed(mRunnable, 20);
	}
	
	public void dismiss(){
		if (mAlertDialog != null && mAlertDialog.isShowing()) {
			mAlertDialog.dismiss();
		}
		resetMillisInFuture();
		mHandler.removeCallbacks(mRunnable);
	}
	
	public void resetMillisInFuture() {
		// Integer division truncates, so 2500 ms gives 2 ticks before 0.
		mTempInFuture = (int) (mMillisInFuture / 1000);
	}
}
