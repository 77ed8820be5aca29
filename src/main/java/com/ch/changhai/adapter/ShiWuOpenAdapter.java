/*
 * Lists public notices, one shiwu_open_item row per entry with its title and creation date.
 * setData swaps in a new backing list, which the next count and bind calls read.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsShiWuOpenVO;

import java.util.List;

/**
 * One row per public notice: its title and date.
 */
public class ShiWuOpenAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RsShiWuOpenVO.ShiWuOpenBean> list;

    public ShiWuOpenAdapter(Context context, List<RsShiWuOpenVO.ShiWuOpenBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * This only replaces the reference. The list view redraws with the new data after
     * notifyDataSetChanged is called on this adapter.
     */
    public void setData(List<RsShiWuOpenVO.ShiWuOpenBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, including any list passed to setData.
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
        // A recycled row is reused as is; both texts are set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shiwu_open_item, parent, false);
        }
        RsShiWuOpenVO.ShiWuOpenBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTITLE());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getCREATEDATE());
        return convertView;
    }
}
