/*
 * Bottom popup that lists the rows of a caller-supplied adapter, with a single button below. It is
 * sized to 90% of the device width and 60% of its height. The constructor shows it at the bottom
 * of the given view and dims the host Activity window to 0.6 alpha; the dismiss listener restores
 * full opacity. Row taps go to the item listener and then refresh the adapter, so any checked
 * state the listener changes, for example in the map from getSelectMap, is redrawn. The button
 * calls its listener and then closes the window.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class BottomSheetCheckboxPw extends PopupWindow {

    private View view;
    private Context context;
    ListView lvPW;
    BaseAdapter adapter;
    Button btnCancel;
    /**
     * Position marker that clearSelectpos resets to -1, meaning no row.
     */
    private int selectPos = -1;
    /**
     * Selection flags keyed by string. The map starts empty, callers fill it through getSelectMap,
     * and clearSelectpos clears it.
     */
    private Map<String, Boolean> selectMap;
    public static int SINGLE_MODE=1;//单选模式
    public static int MULTI_MODE=2;//多选模式
    /**
     * Defaults to SINGLE_MODE; this class only stores the mode for callers to read back.
     */
    private int selectMode=SINGLE_MODE;
    public BottomSheetCheckboxPw(Context context, View v, BaseAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        selectMap=new HashMap<>();
        view = LayoutInflater.from(context).inflate(R.layout.check_bottom_sheetpw, null);
        initView();
        // For example, a 1080x1920 screen gives a 972x1152 window, with the int cast dropping any
        // fraction.
        setWidth((int) (Util.getDeviceWidth(context) * 0.9));
        setHeight((int) (Util.getDeviceHeight(context) * 0.6));
        setContentView(view);
        setAnimationStyle(R.style.dialogStyle_animation);
        // A fully transparent ColorDrawable background lets outside touches dismiss the window
        // without drawing anything behind the content.
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        setOutsideTouchable(true);//可触摸
        backgroundAlpha(0.6f);//背景弹出灰色效果
        setFocusable(true);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);

        //初始化PopupWindow的事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private OnButtonClickListener listener;

    public void setButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener itemClickListener;
    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
    private void initView(){

        lvPW=(ListView) view.findViewById(R.id.lv_menu);
        btnCancel=(Button)view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onButtonClick();
                }
                // The listener runs before dismiss, so the alpha reset in the dismiss listener
                // comes after it.
                BottomSheetCheckboxPw.this.dismiss();
            }
        });

        lvPW.setAdapter(adapter);
        lvPW.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position,id);
                }

                // Refreshes after the listener so that changes it made to selection state appear
                // at once.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setButtonText(String text) {
        btnCancel.setText(text);
    }

    public interface OnItemClickListener{
        void onItemClick(int pos,long itemId);
    }

    public interface OnButtonClickListener{
        void onButtonClick();
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void clearSelectpos(){
        // Sets each existing entry to false instead of removing it, so the keys stay in the map.
        Iterator<Entry<String, Boolean>> it = selectMap.entrySet().iterator();
        while(it.hasNext()){
            Entry<String, Boolean> entry = it.next();
            entry.setValue(false);
        }
        selectPos=-1;
    }

    public void notifyDataChanged(){

        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }

    public Map<String, Boolean> getSelectMap() {
        return selectMap;
    }

    public void backgroundAlpha(float bgAlpha)
    {
        // context must be an Activity or this cast throws ClassCastException. Because the
        // constructor calls this method, that requirement applies from construction on.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
