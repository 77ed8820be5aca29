/*
 * Lists water delivery services with service item, company, price, distance and a thumbnail. Each
 * row's views are cached in a ViewHolder on its tag. The thumbnail is loaded through Glide from a
 * fixed image path, using only the first of the comma-separated names in the IMAGE field.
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
import com.ch.changhai.vo.RsSendWaterVO;

import java.util.List;

/**
 * 送水服务列表：服务项目、公司、价格、距离和第一张图片
 */
public class SendWaterAdapter extends BaseAdapter {

    private List<RsSendWaterVO.SendWaterList> list;

    private Context context;

    public SendWaterAdapter(Context context, List<RsSendWaterVO.SendWaterList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is read directly.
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
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // The row is inflated with no parent root and attached by the list view itself.
            view = LayoutInflater.from(context).inflate(R.layout.shop_service_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tvContent = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RsSendWaterVO.SendWaterList item = list.get(position);
        viewHolder.tvTitle.setText(item.getSERVICEITEM());
        viewHolder.tvContent.setText(item.getCOMPANY());
        viewHolder.tvPrice.setText(item.getPRICE());
        // The raw distance is converted to display text by Util.getSuitableDistance before it is
        // shown.
        viewHolder.tvDistance.setText(Util.getSuitableDistance(item.getDISTANCE()));
        // When IMAGE is "a.jpg,b.jpg", the split gives two names and only "a.jpg" is appended to
        // the image path.
        if (!TextUtils.isEmpty(item.getIMAGE())) {
            String[] images = item.getIMAGE().split(",");
            Glide.with(context).load("http://203.0.113.10:8080/images/" + images[0])
                    .centerCrop()
                    .into(viewHolder.img);
        } else {
            // Loading null for an item without images replaces whatever Glide put into this
            // recycled view earlier, so the previous item's thumbnail does not linger.
            Glide.with(context).load((String) null).into(viewHolder.img);
        }
        return view;
    }

    /**
     * Holds the five views looked up once when a row is inflated.
     */
    class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView tvDistance;
        ImageView img;
    }
}
