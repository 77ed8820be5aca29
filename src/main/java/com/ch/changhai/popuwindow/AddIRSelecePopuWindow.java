/*
 * Full-screen popup offering two choices, xuexi and pipei, for the item type picked in the scene
 * grid. Like the scene popup, it shows itself from the constructor. Every click it handles ends by
 * dismissing it. Only the xuexi choice with type 6 starts StepStudyTVActivity; other types and the
 * pipei choice just close the window. OnResponse treats a tag-1 reply with code "101" as success
 * (toast and dismiss) and otherwise toasts the server message.
 */
package com.ch.changhai.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.activity.StepStudyTVActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.BaseModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 学习模式
 */
public class AddIRSelecePopuWindow extends PopupWindow implements View.OnClickListener, HttpListener {
	private Context mContext;
	private View view;
	private LinearLayout popu_ll;
	private TextView xuexi,pipei;
	/**
	 * Grid position passed in by the scene popup; onClick compares it against 6.
	 */
	private int type;
	@SuppressLint("NewApi") public AddIRSelecePopuWindow(Context mContext, View parent,int type) {
		this.type = type;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
		this.mContext = mContext;
		view = View.inflate(mContext, R.layout.add_ir_select_layout, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		view.setFocusableInTouchMode(true);

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);

		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true); // 设置外部可触摸
		this.setContentView(view);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
		initView();
		this.update();
	}

	private void initView() {
		xuexi = (TextView) view.findViewById(R.id.xuexi);
		pipei = (TextView) view.findViewById(R.id.pipei);
		popu_ll = (LinearLayout) view.findViewById(R.id.popu_ll);
		// Tapping the background layout closes the window, because its case breaks out to the
		// dismiss call at the end of onClick.
		popu_ll.setOnClickListener(this);
		xuexi.setOnClickListener(this);
		pipei.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popu_ll:
			break;
		case R.id.xuexi:
			Intent it = new Intent();
			if (type == 6) {
				it.setClass(mContext, StepStudyTVActivity.class);
				mContext.startActivity(it);
			}
			break;

		case R.id.pipei:
			break;
		}
		// Runs after every case, so the popup closes whichever view was tapped, including right
		// after it launches the activity.
		this.dismiss();
		
		
	}

	@Override
	public void OnResponse(String body, int tag) {
		if (body!= null && tag == 1) {
			BaseModel baseModel = DataPaser.json2Bean(body, BaseModel.class);
			if ("101".equals(baseModel.getCode())) {
				ToastUtil.showMessage(mContext, "操作成功");
				this.dismiss();
			}else {
				ToastUtil.showMessage(mContext, baseModel.getMsg());
			}
		}
		
	}
}
