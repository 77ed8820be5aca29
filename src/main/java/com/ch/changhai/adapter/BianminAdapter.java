/*
 * Binds each convenience phone entry to a bianmin_item row through a cached holder; a null list
 * gives an empty list.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.Rsbianmin;

import java.util.List;

/**
 * 便民电话列表：部门、电话、地址
 */
public class BianminAdapter extends BaseAdapter {
    private Context context;
    private List<Rsbianmin.BianminCall> list;

    public BianminAdapter(Context context, List<Rsbianmin.BianminCall> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        // The holder keeps the three text views found when the row is first inflated and rides on
        // the row as its tag, so a recycled row skips the findViewById lookups.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bianmin_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            // A recycled row was made by the branch above, so its tag holds a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on every bind, so nothing from a recycled row's earlier entry
        // is left behind.
        Rsbianmin.BianminCall call = list.get(position);
        holder.tvName.setText(call.getDEPARTMENT());
        holder.tvPhone.setText(call.getTEL());
        holder.tvAddress.setText(call.getADDRESS());
        return convertView;
    }

    /**
     * Holds the department, phone and address views of one row.
     */
    class ViewHolder {
        TextView tvName, tvPhone, tvAddress;
    }
}
