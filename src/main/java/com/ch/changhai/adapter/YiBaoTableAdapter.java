/*
 * Binds RsYiBaoList.YiBaoTable entries to rows showing each entry's FORMNAME. It inflates
 * yibao_table_item for new rows and reuses the cached ViewHolder from the tag of recycled ones.
 * getCount, getItem and getView all read the list passed to the constructor, so the owner changes
 * that list and then calls notifyDataSetChanged.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsYiBaoList;

import java.util.List;

public class YiBaoTableAdapter extends BaseAdapter {
    private Context context;
    private List<RsYiBaoList.YiBaoTable> yiBaoTables;

    public YiBaoTableAdapter(Context context, List<RsYiBaoList.YiBaoTable> yiBaoTables) {
        this.context = context;
        this.yiBaoTables = yiBaoTables;
    }

    @Override
    public int getCount() {
        return yiBaoTables.size();
    }

    @Override
    public Object getItem(int position) {
        return yiBaoTables.get(position);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yibao_table_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RsYiBaoList.YiBaoTable yiBaoTable = yiBaoTables.get(i);
        viewHolder.tvTitle.setText(yiBaoTable.getFORMNAME());
        return view;
    }

    /**
     * Ids are positions, so an id follows the index rather than the entry once entries are added
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView tvTitle;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
