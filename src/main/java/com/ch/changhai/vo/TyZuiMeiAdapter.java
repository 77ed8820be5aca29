/*
 * Feeds an AdapterView from a list of plain objects. Each row is the ty_list_item layout, with
 * tv_title showing the item's String.valueOf. getView reuses a recycled row when it is given one
 * and inflates a new row only otherwise.
 */
package com.ch.changhai.vo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;

import java.util.List;

/** Outstanding veterans: one row a person (the list stays as the screen fills it). */
public class TyZuiMeiAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later changes show up after
     * notifyDataSetChanged.
     */
    private List<Object> data;

    public TyZuiMeiAdapter(Context context, List<Object> data) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ty_list_item, viewGroup, false);
        }
        Object item = data.get(i);
        // A null item shows as an empty string, not "null", because text checks for null before
        // calling String.valueOf.
        text(view, R.id.tv_title, item);
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
