/*
 * Full-screen popup for naming a new entry and picking its icon. Tapping the icon opens a
 * SelectPopuWindow in mode 1 and registers this window as its OnImageListener. The chosen index is
 * kept in path, and the chosen drawable is shown on the icon. On confirm, non-empty title text is
 * handed with path to the registered OnNameImageListener and the window closes. An empty title
 * only shows a toast and keeps the window open, while cancel closes it without calling the
 * listener.
 */
package com.ch.changhai.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.dialog.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AddSelectName extends PopupWindow implements View.OnClickListener,SelectPopuWindow.OnImageListener {
	private TextView name,popu_cancel,popu_surer;
	private ImageView img;
	private EditText title;
	private View view,parent;
	private Activity context;
	/**
	 * Index of the chosen icon, sent with the name on confirm. It starts at 0 to match the icon
	 * that initView shows first.
	 */
	int path = 0;
    private LinearLayout popu_ll;
	@SuppressLint("NewApi") public AddSelectName(Activity context,View parent) {
		this.parent = parent;
		this.context = context;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		view = View.inflate(context, R.layout.add_select_name, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
		view.setFocusableInTouchMode(false);

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true); // 设置外部可触摸
		this.setContentView(view);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
		initView();
	}

	private void initView() {
		name = (TextView) view.findViewById(R.id.name);
		img = (ImageView) view.findViewById(R.id.img);
		img.setOnClickListener(this);
		// Shows entry 0 of SelectPopuWindow.quyuPaths, so the default icon agrees with the default
		// path of 0.
		img.setBackgroundResource(SelectPopuWindow.quyuPaths[0]);
		title = (EditText) view.findViewById(R.id.title);
        popu_ll = (LinearLayout) view.findViewById(R.id.popu_ll);
		popu_cancel = (TextView) view.findViewById(R.id.popu_cancel);
		popu_surer = (TextView) view.findViewById(R.id.popu_surer);
		popu_cancel.setOnClickListener(this);
		popu_surer.setOnClickListener(this);
        popu_ll.setOnClickListener(this);
	}
	
	/**
	 * Receives the name and icon index when the user confirms. If it stays null, confirm just
	 * closes the window.
	 */
	public OnNameImageListener detailsListener;
	public interface OnNameImageListener {
		void getNameImage(String name,int path);
	}
	
	public void setNameImageListener(OnNameImageListener detailsListener) {
		this.detailsListener = detailsListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img:
			SelectPopuWindow select = new SelectPopuWindow(context,parent,1);
			select.setOnImageListener(this);
			break;
		case R.id.popu_cancel:
			this.dismiss();
			break;
		case R.id.popu_surer:
			String enteredName = title.getText().toString();
			// Only the exact empty string is rejected; a name of "  " passes and is delivered as
			// typed.
			if (enteredName.equals("")) {
				ToastUtil.showMessage(context, "名字不能为空");
			}else {
				if (detailsListener != null) {
					detailsListener.getNameImage(title.getText().toString(), path);
				}
				this.dismiss();
			}
			break;
		}
		
	}

	@Override
	public void getNameImage(int index, int resid) {
		path = index;
		img.setBackgroundResource(resid);
	}
}
