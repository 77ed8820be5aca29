/*
 * Renders sale categories as single text rows. A row gets a white background when the matching
 * entry of a caller-owned boolean array is true, and the others stay transparent. The array is
 * held by reference, so the caller marks the selected category in it and calls
 * notifyDataSetChanged to move the highlight.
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
import com.ch.changhai.vo.SaleCategoryVo;

import java.util.List;

public class LeftListAdapter extends BaseAdapter {

    private List<SaleCategoryVo.CategoryVo> data;
    private Context context;
    /**
     * Must have at least as many entries as data, because getView indexes it by row position.
     */
    boolean[] flagArray;

    public LeftListAdapter(Context context, List<SaleCategoryVo.CategoryVo> data, boolean[] flagArray) {
        this.data = data;
        this.context = context;
        this.flagArray = flagArray;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the category object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        SaleCategoryVo.CategoryVo vo = data.get(position);
        // The text view is looked up only for a newly inflated row; recycled rows read the holder
        // back from the tag.
        if(convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.left_list_item,null);
            holder.tvLeft = (TextView) convertView.findViewById(R.id.tv_left);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set a background, so a recycled row never keeps the highlight of the row
        // it showed before.
        if(flagArray[position]){
            holder.tvLeft.setBackgroundColor(Color.rgb(255, 255,255));
        }else{
            holder.tvLeft.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.tvLeft.setText(vo.getPROD_CATEGORY());
        return convertView;
    }

    private class Holder{
        private TextView tvLeft;
        /**
         * Writes the position number as the row text and applies the same highlight rule as
         * getView.
         */
        public void updataView(int position) {
            tvLeft.setText(String.valueOf(position));
            if(flagArray[position]){
                tvLeft.setBackgroundColor(Color.rgb(255, 255,255));
            }else{
                tvLeft.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
