/*
 * Fills rows with the user's assistance requests, reusing the shared row layout. Each row gets
 * title, creation time and a handling label; text() turns a null value into an empty field so
 * recycled rows carry nothing over.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsTyBfjk;

import java.util.List;

/** The user's assistance requests: title, date and state. */
public class TyMyBfjkAdapter extends BaseAdapter {

    private Context context;
    private List<RsTyBfjk.Bean> data;

    public TyMyBfjkAdapter(Context context, List<RsTyBfjk.Bean> data) {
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

    /**
     * Ids are just positions, so they do not follow an entry when the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ty_list_item, viewGroup, false);
        }
        RsTyBfjk.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getTITLE());
        text(view, R.id.tv_date, item.getCREATETIME());
        // Only STATE "1" reads 已处理; "0", null or any other value reads 待处理.
        text(view, R.id.tv_state, "1".equals(item.getSTATE()) ? "已处理" : "待处理");
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
