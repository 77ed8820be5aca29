/*
 * Binds RsZhengwuVO.ZhengWuList entries to rows that show the title, origin, creation date and a
 * thumbnail loaded with Glide. The layout inflater comes from the activity given to the
 * constructor, and the same activity scopes the image loads. setData swaps the backing list, and
 * getCount, getItem and getView read whichever list is current.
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
import com.ch.changhai.vo.RsZhengwuVO;

import java.util.List;

/**
 * 功能描述：政务adapter
 */
public class ZhengwuAdapter extends BaseAdapter {

    private List<RsZhengwuVO.ZhengWuList> list;
    private LayoutInflater inflater;
    private Activity mcontext;


    public ZhengwuAdapter(Activity activity, List<RsZhengwuVO.ZhengWuList> list) {
        this.mcontext = activity;
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged afterwards for the
     * rows to redraw with the new list.
     */
    public void setData(List<RsZhengwuVO.ZhengWuList> list) {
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

        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.zhengwu_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvForm = (TextView) convertView.findViewById(R.id.tv_form);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.Img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RsZhengwuVO.ZhengWuList data = list.get(position);
        holder.tvTitle.setText(data.getTITLE());
        holder.tvForm.setText(data.getORIGIN());
        // The date shows the day only, formatted by Util.getTime with the pattern yyyy-MM-dd.
        holder.tvDate.setText(Util.getTime(data.getCREATEDATE(), "yyyy-MM-dd"));

        String imgurl = data.getIMAGE();

        // IMAGE may list several file names separated by commas, and only the first is loaded,
        // e.g. "a.jpg,b.jpg" loads a.jpg. A null IMAGE loads the bare image base path, and any
        // failed load shows the first_image placeholder.
        if (imgurl != null) {
            String[] murl = imgurl.split(",");
            Glide.with(mcontext).load("http://203.0.113.10:8080/images/" + murl[0]).error(R.mipmap.first_image).into(holder.Img);
        } else {
            Glide.with(mcontext).load("http://203.0.113.10:8080/images/").error(R.mipmap.first_image).into(holder.Img);
        }


        return convertView;
    }


    class ViewHolder {
        TextView tvTitle;
        TextView tvForm;
        ImageView Img;
        TextView tvDate;

    }

}
