/*
 * Fills rows with reports dispatched to a handler, borrowing EndAdapter's ViewHolder for the
 * untreated item layout. The holder is built once per new row and stored as its tag; each bind
 * writes title, content, formatted date, handler name and image, and hides the count field.
 * setData swaps the list and calls notifyDataSetChanged so the list redraws.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ch.changhai.R;
import com.ch.changhai.base.RsZhipai;
import com.ch.changhai.util.Util;

import java.util.List;

/**
 * Lists the reports dispatched to a handler: title, content, date, the handler's name and the
 * first photo.
 */
public class ZhiPaiAdapter extends BaseAdapter {
    private Context context;
    private List<RsZhipai.ZhiPaiList> list;

    public ZhiPaiAdapter(Context context, List<RsZhipai.ZhiPaiList> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<RsZhipai.ZhiPaiList> data) {
        this.list = data;
        notifyDataSetChanged();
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
        EndAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.untreated_item, null);
            holder = new EndAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EndAdapter.ViewHolder) convertView.getTag();
        }
        RsZhipai.ZhiPaiList bean = list.get(position);
        holder.tvTitle.setText(bean.getTITLE());
        holder.tvContent.setText(bean.getCONTENT());
        // The raw CREATEDATE goes through Util.getData before display.
        holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        // An absent handler name shows an empty field rather than leaving a recycled row's name in
        // place.
        holder.tvResult.setText(bean.getRNAME() == null ? "" : bean.getRNAME());
        // Hidden on every bind, so the count field of the shared layout never shows in this list.
        holder.tvCount.setVisibility(View.GONE);
        EndAdapter.showFirst(context, holder.img, bean.getPATH());
        return convertView;
    }
}
