/*
 * Fills rows with veterans' volunteer activities in the shared row layout: title, start time and a
 * progress label from STATE, with null values written as empty fields.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsTyZhiYuan;

import java.util.List;

/** Veterans' volunteer activities: title, start and state. */
public class TyZhiYuanAdapter extends BaseAdapter {

    private Context context;
    private List<RsTyZhiYuan.Bean> data;

    public TyZhiYuanAdapter(Context context, List<RsTyZhiYuan.Bean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so ids shift when entries are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled row is offered; passing the parent with false
        // gives it the parent's layout params without attaching it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ty_list_item, viewGroup, false);
        }
        RsTyZhiYuan.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getTITLE());
        text(view, R.id.tv_date, item.getSTARTTIME());
        // STATE "1" gives 进行中 and "2" gives 已结束; every other value, null included, falls to 未开始.
        text(view, R.id.tv_state, "1".equals(item.getSTATE()) ? "进行中" : "2".equals(item.getSTATE()) ? "已结束" : "未开始");
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
