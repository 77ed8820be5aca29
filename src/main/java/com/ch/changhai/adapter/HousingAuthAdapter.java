/*
 * Lists plain strings in start_text_item rows, writing each into tv_name. No ViewHolder is kept,
 * so every bind looks tv_name up again.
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
 * One level of the house choice (cities, communities, blocks, units): its names, one a row.
 */
public class HousingAuthAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public HousingAuthAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is final and its size is read directly, so it must be non-null. The adapter
        // holds the caller's list itself, so the caller's changes show after notifyDataSetChanged.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing view is inflated, with the parent passed for layout params but not
        // attached; a recycled one is reused as is.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.start_text_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position));
        return convertView;
    }
}
