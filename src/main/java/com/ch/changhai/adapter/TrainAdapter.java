/*
 * Lists training entries in a list view with their content text, date and a cover picture, reusing
 * rows through a holder kept in the view tag. Only the first of the comma-separated image names is
 * loaded, and an entry without images gets a plain placeholder colour.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.vo.RsTrainList;

import java.util.List;

public class TrainAdapter extends BaseAdapter {

    private Activity activity;
    private List<RsTrainList.TrainList> list;

    public TrainAdapter(Activity activity, List<RsTrainList.TrainList> list) {
        this.activity = activity;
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
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.train_layout_item,null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.Img = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        RsTrainList.TrainList bean = list.get(position);
        // The title view shows the content field, and the date is shown as received, without
        // reformatting.
        holder.tvTitle.setText(bean.getCONTENT());
        holder.tvDate.setText(bean.getDATE());
        if (!TextUtils.isEmpty(bean.getIMAGE())) {
            // For "a.jpg,b.jpg" only "a.jpg" is loaded, prefixed with the image-server base path.
            String images[] = bean.getIMAGE().split(",");
            Glide.with(activity).load("http://203.0.113.10:8080/images/" + images[0]).centerCrop()
                    .into(holder.Img);
        } else {
            // Loading a null model still goes through Glide, so the placeholder colour replaces
            // any image or pending request a recycled row held.
            Glide.with(activity).load((String) null).placeholder(R.color.jobs_divider).into(holder.Img);
        }
        return view;
    }

    class ViewHolder{
        TextView tvTitle;
        TextView tvDate;
        ImageView Img;
    }
}
