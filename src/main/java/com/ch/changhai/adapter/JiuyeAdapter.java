/*
 * Shows employment entries as title-only rows, inflating the row layout once per new view and
 * caching its single text view in a ViewHolder kept as the view's tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsJiuyeVO;

import java.util.List;

public  class JiuyeAdapter extends BaseAdapter {
        private Context context;
        /**
         * Held by reference, so the caller's changes show up after notifyDataSetChanged.
         */
        private List<RsJiuyeVO.JiuYeList> list;
    public JiuyeAdapter(Context context, List<RsJiuyeVO.JiuYeList> list) {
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
        ViewHolder holder = null;
        // A layout is inflated only when the list has no view to recycle; otherwise the cached
        // holder is reused and only the text changes.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.jiuye_layout_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsJiuyeVO.JiuYeList jiuYeList = list.get(position);
        holder.tvTitle.setText(jiuYeList.getTITLE());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
    }
}
