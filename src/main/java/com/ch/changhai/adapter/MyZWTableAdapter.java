/*
 * Binds the user's submitted forms to my_zwtable_item rows, each showing FORMNAME in tv_title and
 * CREATEDATE in tv_date, with the two TextViews cached in a ViewHolder on the row's tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsZWTable;

import java.util.List;

/**
 * The user's submitted forms: form name and submission time. The list is held by reference; the
 * screen adds to it and calls notifyDataSetChanged.
 */
public class MyZWTableAdapter extends BaseAdapter {
    private Context context;
    private List<RsZWTable.ZWTableBean> data;

    public MyZWTableAdapter(Context context, List<RsZWTable.ZWTableBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the held list's size directly, so the constructor needs a non-null list.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched; later binds reuse the holder stored with
        // setTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_zwtable_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set each time, replacing what a recycled row showed.
        RsZWTable.ZWTableBean bean = data.get(position);
        holder.tvTitle.setText(bean.getFORMNAME());
        holder.tvDate.setText(bean.getCREATEDATE());
        return convertView;
    }

    /**
     * Inner, not static, so each holder also holds the adapter.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvDate;
    }
}
