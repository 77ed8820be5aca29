/*
 * Backs a list view with one start_notice_item row per Msg, showing its notice title, creation
 * date and remark text. Rows the list hands back for reuse are rebound instead of inflated again.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.Msg;

import java.util.List;

/**
 * Notices: title, date and the start of the text, one a row.
 */
public class NoticeListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Msg> list;

    public NoticeListAdapter(Context context, List<Msg> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows rather than failing before
        // data is supplied.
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
        if (convertView == null) {
            // Inflation happens only when there is no recycled row. Passing parent with
            // attachToRoot false gives the row the parent's layout params without adding it to the
            // parent, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.start_notice_item, parent, false);
        }
        // All three fields are set on every call, because a recycled row still shows the previous
        // message's text until it is overwritten.
        Msg msg = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_notice_title)).setText(msg.getNOTICETITLE());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(msg.getCREDATE());
        ((TextView) convertView.findViewById(R.id.tv_notice_content)).setText(msg.getREMARK());
        return convertView;
    }
}
