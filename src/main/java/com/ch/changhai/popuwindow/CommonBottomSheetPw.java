/*
 * A bottom-anchored popup that wraps a caller-supplied adapter in a list sized to 90% of the
 * device width and 60% of its height. A row click records the position in selectMap and selectPos.
 * In SINGLE_MODE it reports to the listener and dismisses at once. In any other mode it keeps
 * adding rows and redraws, and the button reports the collected map. The host activity is dimmed
 * while the popup shows and restored when it is dismissed.
 */
package com.ch.changhai.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ch.changhai.R;
import com.ch.changhai.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 底部弹出列表选择封装
 */

public class CommonBottomSheetPw extends PopupWindow{
    public interface OnItemClickListener{
        void onPWItemClick(int pos, long id,Map<String,Boolean> selectMap);
    }
    private View view;
    ListView lvPW;
    private Map<String,Boolean> selectMap;
    private int selectPos = -1;
    BaseAdapter adapter;
    private Context context;
    Button btnCancel;
    /**
     * These are compared with == against selectMode. Only SINGLE_MODE (1) is tested, so any other
     * value, not just 2, behaves as multi-select.
     */
    public static int SINGLE_MODE = 1;
    public static int MULTI_MODE = 2;
    private int selectMode = SINGLE_MODE;
    public CommonBottomSheetPw(Context context, View view, BaseAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        selectMap = new HashMap<>();
        this.view = LayoutInflater.from(context).inflate(R.layout.check_bottom_sheetpw,null);
        initView();
        // For example, a 1080-pixel-wide device gives 972. The int cast drops fractions.
        this.setWidth((int) (Util.getDeviceWidth(context)*0.9));
        this.setHeight((int) (Util.getDeviceHeight(context)*0.6));
        this.setContentView(this.view);
        this.setAnimationStyle(R.style.dialogStyle_animation);
        this.setBackgroundDrawable(new ColorDrawable(00000000));
        this.setOutsideTouchable(true);
        backgroundAlpha(0.6f);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM,0,0);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * This is read only at click time, so it can be set after the constructor has already shown
     * the popup.
     */
    private OnItemClickListener listener;


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void initView(){
        lvPW = (ListView)view.findViewById(R.id.lv_menu);
        btnCancel = (Button)view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // This reports the last clicked position (or -1) and the whole map. In multi
                    // mode the map has every clicked row as true.
                    listener.onPWItemClick(selectPos,selectPos,selectMap);
                }
                dismiss();
            }
        });
        lvPW.setAdapter(adapter);
        lvPW.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Other entries are cleared only in SINGLE_MODE, so there the map never holds more
                // than one true value.
                if (selectMode == SINGLE_MODE){
                    for (Map.Entry<String, Boolean> entry : selectMap.entrySet()) {
                        entry.setValue(false);
                    }
                }
                // Clicking an already-chosen row in multi mode leaves it true, so rows cannot be
                // unselected from here.
                selectMap.put(String.valueOf(position),true);
                selectPos = position;
                if (selectMode == SINGLE_MODE){
                    if (listener != null){
                        listener.onPWItemClick(selectPos,selectPos,selectMap);
                    }
                    dismiss();
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setButtonText(String text){
        // btnCancel is assigned by initView in the constructor, so this works any time after
        // construction.
        btnCancel.setText(text);
    }


    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        // The mode is read on each click, so changing it after the popup is shown affects later
        // clicks.
        this.selectMode = selectMode;
    }

    /**
     * This leaves the keys in place with false values and does not redraw the list.
     */
    public void clearSelectpos(){
        for (Map.Entry<String, Boolean> entry : selectMap.entrySet()) {
            entry.setValue(false);
        }
        selectPos = -1;
    }

    public void notifyDataChanged(){
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * 设置透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
