/*
 * Binds each property bill to a bill_list_item row showing its date, total and paid state, and
 * makes the whole row open BillDetails. The click handler is rebuilt on every bind and captures
 * that row's bill, so the extras match the entry shown.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.activity.BillDetails;
import com.ch.changhai.vo.RsPayment;

import java.util.List;

/**
 * 物业账单列表，type 0 为未缴，1 为已缴；点击账单进入账单详情，详情页可去支付（PayActivity 的 index 0 为物业账单）
 */
public class BillListAdapter extends BaseAdapter {

    private Context context;
    private List<RsPayment.Payment> list;
    private int type;

    public BillListAdapter(Context context, List<RsPayment.Payment> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.bill_list_item, null);
            holder = new ViewHolder();
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.tvState = (TextView) view.findViewById(R.id.tv_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final RsPayment.Payment payment = list.get(position);
        holder.tvDate.setText(payment.getBILLDATE());
        // The total is joined with 元 as text, so 120 shows as 120元.
        holder.tvPrice.setText(payment.getBILLTOTAL() + "元");
        // Only the state "P" reads as paid; null or any other state reads as unpaid.
        holder.tvState.setText("P".equals(payment.getBILLSTATE()) ? "已缴" : "未缴");
        // Setting a new listener on a recycled row replaces the old one, so a click never opens
        // the bill that the row showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillDetails.class);
                intent.putExtra("index", 0);
                intent.putExtra("uuid", payment.getUUID());
                // RID and the total are both turned into strings before they are put in the
                // intent, so the receiver reads them as string extras; a total of 88.5 travels as
                // "88.5".
                intent.putExtra("rid", payment.getRID() + "");
                intent.putExtra("price", String.valueOf(payment.getBILLTOTAL()));
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tvDate;
        TextView tvPrice;
        TextView tvState;
    }
}
