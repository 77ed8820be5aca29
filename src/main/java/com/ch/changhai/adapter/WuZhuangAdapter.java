/*
 * Binds RsWuZhuangList.WuZhuangList entries to rows that show only the entry's TITLE, reusing
 * recycled rows through a ViewHolder stored in the view tag. The list is kept by reference, so the
 * owner changes it and then calls notifyDataSetChanged. The item id is simply the position.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsWuZhuangList;

import java.util.List;

public class WuZhuangAdapter extends BaseAdapter {
    private Context context;
    private List<RsWuZhuangList.WuZhuangList> wuZhuangLists;

    public WuZhuangAdapter(Context context, List<RsWuZhuangList.WuZhuangList> wuZhuangLists) {
        this.context = context;
        this.wuZhuangLists = wuZhuangLists;
    }

    @Override
    public int getCount() {
        return wuZhuangLists.size();
    }

    @Override
    public Object getItem(int position) {
        return wuZhuangLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the item layout's own
            // layout parameters without adding the row; the list view adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wuzhuang_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RsWuZhuangList.WuZhuangList wuZhuang = wuZhuangLists.get(position);
        viewHolder.tvTitle.setText(wuZhuang.getTITLE());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
