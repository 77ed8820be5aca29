/*
 * Shows form names, one per row of table_item_list, reusing rows through a ViewHolder kept in the
 * row tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsMinZhengTable;

import java.util.List;

public class MinZhengTableAdapter extends BaseAdapter {
    private Context context;
    private List<RsMinZhengTable.MinZhengTable> tables;

    public MinZhengTableAdapter(Context context, List<RsMinZhengTable.MinZhengTable> tables) {
        this.context = context;
        this.tables = tables;
    }

    @Override
    public int getCount() {
        // Reads the held list's size directly, so the constructor needs a non-null list.
        return tables.size();
    }

    @Override
    public Object getItem(int position) {
        return tables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up tv_title only for a new row; recycled rows bring the holder back via
        // getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.table_item_list, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind so a recycled row drops the previous form's name.
        holder.tvTitle.setText(tables.get(position).getFORMNAME());
        return convertView;
    }

    /**
     * Non-static, so each holder also keeps a reference to this adapter.
     */
    class ViewHolder {
        TextView tvTitle;
    }
}
