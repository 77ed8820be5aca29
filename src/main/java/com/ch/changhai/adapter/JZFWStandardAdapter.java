/*
 * Lists introduction entries by title and creation time, reusing a generic row layout whose image
 * view is hidden on every bind and whose origin text is never filled. Views are cached in a
 * ViewHolder kept as the row's tag.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsJZFWIntroduction;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class JZFWStandardAdapter extends BaseAdapter {
    private Activity activity;
    private List<RsJZFWIntroduction.Bean> list;
    /**
     * Built once from the activity, so getView does not create an inflater for each row.
     */
    private LayoutInflater inflater;

    public JZFWStandardAdapter(Activity activity, List<RsJZFWIntroduction.Bean> list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * This only swaps the reference; the caller must call notifyDataSetChanged afterwards for the
     * list to redraw from the new data.
     */
    public void setData(List<RsJZFWIntroduction.Bean> list) {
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_common_one, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvOrigin = (TextView) view.findViewById(R.id.tv_origin);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.Img = (SimpleDraweeView) view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RsJZFWIntroduction.Bean bean = list.get(i);
        holder.tvTitle.setText(bean.getTITLE());
        holder.tvDate.setText(bean.getCREATETIME());
        // The shared layout has an image slot, but these entries show no picture, so it is hidden
        // on every bind, including recycled rows.
        holder.Img.setVisibility(View.GONE);
        return view;
    }

    class ViewHolder {
        TextView tvTitle, tvOrigin, tvDate;
        SimpleDraweeView Img;
    }
}
