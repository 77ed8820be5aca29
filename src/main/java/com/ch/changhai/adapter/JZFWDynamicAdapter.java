/*
 * Turns a list of news beans into rows of the platform's two-line list layout, title above and
 * last-edit time below. The adapter keeps the caller's list itself, so edits to it appear once
 * notifyDataSetChanged runs.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.vo.RsJZFWDynamic;

import java.util.List;

/** Domestic-services news list: title and time of each item. */
public class JZFWDynamicAdapter extends BaseAdapter {
    private List<RsJZFWDynamic.Bean> list;
    private LayoutInflater inflater;

    public JZFWDynamicAdapter(Context context, List<RsJZFWDynamic.Bean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not reached for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Rows are inflated only when none is recycled; a reused row simply has both texts
            // overwritten.
            view = inflater.inflate(android.R.layout.simple_list_item_2, viewGroup, false);
        }
        RsJZFWDynamic.Bean b = list.get(i);
        ((TextView) view.findViewById(android.R.id.text1)).setText(b.getTITLE());
        ((TextView) view.findViewById(android.R.id.text2)).setText(b.getLASTEDITTIME());
        return view;
    }
}
