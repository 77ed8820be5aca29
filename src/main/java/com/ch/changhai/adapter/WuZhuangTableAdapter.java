/*
 * Binds RsWuZhuangVO.WuZhuangTable entries to single-line rows, taking the text from FORMNAME. New
 * rows are inflated from wuzhuang_table_item and cache their TextView in a ViewHolder tag.
 * Recycled rows reuse that holder, and only the text is reset on each bind.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsWuZhuangVO;

import java.util.List;

public class WuZhuangTableAdapter extends BaseAdapter {
    private Context context;
    private List<RsWuZhuangVO.WuZhuangTable> wuZhuangTables;

    public WuZhuangTableAdapter(Context context, List<RsWuZhuangVO.WuZhuangTable> wuZhuangTables) {
        this.context = context;
        this.wuZhuangTables = wuZhuangTables;
    }

    @Override
    public int getCount() {
        return wuZhuangTables.size();
    }

    @Override
    public Object getItem(int i) {
        return wuZhuangTables.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wuzhuang_table_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The entry is looked up by position on every bind, so it always reflects the list's
        // current content at that index; the position must be below getCount.
        RsWuZhuangVO.WuZhuangTable wuZhuangTable = wuZhuangTables.get(i);
        viewHolder.tvTitle.setText(wuZhuangTable.getFORMNAME());
        return view;
    }

    class ViewHolder {
        TextView tvTitle;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
