/*
 * Lists SheBaoList entries by title only, in guide_item rows. A ViewHolder on each row's tag keeps
 * its single TextView, so recycled rows skip the lookup.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsSocialList;

import java.util.List;

/**
 * Rows follow the list's order; getItem returns the entry itself and getItemId its position.
 */
public class SocialAdapter extends BaseAdapter {
    private Context context;
    private List<RsSocialList.SheBaoList> list;

    public SocialAdapter(Context context, List<RsSocialList.SheBaoList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is read directly.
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
        ViewHolder holder;
        // The title view is looked up only for a new row; a reused row supplies it from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.guide_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is set on every bind so a recycled row never shows its old entry.
        holder.tvTitle.setText(list.get(position).getTITLE());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
    }
}
