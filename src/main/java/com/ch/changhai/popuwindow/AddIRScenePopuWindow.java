/*
 * Full-screen popup that shows a grid of scene entries from AddIRSceneAdapter. Tapping an entry
 * opens an AddIRSelecePopuWindow over the same parent view and passes the tapped position as its
 * type. The window shows itself from inside the constructor, so creating an instance is enough to
 * display it. initView runs after showAtLocation and wires up the grid and its click handler.
 * OnResponse handles server replies tagged 1: code "101" shows a success toast and closes the
 * window, and any other code shows the server's message.
 */
package com.ch.changhai.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ch.changhai.R;
import com.ch.changhai.adapter.AddIRSceneAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.SceneList;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 场景的mode
 */
public class AddIRScenePopuWindow extends PopupWindow implements View.OnClickListener, HttpListener, PopupWindow.OnDismissListener {
	private Context mContext;
	GridView popu_content;
	private View view;
	private LinearLayout popu_ll;
	private AddIRSceneAdapter myadapter;
	private SceneList sceneList;
    private View parent;
	@SuppressLint("NewApi") public AddIRScenePopuWindow(Context mContext, View parent) {
		this.parent = parent;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
		this.mContext = mContext;
		view = View.inflate(mContext, R.layout.add_ir_scene_layout, null);
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		view.setFocusableInTouchMode(true);

		this.setWidth(LayoutParams.FILL_PARENT);
		this.setHeight(LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		
		// An empty BitmapDrawable background is set so that setOutsideTouchable takes effect and a
		// touch outside the content dismisses the window.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true); // 设置外部可触摸
		this.setContentView(view);
		this.showAtLocation(parent, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
		initView();
		this.update();
		this.setOnDismissListener(this);
	}

	private void initView() {
		popu_ll = (LinearLayout) view.findViewById(R.id.popu_ll);
		popu_content = (GridView) view.findViewById(R.id.popu_content);
		popu_ll.setOnClickListener(this);
		myadapter = new AddIRSceneAdapter(mContext);
		popu_content.setAdapter(myadapter);
		popu_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View arg1, int postion, long arg3) {
				// The grid position becomes the next popup's type, and AddIRSelecePopuWindow only
				// acts on type 6, where it opens StepStudyTVActivity.
				new AddIRSelecePopuWindow(mContext, parent, postion);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void OnResponse(String body, int tag) {
		// A null body or a tag other than 1 is ignored, so only tag-1 replies are parsed.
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

	@Override
	public void onDismiss() {
		
	}

	/**
	 * Only stores the list; the adapter is not refreshed here.
	 */
	public void setdata(SceneList sceneList) {
		this.sceneList = sceneList;
		
	}
}
