/*
 * Binds each alarm record to a row of the sensor_door_item layout, one row per list entry, and no
 * rows when the list is null.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsBaojinVO;

import java.util.List;

/** Lists the alarm records: type and phone of each. */
public class BaoJinAdapter extends BaseAdapter {
    private Context context;
    private List<RsBaojinVO.BaoJinList> data;

    public BaoJinAdapter(Context context, List<RsBaojinVO.BaoJinList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() { return data == null ? 0 : data.size(); }

    @Override
    public Object getItem(int position) { return data.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout is shared with the door sensor lists, so its text slots are reused
            // here for other fields.
            convertView = LayoutInflater.from(context).inflate(R.layout.sensor_door_item, null);
        }
        // The type goes into the layout's name-state slot and the phone into its time slot.
        RsBaojinVO.BaoJinList item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name_state)).setText(item.getTYPE());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getPHONE());
        return convertView;
    }
}
