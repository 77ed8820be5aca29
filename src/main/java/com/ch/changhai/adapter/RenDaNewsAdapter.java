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
import com.ch.changhai.vo.RsRenDaNewsVO;

import java.util.List;

public class RenDaNewsAdapter extends BaseAdapter {
    private List<RsRenDaNewsVO.RenDaNewsBean> list;
    private LayoutInflater inflater;
    private Activity activity;

    public RenDaNewsAdapter(Activity activity, List<RsRenDaNewsVO.RenDaNewsBean> list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * This only replaces the reference, so the caller must call notifyDataSetChanged afterwards or
     * the ListView keeps its old row count.
     */
    public void setData(List<RsRenDaNewsVO.RenDaNewsBean> list) {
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
        // A fresh view is inflated only when there is nothing to recycle, and the holder caches
        // the child lookups so reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.rendanews_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvForm = (TextView) convertView.findViewById(R.id.tv_form);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.Img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsRenDaNewsVO.RenDaNewsBean bean = list.get(position);

        holder.tvTitle.setText(bean.getTITLE());
        holder.tvForm.setText(bean.getORIGIN());
        holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        if (bean.getIMAGE() != null) {
            // IMAGE holds a comma-separated list; only the first one is shown
            String[] s = bean.getIMAGE().split(",");
            // An empty IMAGE splits into one empty element, so the s[0] check hides the image for
            // it; a value starting with a comma, such as ",a.jpg", is hidden too.
            if (s.length > 0 && !s[0].equals("")) {
                holder.Img.setVisibility(View.VISIBLE);
                Glide.with(activity).load("http://203.0.113.10:8080/images/" + s[0]).centerCrop().into(holder.Img);
            } else {
                holder.Img.setVisibility(View.GONE);
            }
        } else {
            holder.Img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvForm, tvDate;
        ImageView Img;
    }
}
