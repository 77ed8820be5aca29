/*
 * Binds RsHouseLease.HouseLease entries to recycled house_lease_item rows through a ViewHolder in
 * the view tag; a null list counts as empty. Each bind sets every field, including the image's
 * visibility, so reused rows show only the current item.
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
import com.ch.changhai.vo.RsHouseLease;

import java.util.List;

/**
 * 房屋租赁列表：标题、户型、面积、价格、发布日期、第一张图片
 */
public class HouseLeaseAdapter extends BaseAdapter {
    private Context context;
    private List<RsHouseLease.HouseLease> list;

    public HouseLeaseAdapter(Context context, List<RsHouseLease.HouseLease> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.house_lease_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvModel = (TextView) convertView.findViewById(R.id.tv_model);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsHouseLease.HouseLease lease = list.get(position);
        holder.tvTitle.setText(lease.getTITLE());
        // ROOM and UNITAREA share one line, two spaces apart, with ㎡ after the area.
        holder.tvModel.setText(lease.getROOM() + "  " + lease.getUNITAREA() + "㎡");
        // A PRICE of 0 shows 面议 instead of a number; any other value is shown followed by 元.
        holder.tvPrice.setText(lease.getPRICE() != 0 ? lease.getPRICE() + "元" : "面议");
        holder.tvDate.setText(lease.getCREDATE());
        // STATUS_DSC is already text, so it is shown as given.
        holder.tvState.setText(lease.getSTATUS_DSC());
        // The part before the first comma in IMAGES is appended to the fixed image path. With no
        // images, the view is hidden rather than left empty.
        if (!TextUtils.isEmpty(lease.getIMAGES())) {
            holder.ivImg.setVisibility(View.VISIBLE);
            Glide.with(context).load("http://203.0.113.10:8080/images/" + lease.getIMAGES().split(",")[0])
                    .centerCrop().into(holder.ivImg);
        } else {
            // This GONE must be undone by the VISIBLE above, because a recycled row may arrive
            // hidden from an item without images.
            holder.ivImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvModel, tvPrice, tvDate, tvState;
        ImageView ivImg;
    }
}
