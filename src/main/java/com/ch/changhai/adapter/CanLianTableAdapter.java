/*
 * Binds a list of RsCanLian.CanLianTable entries to a list widget, one row per entry showing only
 * its form name, and reuses recycled rows through a ViewHolder kept in the row's tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsCanLian;

import java.util.List;

public class CanLianTableAdapter extends BaseAdapter {
    private Context context;

    private List<RsCanLian.CanLianTable> canLianTables;

    public CanLianTableAdapter(Context context, List<RsCanLian.CanLianTable> canLianTables) {
        this.context = context;
        this.canLianTables = canLianTables;
    }

    @Override
    public int getCount() {
        return canLianTables.size();
    }

    @Override
    public Object getItem(int position) {
        return canLianTables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false lets the row take the parent's
            // layout parameters without being added to it; the list adds the returned view itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.canlian_table_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in its tag, so the id lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        RsCanLian.CanLianTable canLianTable = canLianTables.get(position);
        holder.tvTitle.setText(canLianTable.getFORMNAME());
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;

        public ViewHolder(View view) {
            this.tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
