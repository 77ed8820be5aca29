/*
 * Fills a grid from the string array of IR device kinds, read once in the constructor, so the
 * count, items and positions all follow that array's order. Each cell is a plain padded TextView
 * built in code, with no layout file.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;

/** The grid of IR device kinds in the add-IR pop-up; position 6 is the TV (see AddIRSelecePopuWindow). */
public class AddIRSceneAdapter extends BaseAdapter {
    private Context context;
    private String[] names;

    public AddIRSceneAdapter(Context context) {
        this.context = context;
        this.names = context.getResources().getStringArray(R.array.devicesB_ir_kinds);
    }

    @Override
    public int getCount() { return names.length; }

    @Override
    public Object getItem(int position) { return names[position]; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, since every cell is the same kind of TextView; only
        // its text changes.
        TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
        tv.setPadding(16, 24, 16, 24);
        tv.setText(names[position]);
        return tv;
    }
}
