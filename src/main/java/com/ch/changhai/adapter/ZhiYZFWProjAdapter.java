/*
 * Fills rows of volunteer projects with title, organising department, date range, sign-up count
 * and a state label. state() picks the label, putting the user's own sign-up ahead of the
 * project's recruiting state.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsZhiYZFWProj;

import java.util.List;

/** Volunteer projects: title, organisation, dates and how many have signed up. */
public class ZhiYZFWProjAdapter extends BaseAdapter {

    private Context context;
    private List<RsZhiYZFWProj.Bean> data;

    public ZhiYZFWProjAdapter(Context context, List<RsZhiYZFWProj.Bean> data) {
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
            view = LayoutInflater.from(context).inflate(R.layout.zhiyzfw_proj_item, viewGroup, false);
        }
        RsZhiYZFWProj.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getTITLE());
        text(view, R.id.tv_org, item.getDEPARTNAME());
        // Start and end dates are joined with " ~ " into one field.
        text(view, R.id.tv_date, item.getSTARTDATE() + " ~ " + item.getENDDATE());
        // Signed-up count over places, so 3 sign-ups of 10 places show as "3/10".
        text(view, R.id.tv_num, item.getAPPLYNUM() + "/" + item.getPERNUM());
        text(view, R.id.tv_state, state(item));
        return view;
    }

    /** The user's sign-up (JOINFLAG W/Y/N) or else the recruiting state (STATE Y/W/O). */
    private static String state(RsZhiYZFWProj.Bean item) {
        // The JOINFLAG checks come first, so a user who has joined sees 已加入 even when STATE is
        // "O".
        if ("W".equals(item.getJOINFLAG())) return "审核中";
        if ("Y".equals(item.getJOINFLAG())) return "已加入";
        if ("N".equals(item.getJOINFLAG())) return "未通过";
        // With no known JOINFLAG, STATE "Y" gives 招募中 and "O" gives 已过报名时间.
        if ("Y".equals(item.getSTATE())) return "招募中";
        if ("O".equals(item.getSTATE())) return "已过报名时间";
        // Every other STATE, "W" and null included, falls through to 已失效.
        return "已失效";
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
