/*
 * Binds each charge item of a bill to a bill_details_item row, reusing row views through a
 * ViewHolder kept in the row's tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsPaymentDetail;

import java.util.List;

/**
 * 账单明细：每项收费的名称和金额
 */
public class BillDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<RsPaymentDetail.Detail> list;

    public BillDetailsAdapter(Context context, List<RsPaymentDetail.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The size is read straight from the list, so the list must be non-null before the view
        // asks for the count.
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.bill_details_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(holder);
        } else {
            // A recycled row was built by the branch above, so its tag holds the cached views.
            holder = (ViewHolder) view.getTag();
        }
        RsPaymentDetail.Detail detail = list.get(position);
        holder.tvName.setText(detail.getITEMNAME());
        // The amount is joined with the yuan sign as text, so a value of 35 shows as 35元.
        holder.tvPrice.setText(detail.getITEMVAL() + "元");
        return view;
    }

    /**
     * Caches the name and price views found on first inflate, so later binds skip the lookups.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvPrice;
    }
}
