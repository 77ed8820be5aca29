/*
 * Fills rows of volunteer guides with title and creation time in the guide item layout, reusing a
 * recycled row when the list offers one.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsZhiYFWGuide;

import java.util.List;

/** Volunteer guides: title and date. */
public class ZhiYZFWGuideAdapter extends BaseAdapter {

    private Context context;
    private List<RsZhiYFWGuide.Bean> data;

    public ZhiYZFWGuideAdapter(Context context, List<RsZhiYFWGuide.Bean> data) {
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
        // Inflating with the parent but false for attach gives the row the parent's layout
        // parameters while leaving the attach to the list.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.zhiyzfw_guide_item, viewGroup, false);
        }
        RsZhiYFWGuide.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getTITLE());
        text(view, R.id.tv_date, item.getCREATETIME());
        return view;
    }

    /**
     * Null becomes an empty string so a reused row never shows the last guide's text.
     */
    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
