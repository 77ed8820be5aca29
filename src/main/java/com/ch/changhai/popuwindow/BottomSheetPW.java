/*
 * Bottom sheet with one or two string lists and a cancel label; it is full width and as tall as
 * its content. It is shown at the bottom of holderView as soon as it is built, and it dims the
 * host Activity window to 0.6 alpha until dismissed. With one list, tapping a row reports it to
 * OnItemClickListener and closes the sheet. With two lists, a first-list tap reports and remembers
 * its position without closing. A second-list tap then passes both positions to
 * OnSecondItemClickListener and closes the sheet.
 */
package com.ch.changhai.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ch.changhai.R;

import java.util.List;

public class BottomSheetPW extends PopupWindow {

    private View view;
    private View holderView;
    private Context context;
    ListView listView1;
    ListView listView2;
    private List<String> list;
    private List<String> list2;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapter2;
    /**
     * Last row tapped in the first list. It starts at 0, so a second-list tap made before any
     * first-list tap reports a first position of 0.
     */
    private int firstPosition=0;
    public BottomSheetPW(Context context, View holderView, List<String> list, List<String> list2) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
        this.holderView = holderView;
        view = LayoutInflater.from(context).inflate(R.layout.update_userinfo, null);
        // initView reads list and list2, so the fields above must be assigned before this call.
        initView();

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setAnimationStyle(R.style.dialogStyle_animation);
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        setOutsideTouchable(true);//可触摸
        backgroundAlpha(0.6f);//背景弹出灰色效果
        setFocusable(true);
        showAtLocation(holderView, Gravity.BOTTOM, 0, 0);

        //初始化PopupWindow的事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private OnItemClickListener listener;
    private OnSecondItemClickListener secondListener;

    /**
     * The sheet is already visible when the constructor returns, so listeners should be set right
     * after construction; taps before that reach no listener.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSecondListener(OnSecondItemClickListener secondListener) {
        this.secondListener = secondListener;
    }

    public BottomSheetPW(Context context, View holderView, List<String> itemNames) {
        // Single-list form: list2 is null, so the second list is hidden and a first-list tap
        // closes the sheet.
        this(context, holderView, itemNames, null);
    }

    private void initView(){
        listView1=(ListView) view.findViewById(R.id.listview1);
        listView2=(ListView) view.findViewById(R.id.listview2);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetPW.this.dismiss();
            }
        });
        // ArrayAdapter shows the given list object itself, so rows follow the caller's list
        // contents.
        adapter=new ArrayAdapter<String>(context, R.layout.textview, list);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(listener!=null){
                    listener.onPWItemClick(holderView,list,position,id);
                }
                // Saved after the listener runs, and the sheet stays open when list2 exists, so
                // the listener can change list2 and call updateListview2 before the second tap.
                firstPosition=position;
                if(list2==null) {
                    BottomSheetPW.this.dismiss();
                }
            }
        });
        if(list2!=null){
            adapter2=new ArrayAdapter<String>(context, R.layout.textview, list2);
            listView2.setAdapter(adapter2);
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(secondListener != null){
                        secondListener.onSecondClick(holderView,list2,firstPosition,position,id);
                    }
                    // Restores the alpha directly, and the dismiss listener then restores it
                    // again.
                    backgroundAlpha(1f);
                    BottomSheetPW.this.dismiss();
                }
            });
        }else{
            listView2.setVisibility(View.GONE);
        }



    }

    private void initEvent(){
    }

    /**
     * Redraws the second list after the caller changes list2, which backs adapter2. In single-list
     * form adapter2 is null and nothing happens.
     */
    public void updateListview2(){

        if(adapter2!=null){
            adapter2.notifyDataSetChanged();
        }

    }

    /**
     * Casts context to Activity, so the sheet must be built with an Activity context.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }

    public interface OnItemClickListener{
        void onPWItemClick(View holderView, List<String> strlist, int position,long itemId);
    }


    public interface OnSecondItemClickListener{
        void onSecondClick(View holderView, List<String> strlist,int firstPos,int secondPos,long itemId);
    }
}
