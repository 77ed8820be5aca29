/*
 * Fills a list view with supply and purchase entries, one reused row per item, showing title,
 * variety name, price, a day-only creation date and the first picture. Rows are built or recycled
 * in getView through a holder cached in the view tag, and setData swaps the backing list that
 * getCount, getItem and getView all read.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsSupplyPurchase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SupplyPurchaseAdapter extends BaseAdapter {

    private List<RsSupplyPurchase.DataBean> list;
    private LayoutInflater inflater;
    private Activity activity;

    public SupplyPurchaseAdapter(Activity activity, List<RsSupplyPurchase.DataBean> list) {
        this.activity = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the backing list without redrawing; callers must call notifyDataSetChanged
     * afterwards, or the list keeps the old row count and contents.
     */
    public void setData(List<RsSupplyPurchase.DataBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.supply_purchase_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvType = (TextView) view.findViewById(R.id.tv_type);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.Img = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        RsSupplyPurchase.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTITLE());
        holder.tvType.setText(bean.getVARIETYNAME());
        holder.tvPrice.setText(bean.getPRICE());
        // Parsing and then re-formatting with the same pattern keeps only the day part, because
        // parse(String) stops once the pattern is matched and so drops a trailing time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateTime = format.parse(bean.getCREATEDATE());
            holder.tvDate.setText(format.format(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        }
        //显示返回图片
        String images[] = bean.getIMAGE().split(",");
        if (images.length > 0 && !images[0].equals("")) {
            holder.Img.setVisibility(View.VISIBLE);
            Glide.with(activity).load("http://203.0.113.10:8080/images/" + images[0])
                    .centerCrop()
                    .into(holder.Img);
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous item's picture
            // while it is hidden.
            holder.Img.setImageDrawable(null);
            holder.Img.setVisibility(View.GONE);
        }


        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvPrice;
        TextView tvDate;
        ImageView Img;
    }


}
