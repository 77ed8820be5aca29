/*
 * Shows past charging sessions, each row with the energy charged, the amount paid, the creation
 * date, the hub and gun numbers, and a duration in hours and minutes. Text comes from string
 * resources filled with the item's fields; the duration is derived from the start and end values,
 * both parsed as longs.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.ChargeStateInfo;

import java.text.DecimalFormat;
import java.util.List;

public class ChargeHubRecordAdapter extends BaseAdapter {

    Context context;
    List<ChargeStateInfo.StateInfoBean> data;

    public ChargeHubRecordAdapter(Context context, List<ChargeStateInfo.StateInfoBean> data) {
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
        ViewHolder holder = null;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.charge_hub_record_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChargeStateInfo.StateInfoBean bean = data.get(i);
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 12.5 shows as
        // 12.5 and 12.0 as 12.
        DecimalFormat df = new DecimalFormat("#.##");
        holder.tvTitle.setText(context.getResources().getString(R.string.charge_electricity, df.format(bean.getTOTAL_ELECTRICITY())));
        holder.tvMoney.setText("¥" + bean.getREALPAY());
        long startTime = 0, endTime = 0;
        // If parsing fails, both timestamps are reset to 0, so the duration below is 0.
        try {
            startTime = Long.parseLong(bean.getSTARTDATE());
            endTime = Long.parseLong(bean.getENDDATE());
        } catch (Exception e) {
            e.printStackTrace();
            startTime = endTime = 0;
        }
        long timer = endTime - startTime;
        // Integer division treats the difference as seconds and cuts it to whole units: 5400 gives
        // hour 1 and minutes 30, and 3659 gives hour 1 and minutes 0. Minutes is taken modulo 60
        // so it counts only what is left past the full hours.
        int hour = (int) Math.floor(timer / 3600), minutes = (int) Math.ceil(timer / 60) % 60;

        holder.tvDate.setText(bean.getCREATEDATE());
        holder.tvSpeedTime.setText(context.getResources().getString(R.string.charge_time, hour, minutes));
        holder.tvHubNo.setText(context.getResources().getString(R.string.charge_state_desc2, bean.getPILENO(), bean.getGUNNO()));
        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvHubNo;
        TextView tvDate;
        TextView tvSpeedTime;
        TextView tvMoney;

        public ViewHolder(View v) {
            tvTitle = (TextView)v.findViewById(R.id.tv_title);
            tvHubNo = (TextView)v.findViewById(R.id.tv_charge_hub_no);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvMoney = (TextView) v.findViewById(R.id.tv_money);
            tvSpeedTime = (TextView) v.findViewById(R.id.tv_speed_time);
        }
    }

}
