/*
 * Backs a list of goods categories, one title per row, where a single row is marked as selected.
 * The caller keeps the chosen index through setSelectPos and getSelectPos. getView compares each
 * position against that index to decide whether to show the side marker and how to colour the
 * title.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsGoodCategory;

import java.util.List;

public class GoodCategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RsGoodCategory.Category> list;
    private Context context;
    /**
     * Index of the highlighted row, starting at the first row. setSelectPos stores it without
     * redrawing, so the caller must call notifyDataSetChanged afterwards.
     */
    private int selectPos = 0;

    public GoodCategoryAdapter(Context cxt, List<RsGoodCategory.Category> data) {
        this.list = data;
        inflater = LayoutInflater.from(cxt);
        this.context = cxt;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        RsGoodCategory.Category category = list.get(position);
        // Views are inflated once per row and their children cached in a ViewHolder tag; reused
        // rows fetch them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.good_big_category_ver_item, null);
            holder.vLeftTip = convertView.findViewById(R.id.v_left_tip);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the marker and the colour on every bind, because a recycled row may
        // still carry the look of the previously selected one.
        if (selectPos == position) {
            holder.vLeftTip.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.vLeftTip.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        holder.tvTitle.setText(category.getPROD_CATEGORY());
        return convertView;
    }

    class ViewHolder {
        View vLeftTip;
        TextView tvTitle;
    }
}
