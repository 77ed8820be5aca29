/*
 * A centered full-screen popup for editing a name and choosing an icon for the item identified by
 * rid. Tapping the icon opens a SelectPopuWindow, whose getNameImage callback stores the chosen
 * path and shows the new icon here. Confirm rejects an empty name with a toast. Otherwise it
 * passes rid, the name and path to detailsListener and dismisses.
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

public class EditQyPopuWindow extends PopupWindow implements View.OnClickListener,SelectPopuWindow.OnImageListener {

    private View view, parent;
    private TextView name;
    private ImageView img;
    private EditText title;
    private LinearLayout popu_ll;
    private TextView popu_cancel;
    private TextView popu_surer;
    private Activity context;
	private String rid;
	private String nameVal;
	/**
	 * This starts at 0 and changes only in getNameImage. Confirming without picking an icon
	 * reports 0, not the imgIndex shown at start.
	 */
	int path = 0;
	private int imgIndex;
	@SuppressLint("NewApi")
	public EditQyPopuWindow(Activity context,View parent,String rid,String nameVal ,int imgIndex) {
		this.parent = parent;
		this.context = context;
		this.rid = rid;
		this.nameVal = nameVal;
		this.imgIndex = imgIndex;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		view = View.inflate(context, R.layout.editqy_select_name, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
		view.setFocusableInTouchMode(false);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);	
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(view);
		// The popup is shown before initView binds the views and listeners.
		this.showAtLocation(parent, Gravity.CENTER, 0, 0);
		initView();
	}
	private void initView() {
		name = (TextView) view.findViewById(R.id.name);
		img = (ImageView) view.findViewById(R.id.img);
		img.setOnClickListener(this);
		// -1 falls back to index 0. Any other value indexes SelectPopuWindow.quyuPaths directly,
		// and an out-of-range value throws ArrayIndexOutOfBoundsException.
		if (imgIndex == -1){
			imgIndex = 0;
		}
		img.setBackgroundResource(SelectPopuWindow.quyuPaths[imgIndex]);
		title = (EditText) view.findViewById(R.id.title);
		title.setText(nameVal);
		popu_ll = (LinearLayout) view.findViewById(R.id.popu_ll);
		popu_cancel = (TextView) view.findViewById(R.id.popu_cancel);
		popu_surer = (TextView) view.findViewById(R.id.popu_surer);
		popu_cancel.setOnClickListener(this);
		popu_surer.setOnClickListener(this);
		// popu_ll has no case in onClick, so its clicks are consumed with no effect.
		popu_ll.setOnClickListener(this);
	}
	
	
	  //接口回调
    public interface OnNameImageListener2 {
        void getNameImage2(String rid,String name,int path);
    }
    
    public OnNameImageListener2 detailsListener;
    
    public void setNameImageListener2(OnNameImageListener2 detailsListener) {
        this.detailsListener = detailsListener;
    }
	
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.popu_cancel:
            dismiss();
            break;
            
        case R.id.popu_surer:
        	String newName = title.getText().toString();
        	// Only an exactly empty string is rejected, so a name made only of spaces passes.
        	if (newName.equals("")){
        		ToastUtil.showMessage(context, "名字不能为空");
        		return;
        	}
        	if (detailsListener != null) {
        		detailsListener.getNameImage2(rid, newName,path);
        	}
            dismiss();
            break;
            
        case R.id.img:
        	// Each tap builds a new picker on the same parent. Passing this as listener routes the
        	// choice back through getNameImage.
        	SelectPopuWindow selectPopuWindow = new SelectPopuWindow(context, parent, 1);
        	selectPopuWindow.setOnImageListener(this);
        	break;
        }

    }
	@Override
	public void getNameImage(int path, int icon) {
		this.path = path;
		img.setBackgroundResource(icon);
		
	}
}
