package com.ch.changhai.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List of rows that the caller keeps (and changes before
 * notifyDataSetChanged); subclasses make the row views.
 */
public abstract class JwyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> list;

    public JwyBaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
