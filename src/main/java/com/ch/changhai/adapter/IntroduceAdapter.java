/*
 * Binds RsCommunityIntrouduce.DataBean entries to introduce_item rows through a ViewHolder kept in
 * the view tag; a null list counts as empty.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsCommunityIntrouduce;

import java.util.List;

/**
 * 社区介绍里的工作人员列表：姓名、部门、职能、电话
 */
public class IntroduceAdapter extends BaseAdapter {
    private Context context;
    private List<RsCommunityIntrouduce.DataBean> list;

    public IntroduceAdapter(Context context, List<RsCommunityIntrouduce.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the adapter can be set before the data is loaded.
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
            // The row is inflated without a parent and searched once here; later binds of the same
            // view go through the holder.
            convertView = LayoutInflater.from(context).inflate(R.layout.introduce_item, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // The department goes into tv_type and the function into tv_content; the holder's
            // field names, not the ids, tell what each view shows.
            holder.tvDepartment = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tvFunction = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsCommunityIntrouduce.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getNAME());
        holder.tvDepartment.setText(bean.getDEPARTMENT());
        holder.tvFunction.setText(bean.getFUNCTION());
        // All four fields are set on every bind, so no value from the recycled row's previous item
        // stays.
        holder.tvPhone.setText(bean.getPHONE());
        return convertView;
    }

    class ViewHolder {
        TextView tvName, tvDepartment, tvFunction, tvPhone;
    }
}
