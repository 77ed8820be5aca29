/*
 * Lists search keywords for goods, one per row, showing each bean's KEYWORD as the row title.
 */
package com.ch.changhai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsGoodSearchKeyWord;

import java.util.List;

public class GoodSearchAdapter extends BaseAdapter {
    private List<RsGoodSearchKeyWord.Bean> data;

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged. The
     * inflater is taken from the parent's context at bind time rather than from a stored one.
     */
    public GoodSearchAdapter(List<RsGoodSearchKeyWord.Bean> _data) {
        data = _data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        RsGoodSearchKeyWord.Bean bean = data.get(position);
        if (convertView == null) {

            holder = new ViewHolder();

            // The item layout also has an origin line. It is hidden once, when the row is first
            // built, and stays hidden on recycled rows because nothing in this adapter shows it
            // again.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhiyzfw_proj_search_item, null);

            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.origin = (TextView) convertView.findViewById(R.id.tv_origin);
            holder.origin.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(bean.getKEYWORD());

        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView origin;
    }
}
