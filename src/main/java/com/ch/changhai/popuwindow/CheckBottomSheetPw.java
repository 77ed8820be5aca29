/*
 * A bottom-anchored popup that lists strings with a check box per row and lets the user mark one
 * row. The constructor builds the list, dims the host activity and shows the popup at once. A row
 * click and a check-box click both go through selectMap and selectPos, which the adapter reads on
 * each redraw. The cancel button passes the current choice to the listener and then dismisses. The
 * dismiss listener restores the window's full opacity.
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
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ch.changhai.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部弹出列表选择封装
 */

public class CheckBottomSheetPw extends PopupWindow{
    public interface OnItemClickListener{
        void onPWItemClick(View v, List<String> list, int pos, long id);
    }
    private View view;
    ListView lvPW;
    /**
     * This listener is typed as BottomSheetPW.OnItemClickListener. It is read only when cancel is
     * clicked, so calling setListener after the constructor has shown the popup still takes
     * effect.
     */
    private BottomSheetPW.OnItemClickListener listener;
    /**
     * Keys are row positions as decimal strings. Both click paths set every entry to false before
     * marking the clicked row, so at most one value is true. Rows missing from the map draw
     * unchecked.
     */
    private Map<String,Boolean> selectMap;
    /**
     * This is -1 until a row or its check box is clicked, and it is reset to -1 by clearSelectpos.
     */
    private int selectPos = -1;
    private List<String> list;
    CheckSheetAdapter adapter;
    /**
     * This is the constructor's anchor view, and it is handed back as the first argument of
     * onPWItemClick.
     */
    private View holderView;
    private Context context;
    public CheckBottomSheetPw(Context context, View view, List<String> list) {
        this.context = context;
        selectMap = new HashMap<>();
        this.list = list;
        this.holderView = view;
        this.view = LayoutInflater.from(context).inflate(R.layout.check_bottom_sheetpw,null);
        // initView looks up children of this.view, so it must run after the inflate above.
        initView();
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setContentView(this.view);
        this.setAnimationStyle(R.style.dialogStyle_animation);
        // The literal 00000000 is zero, which is a fully transparent color. Setting a background
        // lets outside touches dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable(00000000));
        this.setOutsideTouchable(true);
        // This dims the host window to 60% alpha while the popup is up. The context must be an
        // Activity, or the cast in backgroundAlpha throws ClassCastException.
        backgroundAlpha(0.6f);
        setFocusable(true);
        // The parameter `view` shadows the field here, so the popup is anchored on the caller's
        // view, not on the inflated layout.
        showAtLocation(view, Gravity.BOTTOM,0,0);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, whether from cancel, an outside touch or the back
                // key, so the dimming is always undone.
                backgroundAlpha(1f);
            }
        });
    }

    public void setListener(BottomSheetPW.OnItemClickListener listener) {
        this.listener = listener;
    }

    private void initView(){
        lvPW = (ListView)view.findViewById(R.id.lv_menu);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // selectPos is passed as both pos and id. It is -1 when nothing was chosen,
                    // for example if cancel is pressed straight away.
                    listener.onPWItemClick(holderView,list,selectPos,selectPos);
                }
                dismiss();
            }
        });
        adapter = new CheckSheetAdapter(context,R.layout.check_bottom_sheet_item,list);
        lvPW.setAdapter(adapter);
        lvPW.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // For example, if row 0 was chosen and row 2 is clicked, the map goes from
                // {"0":true} to {"0":false,"2":true}.
                for (Map.Entry<String, Boolean> entry : selectMap.entrySet()) {
                    entry.setValue(false);
                }
                selectMap.put(String.valueOf(position),true);
                // The redraw makes each row's check box follow the map.
                adapter.notifyDataSetChanged();
                selectPos = position;
            }
        });
    }

    private void initEvent(){

    }

    /**
     * Keys stay in the map and are only set to false. The list is not redrawn, so call
     * notifyDataChanged for the check boxes to clear.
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
     * The adapter reads and writes the outer popup's selectMap and selectPos, so it cannot be used
     * without a CheckBottomSheetPw instance.
     */
    public class CheckSheetAdapter extends BaseAdapter{
        private Context context;
        private List<String> list;
        private int layoutResId;
        public CheckSheetAdapter(Context context, int layoutResId, List<String> list) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.list = list;
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Recycled rows reuse their ViewHolder from the tag instead of inflating and looking
            // up children again.
            if(view==null){
                view = LayoutInflater.from(context).inflate(layoutResId,null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)view.getTag();
            }
            viewHolder.tvName.setText(list.get(position));
            boolean checked = false;
            // The null check avoids unboxing null for rows that were never clicked.
            if (selectMap.get(String.valueOf(position)) != null)
                checked = selectMap.get(String.valueOf(position));
            viewHolder.cbCheck.setChecked(checked);
            // The listener is set again on each bind because it captures position. A recycled view
            // would otherwise report the row it showed before.
            viewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (Map.Entry<String, Boolean> entry : selectMap.entrySet()) {
                        entry.setValue(false);
                    }
                    selectMap.put(String.valueOf(position),true);
                    selectPos = position;
                    CheckSheetAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }

        public class ViewHolder{
            private TextView tvName;
            private CheckBox cbCheck;
            public ViewHolder(View view) {
                tvName  = (TextView) view.findViewById(R.id.tv_name);
                cbCheck = (CheckBox) view.findViewById(R.id.single_checkBox);
            }
        }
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
