/*
 * Binds each handled report to an untreated_item row and loads its first photo through the static
 * showFirst helper. setData swaps the list and notifies at once, so callers need no extra refresh.
 * The list must be non-null, because getCount reads its size.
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
import com.ch.changhai.base.RsEndVO;
import com.ch.changhai.util.Util;

import java.util.List;

/**
 * Lists the ended (handled) reports: title, content, date, the handling result and the first photo.
 */
public class EndAdapter extends BaseAdapter {
    private Context context;
    private List<RsEndVO.EndList> list;

    public EndAdapter(Context context, List<RsEndVO.EndList> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<RsEndVO.EndList> data) {
        this.list = data;
        // Notifying here makes the view ask for the count again and rebind the visible rows right
        // away.
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.untreated_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsEndVO.EndList bean = list.get(position);
        holder.tvTitle.setText(bean.getTITLE());
        holder.tvContent.setText(bean.getCONTENT());
        holder.tvDate.setText(Util.getData(bean.getCREATEDATE()));
        // An empty or null RESULT falls back to CODE_VALUE, so a report with no written result
        // still shows the CODE_VALUE text.
        holder.tvResult.setText(TextUtils.isEmpty(bean.getRESULT()) ? bean.getCODE_VALUE() : bean.getRESULT());
        // Joining with an empty string turns the like count into text; 7 becomes "7".
        holder.tvCount.setText("" + bean.getLIKECOUNT());
        showFirst(context, holder.img, bean.getPATH());
        return convertView;
    }

    /** Shows the first of the comma-separated photo paths, or hides the image when there is none. */
    static void showFirst(Context context, ImageView img, String paths) {
        // The split keeps only the part before the first comma: "a.jpg,b.jpg" gives "a.jpg", while
        // ",b.jpg" gives an empty first part, and the image is then hidden.
        String first = TextUtils.isEmpty(paths) ? "" : paths.split(",")[0];
        if (TextUtils.isEmpty(first)) {
            img.setVisibility(View.GONE);
        } else {
            // Visibility is set back on here because a recycled row may have been hidden for an
            // earlier report.
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load("http://203.0.113.10:8080/images/" + first).centerCrop().into(img);
        }
    }

    /**
     * Looks up all six views once in its constructor, so later binds use the stored references.
     */
    static class ViewHolder {
        TextView tvTitle, tvContent, tvDate, tvResult, tvCount;
        ImageView img;

        ViewHolder(View v) {
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvContent = (TextView) v.findViewById(R.id.tv_content);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvResult = (TextView) v.findViewById(R.id.tv_result);
            tvCount = (TextView) v.findViewById(R.id.tv_count);
            img = (ImageView) v.findViewById(R.id.iv_img);
        }
    }
}
