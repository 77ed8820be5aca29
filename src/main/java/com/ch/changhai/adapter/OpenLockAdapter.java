/*
 * Lists lock-opening service offers, one open_lock_item row per entry. Each row shows the company,
 * then the service item followed by its price on a second text line. The inflater is created once
 * in the constructor and shared by all rows.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsOpenLockVO;

import java.util.List;

/**
 * One row per lock-opening service: the company, its service and its price.
 */
public class OpenLockAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RsOpenLockVO.OpenLockList> list;

    public OpenLockAdapter(Context context, List<RsOpenLockVO.OpenLockList> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is read without a guard.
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.open_lock_item, parent, false);
        }
        // The service line joins item and price with two spaces: item "Unlock" and price "80" show
        // as "Unlock  80". Concatenation turns a null part into the text "null".
        RsOpenLockVO.OpenLockList bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_company)).setText(bean.getCOMPANY());
        ((TextView) convertView.findViewById(R.id.tv_service)).setText(bean.getSERVICEITEM() + "  " + bean.getPRICE());
        return convertView;
    }
}
