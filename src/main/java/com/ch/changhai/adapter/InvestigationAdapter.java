/*
 * Fills recycled investigation_item rows from Rslistsurveys.ListSurveys entries via a ViewHolder
 * in the row tag; a null list yields no rows.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.Rslistsurveys;

import java.util.List;

/**
 * 问卷调查列表：标题、发起人、日期、状态
 */
public class InvestigationAdapter extends BaseAdapter {
    private Context context;
    private List<Rslistsurveys.ListSurveys> list;

    public InvestigationAdapter(Context context, List<Rslistsurveys.ListSurveys> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps the list view empty until data is supplied.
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
        if (convertView == null) {
            holder = new ViewHolder();
            // New rows are inflated without a parent and their four text views found once;
            // recycled rows read the holder from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.investigation_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, so a recycled row shows only the current survey.
        Rslistsurveys.ListSurveys survey = list.get(position);
        holder.tvTitle.setText(survey.getTITLE());
        // FOUNDER is shown in tv_name, the view the holder calls tvName.
        holder.tvName.setText(survey.getFOUNDER());
        holder.tvDate.setText(survey.getCREATEDATE());
        // STATE is displayed as received, with no mapping to other text.
        holder.tvState.setText(survey.getSTATE());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvName, tvDate, tvState;
    }
}
