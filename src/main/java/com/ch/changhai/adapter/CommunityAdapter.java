/*
 * Shows community news items as rows with title, origin, a yyyy-MM-dd creation date and a
 * thumbnail loaded with Glide. The thumbnail URL is a fixed image host path followed by the first
 * name in the item's comma-separated image field, with a placeholder shown if loading fails.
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
import com.ch.changhai.vo.RsCommunityList;

import java.util.List;

public class CommunityAdapter extends BaseAdapter {
    private List<RsCommunityList.CommunityList> list;
    private Activity activity;
    private LayoutInflater inflater;

    public CommunityAdapter(Activity activity, List<RsCommunityList.CommunityList> list) {
        this.activity = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Only swaps the backing list; the caller must call notifyDataSetChanged for the rows to show
     * the new data.
     */
    public void setData(List<RsCommunityList.CommunityList> list) {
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
            view = inflater.inflate(R.layout.community_information_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvForm = (TextView) view.findViewById(R.id.tv_form);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.Img = (ImageView) view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RsCommunityList.CommunityList comList = list.get(i);
        holder.tvTitle.setText(comList.getTITLE());
        holder.tvForm.setText(comList.getORIGIN());
        holder.tvDate.setText(Util.getTime(comList.getCREATEDATE(),"yyyy-MM-dd"));
        String imgs = comList.getIMAGE();
        if (imgs != null) {
            // Only the first name is used: for "a.jpg,b.jpg" the request ends in a.jpg. An empty
            // field splits to a single empty name, so the bare base path is requested.
            String[] images = imgs.split(",");
            Glide.with(activity).load("http://203.0.113.10:8080/images/" + images[0]).error(R.mipmap.first_image).into(holder.Img);
        } else {
            // With no image field the base path alone is requested, and the error image is what
            // the row shows if that load fails.
            Glide.with(activity).load("http://203.0.113.10:8080/images/").error(R.mipmap.first_image).into(holder.Img);
        }

        return view;
    }

    class ViewHolder {
        TextView tvTitle, tvForm, tvDate;
        ImageView Img;
    }
}
