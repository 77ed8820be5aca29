/*
 * Fills a ranking list of members with place, name and points. The place is not read from the data
 * but taken from the row position, so the list's order is the ranking; this adapter does no
 * sorting.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsVolunteerPointCharts;

import java.util.List;

/** Point ranking of grid members: place, name and points. */
public class WxyPointChartsAdapter extends BaseAdapter {

    private Context context;
    private List<RsVolunteerPointCharts.VolunteerPointCharts> data;

    public WxyPointChartsAdapter(Context context, List<RsVolunteerPointCharts.VolunteerPointCharts> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.wxy_point_charts_item, viewGroup, false);
        }
        RsVolunteerPointCharts.VolunteerPointCharts item = data.get(i);
        // Positions count from 0, so the first entry shows 1 and the tenth shows 10.
        text(view, R.id.tv_no, (i + 1));
        text(view, R.id.tv_name, item.getREALNAME());
        // Points go through String.valueOf whatever their type, and a null value shows an empty
        // field.
        text(view, R.id.tv_points, item.getVOLUNTEERSVAL());
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
