/*
 * Lists appliance service offers, one row per entry: service item, company, price, a distance text
 * produced by Util.getSuitableDistance, and a cover picture. Row views are cached in a ViewHolder
 * stored as the tag, so recycled rows skip the lookups.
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
import com.ch.changhai.vo.RsJiaDianVO;

import java.util.List;

public class JiaDianAdapter extends BaseAdapter {
    private Context context;
    private List<RsJiaDianVO.JiaDianList> list;

    public JiaDianAdapter(Context context, List<RsJiaDianVO.JiaDianList> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.jiadian_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvCompany = (TextView) view.findViewById(R.id.tv_company);
            holder.tvFree = (TextView) view.findViewById(R.id.tv_free);
            holder.Img = (ImageView) view.findViewById(R.id.img);
            holder.tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RsJiaDianVO.JiaDianList jiaDianList = list.get(i);
        holder.tvTitle.setText(jiaDianList.getSERVICEITEM());
        holder.tvCompany.setText(jiaDianList.getCOMPANY());
        holder.tvFree.setText(jiaDianList.getPRICE());
        holder.tvDistance.setText(Util.getSuitableDistance(jiaDianList.getDISTANCE()));
        // IMAGE is a comma-separated list of file names, and only the first is shown. For example,
        // "a.jpg,b.jpg" loads a.jpg, center-cropped, from the server image directory.
        if (!TextUtils.isEmpty(jiaDianList.getIMAGE())) {
            String[] image = jiaDianList.getIMAGE().split(",");
            Glide.with(context).load("http://203.0.113.10:8080/images/" + image[0]).centerCrop().into(holder.Img);
        } else {
            // Clearing Glide's pending request and the drawable stops a recycled row from showing,
            // or later receiving, the previous entry's picture.
            Glide.clear(holder.Img);
            holder.Img.setImageDrawable(null);
        }

        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvCompany;
        TextView tvFree;
        TextView tvDistance;
        ImageView Img;
    }
}
