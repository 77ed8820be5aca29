/*
 * Shows resumes in jobs_text_item rows via a cached ViewHolder: resume name, wanted job with
 * salary, and the real name, plus a "投递" (send) label when the adapter is built with type 2.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsResume;

import java.util.List;

/** The user's resumes: name, wanted job and salary, real name. */
public class MyResumeAdapter extends BaseAdapter {

    private Context context;
    private List<RsResume.myResume> list;
    /**
     * Fixed per adapter; only the value 2 changes what a row shows.
     */
    private final int type;

    public MyResumeAdapter(Context context, List<RsResume.myResume> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view.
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
        // New rows are inflated once and their TextViews stored in the tag; reused rows fetch them
        // back.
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
        // All four texts, including an empty state label, are set on each bind so nothing from a
        // recycled row remains.
        RsResume.myResume bean = list.get(position);
        holder.tvTitle.setText(bean.getRESUMENAME());
        // Job and salary joined by two spaces, e.g. "Cook  5000"; a null part prints as "null".
        holder.tvForm.setText(bean.getJOB() + "  " + bean.getSALARY());
        holder.tvDate.setText(bean.getREALNAME());
        // type 1: the user's own list (a tap opens the resume); 2: the pick list of the send dialog
        holder.tvState.setText(type == 2 ? "投递" : "");
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvForm;
        TextView tvDate;
        TextView tvState;
    }
}
