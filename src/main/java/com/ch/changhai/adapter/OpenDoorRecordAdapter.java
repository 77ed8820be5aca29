/*
 * Shows door-opening records in a list, one open_door_record_item row per Access entry with the
 * lock name and creation time. The inflater is built once from the context in the constructor and
 * reused for every new row.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.OpenDoorAccess;

import java.util.List;

/**
 * One row per door opening: the lock's name and when it was opened.
 */
public class OpenDoorRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<OpenDoorAccess.Access> list;

    public OpenDoorRecordAdapter(Context context, List<OpenDoorAccess.Access> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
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
        // A recycled row is reused as it is. Both text fields are overwritten below, so nothing
        // from its earlier item remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.open_door_record_item, parent, false);
        }
        OpenDoorAccess.Access bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_lock_name)).setText(bean.getLOCKNAME());
        ((TextView) convertView.findViewById(R.id.tv_open_time)).setText(bean.getCREDATE());
        return convertView;
    }
}
