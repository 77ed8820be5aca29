/*
 * Lists the user's job records in jobs_text_item rows: job title, company with salary, creation
 * date and a state text. A ViewHolder caches the four TextViews on the row's tag when the row is
 * inflated, so recycled rows skip the lookups and only rebind values.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsJob;

import java.util.List;

/** The user's resume delivery records: the job, the company, when, and what became of it. */
public class ResumeRecordAdapter extends BaseAdapter {

    private Context context;
    private List<RsJob.Job> list;

    public ResumeRecordAdapter(Context context, List<RsJob.Job> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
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
        // A new row gets its views looked up once and stored as its tag. The else branch depends
        // on every row this adapter creates carrying that tag.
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
        RsJob.Job bean = list.get(position);
        holder.tvTitle.setText(bean.getJOB());
        // Company and salary share one line, separated by two spaces.
        holder.tvForm.setText(bean.getCOMPANYNAME() + "  " + bean.getSALARY());
        holder.tvDate.setText(bean.getCREATEDATE());
        // The fourth field shows the record's state value. SendJobAdapter binds the same layout
        // but puts the city in this slot.
        holder.tvState.setText(bean.getSTATEVALUE());
        return convertView;
    }

    /**
     * Holds the four views found once per inflated row. Being static, it keeps no reference to the
     * adapter.
     */
    static class ViewHolder {
        TextView tvTitle;
        TextView tvForm;
        TextView tvDate;
        TextView tvState;
    }
}
