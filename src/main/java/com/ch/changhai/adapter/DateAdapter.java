/*
 * Shows each delivery time string as one date_item row, in list order; each item is the string
 * itself.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;

import java.util.List;

/**
 * 送达时间弹窗的时间列表
 */
public class DateAdapter extends BaseAdapter {

    private Context context;
    private List<String> dates;

    /**
     * The list is kept by reference, so rows show its contents at the time they are bound.
     */
    public DateAdapter(Context context, List<String> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // No holder is kept, so the text view is looked up on every bind; the row has only
            // this one field.
            view = LayoutInflater.from(context).inflate(R.layout.date_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.text)).setText(dates.get(position));
        return view;
    }
}
