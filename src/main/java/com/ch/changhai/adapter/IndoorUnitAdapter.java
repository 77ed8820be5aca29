/*
 * Binds RsIndoor.Indoor entries to indoor_unit_item rows, writing MAC and CREDATE into their text
 * views. setDate swaps in a new list and refreshes the attached view.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.modle.RsIndoor;

import java.util.List;

/**
 * One row per indoor unit of the user: its MAC and when it was added.
 */
public class IndoorUnitAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused for every new row.
     */
    private LayoutInflater inflater;
    private List<RsIndoor.Indoor> list;

    public IndoorUnitAdapter(Context context, List<RsIndoor.Indoor> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the view asks for counts and
     * rows again. The new list must be non-null, because getCount reads its size.
     */
    public void setDate(List<RsIndoor.Indoor> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = inflater.inflate(R.layout.indoor_unit_item, parent, false);
        }
        RsIndoor.Indoor bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_mac)).setText(bean.getMAC());
        ((TextView) convertView.findViewById(R.id.tv_indoor_date)).setText(bean.getCREDATE());
        return convertView;
    }
}
