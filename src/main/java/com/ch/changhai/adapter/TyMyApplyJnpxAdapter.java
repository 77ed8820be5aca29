/*
 * Fills rows of a list with the user's training applications, one shared row layout per entry.
 * getView reuses a recycled row when the list offers one and writes course name, apply time and a
 * review label into it through text(), which clears any field whose value is null.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsTyMyApplyJnpx;

import java.util.List;

/** The user's training applications: course, date applied and review state. */
public class TyMyApplyJnpxAdapter extends BaseAdapter {

    private Context context;
    private List<RsTyMyApplyJnpx.Bean> data;

    public TyMyApplyJnpxAdapter(Context context, List<RsTyMyApplyJnpx.Bean> data) {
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
            view = LayoutInflater.from(context).inflate(R.layout.ty_list_item, viewGroup, false);
        }
        RsTyMyApplyJnpx.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getNAME());
        text(view, R.id.tv_date, item.getAPPLYTIME());
        // EXAMSTATE "1" shows 已通过, "2" shows 未通过, and anything else, null included, shows 待审核.
        text(view, R.id.tv_state, "1".equals(item.getEXAMSTATE()) ? "已通过" : "2".equals(item.getEXAMSTATE()) ? "未通过" : "待审核");
        return view;
    }

    /**
     * Writes "" for null so a recycled row never keeps the previous entry's text; other values go
     * through String.valueOf.
     */
    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
