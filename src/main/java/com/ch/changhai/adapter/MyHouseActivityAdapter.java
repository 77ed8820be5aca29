/*
 * Lists the user's houses in start_house_item rows, joining the address parts into one name and
 * labelling each house as under review, the current house or verified. The current house is the
 * one whose UNITID matches the UNITID saved in user preferences.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHousing;

import java.util.List;

/**
 * The user's houses: the address, whether it is still being checked ("P") or bound, and which one
 * is in use.
 */
public class MyHouseActivityAdapter extends BaseAdapter {

    private final Context context;
    private List<RsHousing.Housing> list;

    public MyHouseActivityAdapter(Context context, List<RsHousing.Housing> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the shown list and redraws.
     */
    public void setData(List<RsHousing.Housing> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.start_house_item, parent, false);
        }
        RsHousing.Housing house = list.get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvState = (TextView) convertView.findViewById(R.id.tv_state);
        // Parts are joined with no separator and "室" (room) appended; community "C", block "B",
        // null cell and unit "101" give "CB101室". Only a null cell is turned into empty text.
        tvName.setText(house.getCOMMUNITYNAME() + house.getBLOCKNAME() + (house.getCEllNAME() == null ? "" : house.getCEllNAME()) + house.getUNITNO() + "室");
        String state;
        // Checked first, so a house under review reads 审核中 even if it is the one in use.
        if ("P".equals(house.getSTATE())) {
            state = "审核中";
        } else if ((house.getUNITID() + "").equals(PrefrenceUtils.getStringUser("UNITID", context))) {
            state = "当前房屋";
        } else {
            state = "已认证";
        }
        tvState.setText(state);
        return convertView;
    }
}
