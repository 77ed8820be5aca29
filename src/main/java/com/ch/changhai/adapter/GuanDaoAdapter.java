/*
 * Shows a list of service entries, each with its item name, company, price, a distance text and
 * the first of its images. Rows are built once and reused through a ViewHolder stored as the
 * view's tag. Every bind rewrites all five fields from the entry at that position.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsGuanDaoList;

import java.util.List;

public class GuanDaoAdapter extends BaseAdapter {
    private Context context;
    private List<RsGuanDaoList.GuanDaoList> list;

    public GuanDaoAdapter(Context context, List<RsGuanDaoList.GuanDaoList> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with the stored context, not the parent's; reused rows skip the
            // findViewById lookups below.
            convertView = LayoutInflater.from(context).inflate(R.layout.guandao_layout_item, null);

            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvCompany = (TextView) convertView.findViewById(R.id.tv_company);
            holder.tvFree = (TextView) convertView.findViewById(R.id.tv_free);
            holder.Img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is read after the holder is resolved, so new and recycled rows are filled the
        // same way.
        RsGuanDaoList.GuanDaoList guanDaoList = list.get(position);
        holder.tvTitle.setText(guanDaoList.getSERVICEITEM());
        holder.tvCompany.setText(guanDaoList.getCOMPANY());
        holder.tvFree.setText(guanDaoList.getPRICE());
        // The raw DISTANCE is turned into display text by Util.getSuitableDistance before it is
        // shown.
        holder.tvDistance.setText(Util.getSuitableDistance(guanDaoList.getDISTANCE()));
        // IMAGE holds several file names separated by commas; only the first one is loaded,
        // center-cropped, from the fixed server image path.
        String[] imgs = guanDaoList.getIMAGE().split(",");
        if (imgs.length > 0) {
            Glide.with(context).load("http://203.0.113.1:8080/images/" + imgs[0]).centerCrop().into(holder.Img);
        }
        return convertView;
    }

    class ViewHolder {

        TextView tvTitle;   //项目名称
        TextView tvCompany; //承接公司
        TextView tvFree;    //费用
        ImageView Img;      //图片
        TextView tvDistance;//距离
    }
}
