/*
 * Lists health entries, showing only each entry's TITLE in a single text view per row.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsHealthyList;

import java.util.List;

public class HealthyAdapter extends BaseAdapter {
    private Context context;
    private List<RsHealthyList.HealthyList> list;

    /**
     * Keeps the caller's list reference; changes to it appear after notifyDataSetChanged.
     */
    public HealthyAdapter(Context context, List<RsHealthyList.HealthyList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        // The row is inflated once and its title view cached in a ViewHolder tag. Recycled rows
        // reuse it, and every bind overwrites the title so no old text remains.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.healthy_layout_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsHealthyList.HealthyList healthyList = list.get(position);

        holder.tvTitle.setText(healthyList.getTITLE());
        return convertView;
    }

    class ViewHolder {

        TextView tvTitle;

    }

}
