/*
 * Full-screen popup that lists one of several fixed image-resource sets and reports the tapped
 * entry to a registered listener. The constructor sets up the global image loader, inflates the
 * content, shows the popup centred over the caller's view, and only then runs initView. initView
 * chooses the array from index (1 to 5) and binds it to the list. The same array is kept in paths
 * so that a tapped position can be turned back into a resource id.
 */
package com.ch.changhai.popuwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SelectImageAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

@SuppressLint({ "NewApi", "InflateParams" })
public class SelectPopuWindow extends PopupWindow  implements View.OnClickListener {

	private View view;
	ListView popu_content;
	private SelectImageAdapter selectImageAdapter;
	// Each *Select array has the same length and order as its plain array, so one position picks
	// the same item in both; quyu and qingjing have 6 entries each, shebei 19.
	public  static int[] quyuPaths = {R.mipmap.ciwo, R.mipmap.ertong,
		R.mipmap.guodao, R.mipmap.keting, R.mipmap.wc,
		R.mipmap.zhuwo};
	public static int[] quyuPathsSelect={R.mipmap.ciwo_choose,
		R.mipmap.ertong_choose, R.mipmap.guodao_choose,   
		R.mipmap.keting_choose, R.mipmap.wc_choose,  
		R.mipmap.zhuwo_choose };



	public static int[] qingjingPaths = {R.mipmap.eat, R.mipmap.gohome,R.mipmap.huike ,
		R.mipmap.leave_home, R.mipmap.sleep, R.mipmap.wuxiu}; 
	public static int[] qingjingPathsSelect={R.mipmap.eat_choose, R.mipmap.gohome_choose,R.mipmap.huike_choose ,
		R.mipmap.leave_home_choose, R.mipmap.sleep_choose, R.mipmap.wuxiu_choose}; 



	public  static int[] shebeiPaths = { R.mipmap.bideng , R.mipmap.cekai,
		R.mipmap.chazuo, R.mipmap.chuanghu,
		R.mipmap.chuanglianguan, R.mipmap.chuangliankai,
		R.mipmap.dengdai,   R.mipmap.dengguang,   R.mipmap.dengnuan01,
		R.mipmap.dengquankai,  R.mipmap.huanqishan,  R.mipmap.kongtiao,
		R.mipmap.menkoudeng,  R.mipmap.pingkai,
		R.mipmap.shuzhuangdeng,  R.mipmap.taideng,
		R.mipmap.tv, R.mipmap.wc_deng, R.mipmap.zhudeng  };


	public static int[] shebeiPathsSelect={
		R.mipmap.bideng_choose, R.mipmap.cekai_choose,
		R.mipmap.chazuo_choose, R.mipmap.chuanghu_choose,
		R.mipmap.chuanglianguan_choose, R.mipmap.chuangliankai_choose,
		R.mipmap.dengdai_choose, R.mipmap.dengguang_choose, 
		R.mipmap.dengnuan01_choose, R.mipmap.dengquankai_choose, 
		R.mipmap.huanqishan_choose, R.mipmap.kongtiao_choose, 
		R.mipmap.menkoudeng_choose, R.mipmap.pingkai_choose, 
		R.mipmap.shuzhuangdeng_choose, R.mipmap.taideng_choose, 
		R.mipmap.tv_choose, R.mipmap.wc_deng_choose, 
		R.mipmap.zhudeng_choose   
	};


	// The index 4 and 5 sets have no selected-state array.
	public  static int[] liandongPaths = {R.mipmap.tongyong};
	public  static int[] yaokongqiPaths = {R.mipmap.co, R.mipmap.fengshan,
		R.mipmap.hongwaichuangan, R.mipmap.jidinghe,
		R.mipmap.jinjianniu, R.mipmap.keranqiti,
		R.mipmap.menci, R.mipmap.music,
		R.mipmap.wenshidu, R.mipmap.yanwuchuangan };

	private Context context;
	// Set once in initView and read by the item listener to map a position to a resource id.
	private int[] paths = null;
	private LinearLayout popu_ll;
	private int index;
	// The view parameter is used only as the anchor for showAtLocation; this.view holds the
	// inflated content.
	public SelectPopuWindow(Activity context,View view, int index) {
		this.index = index;
		this.context = context;
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(context);
		// Initializes the shared ImageLoader singleton with a default configuration each time a
		// popup is built.
		ImageLoader.getInstance().init(config);
		this.view = View.inflate(context, R.layout.select_image_layout, null);
		this.view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		this.view.setFocusableInTouchMode(false);

		// 设置弹窗宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹窗高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹窗可点击
		this.setFocusable(true);
		// 设置背景
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(this.view);
		// 显示菜单窗口
		showAtLocation(view, Gravity.CENTER, 0, 0);
		// Runs after showing, so the list is filled once the window is already on screen.
		initView();
	}

	private void initView() {
		popu_ll=(LinearLayout) view.findViewById(R.id.popu_ll);	
		popu_content = (ListView) view.findViewById(R.id.popu_content);
		popu_ll.setOnClickListener(this);
		switch (index) { // 1-->区域 2-->情景 3-->设备 4-->联动 5-》遥控器
		case 1:
			paths = quyuPaths;
			break;
		case 2:
			paths = qingjingPaths;
			break;
		case 3:
			paths = shebeiPaths;
			break;
		case 4:
			paths = liandongPaths;
			break;
		case 5:
			paths = yaokongqiPaths;
			break;
		default:
			break;
		}
		selectImageAdapter = new SelectImageAdapter(context, paths);
		popu_content.setAdapter(selectImageAdapter);
		popu_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> view, View arg1, int position,
					long arg3) {
				// The listener gets the position and the matching resource, e.g. index 2 and
				// position 4 give R.mipmap.sleep; the popup closes only when a listener is
				// registered.
				if (null != detailsListener) {		
					detailsListener.getNameImage(position,paths[position]);
					dismiss();
				}
			}
		});
	}

	// Public, so it can be set directly or through setOnImageListener.
	public OnImageListener detailsListener;	

	public interface OnImageListener {		
		public void getNameImage(int position,int imageRes);	
	}

	public void setOnImageListener(OnImageListener detailsListener) {
		this.detailsListener = detailsListener;
	}

	// Taps on popu_ll arrive here and do nothing.
	@Override
	public void onClick(View v) {		
	}
}
