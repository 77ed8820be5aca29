/*
 * Builds the list rows for house-cleaning services. Each row shows the service item, the company,
 * the price, the distance formatted by Util.getSuitableDistance, and the first image in the
 * comma-separated IMAGE field. The list given to the constructor is held by reference and is never
 * replaced.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsHouseCleanList;

import java.util.List;

public class HouseCleanAdapter extends BaseAdapter {

    private List<RsHouseCleanList.HouseCleanList> list;

    private Context context;

    public HouseCleanAdapter(Context context, List<RsHouseCleanList.HouseCleanList> list) {

        this.context = context;
        this.list = list;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // A null view means there is no recycled row. The row is inflated, and its child views are
        // cached in the tag for later reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.house_clean_item, null);

            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tvContent = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.tvFree = (TextView) view.findViewById(R.id.tv_free);
            viewHolder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
            viewHolder.Img = (ImageView) view.findViewById(R.id.img);
            viewHolder.tvDistance=(TextView) view.findViewById(R.id.tv_distance);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RsHouseCleanList.HouseCleanList item = list.get(position);

        viewHolder.tvTitle.setText(item.getSERVICEITEM());
        viewHolder.tvContent.setText(item.getCOMPANY());
        viewHolder.tvFree.setText(item.getPRICE());
        viewHolder.tvDistance.setText(Util.getSuitableDistance(item.getDISTANCE()));
        // Only the first comma entry is loaded, so "x.png,y.png" loads x.png.
        if (!TextUtils.isEmpty(item.getIMAGE())) {
            String[] data = item.getIMAGE().split(",");
            Glide.with(context).load("http://203.0.113.10:8080/images/" + data[0])
                    .centerCrop()
                    .into(viewHolder.Img);
        } else {
            // Glide.clear cancels any load still pending on this recycled ImageView, so an earlier
            // row's picture cannot arrive late. Clearing the drawable then leaves the slot blank
            // for rows with no image.
            Glide.clear(viewHolder.Img);
            viewHolder.Img.setImageDrawable(null);
        }
        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvFree;
        TextView tvDistance;
        TextView tvNumber;
        ImageView Img;
    }
}
