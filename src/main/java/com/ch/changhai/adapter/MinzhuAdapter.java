/*
 * Binds democracy topics to jobs_text_item rows through a cached ViewHolder: title, vote tally,
 * creation date and the user's own vote.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsMinzhuList;

import java.util.List;

/** Democracy topics: title, the votes so far, date and state. */
public class MinzhuAdapter extends BaseAdapter {

    private Context context;
    private List<RsMinzhuList.MinZhuList> list;

    public MinzhuAdapter(Context context, List<RsMinzhuList.MinZhuList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Null list: zero rows.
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
        // New rows are inflated and their four TextViews cached in the tag; recycled rows reuse
        // them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jobs_text_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvForm = (TextView) convertView.findViewById(R.id.tv_form);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsMinzhuList.MinZhuList bean = list.get(position);
        holder.tvTitle.setText(bean.getTITLE());
        // With 12 for and 3 against the line reads "赞成 12   反对 3" (agree, then oppose), three
        // spaces apart.
        holder.tvForm.setText("赞成 " + bean.getAGREE() + "   反对 " + bean.getAGAINST());
        holder.tvDate.setText(bean.getCREATEDATE());
        // STATUS "Y" shows that the user voted for, "N" that they voted against; any other value,
        // null included, gives empty text, which also clears a recycled row. The literal comes
        // first in equals so a null STATUS cannot throw.
        holder.tvState.setText("Y".equals(bean.getSTATUS()) ? "已投赞成票" : "N".equals(bean.getSTATUS()) ? "已投不赞成票" : "");
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvForm;
        TextView tvDate;
        TextView tvState;
    }
}
