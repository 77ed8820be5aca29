/*
 * Binds each RsgetResume.getResume entry to a jobs_text_item row. The row's four text views are
 * cached in a ViewHolder stored as the view's tag, so rebinding a recycled row skips findViewById.
 * A null list counts as empty.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsgetResume;

import java.util.List;

/** Resumes sent to the user's jobs: who, for which job, when, and the state's name. */
public class GetResumeAdapter extends BaseAdapter {

    private Context context;
    private List<RsgetResume.getResume> list;

    public GetResumeAdapter(Context context, List<RsgetResume.getResume> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be created before data arrives; getItem
        // and getView are only asked for positions below this count.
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
        // Inflating against the parent without attaching keeps the layout's params for that parent
        // type without adding the view twice. The holder is created only here, and recycled rows
        // carry it in their tag.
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
        RsgetResume.getResume bean = list.get(position);
        // The real name and the resume name share the title, two spaces apart. Every text is set
        // on each bind, so nothing from the row's previous item remains.
        holder.tvTitle.setText(bean.getREALNAME() + "  " + bean.getRESUMENAME());
        holder.tvForm.setText(bean.getJOB());
        holder.tvDate.setText(bean.getCREATEDATE());
        holder.tvState.setText(bean.getCODE_VALUE());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvForm;
        TextView tvDate;
        TextView tvState;
    }
}
