/*
 * Lists job postings. Each row shows the job name, salary, a date from Util.getData, a summary
 * line and whether the user has applied. The adapter keeps no Context and takes its inflater from
 * the parent ViewGroup's context.
 */
package com.ch.changhai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsJob;

import java.util.List;

public class JobAdapter extends BaseAdapter {
    private List<RsJob.Job> jobs;

    public JobAdapter(List<RsJob.Job> jobs) {
        this.jobs = jobs;
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        RsJob.Job job = jobs.get(i);
        // Joins city, company, experience and education with one separator, so values A, B, C, D
        // become A丨B丨C丨D. A null field is printed as the text null by string concatenation.
        holder.tvJobData.setText(job.getCITY() + "丨" + job.getCOMPANYNAME() + "丨" + job.getJOBEXPERIENCE() + "丨" + job.getEDUCATION());
        holder.tvName.setText(job.getJOB());
        holder.tvSalary.setText(job.getSALARY());
        holder.tvDate.setText(Util.getData(job.getCREATEDATE()));
        // Only the exact string "Y" counts as applied. Any other value, including null, shows not
        // applied, because equals is called on the literal.
        if ("Y".equals(job.getSTATE())) {
            holder.tvState.setText("已投递");
        }else {
            holder.tvState.setText("未投递");
        }
        return view;
    }

    /**
     * Looks up the five text views once per inflated row; getView then only sets text on recycled
     * rows.
     */
    class ViewHolder {
        TextView tvJobData;
        TextView tvName;
        TextView tvSalary;
        TextView tvDate;
        TextView tvState;
        public ViewHolder(View view) {
            tvJobData = (TextView) view.findViewById(R.id.tv_job_data);
            tvName = (TextView) view.findViewById(R.id.tv_job_name);
            tvSalary = (TextView) view.findViewById(R.id.tv_job_salary);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvState = (TextView) view.findViewById(R.id.tv_state);
        }
    }
}
