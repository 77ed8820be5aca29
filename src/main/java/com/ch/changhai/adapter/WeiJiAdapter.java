/*
 * Shows RsWeijiVO.WeiJiList entries as title-only rows: getView inflates activity_weiji_item once
 * for each new row and keeps its title TextView in a ViewHolder tag. On every bind it sets the
 * title of the entry at that position.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsWeijiVO;

import java.util.List;

public class WeiJiAdapter extends BaseAdapter {
    private Context context;
    private List<RsWeijiVO.WeiJiList> list;

    public WeiJiAdapter(Context context, List<RsWeijiVO.WeiJiList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the inflater does not apply the root layout
            // parameters of the item layout.
            view = LayoutInflater.from(context).inflate(R.layout.activity_weiji_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RsWeijiVO.WeiJiList weiJiList = list.get(i);
        holder.tvTitle.setText(weiJiList.getTITLE());
        return view;
    }

    class ViewHolder {
        TextView tvTitle;
    }
}
