/*
 * Fills rows of volunteer organisations with name, address, contact person and a joined label. The
 * label starts hidden; setStateViewHidden stores the flag and calls notifyDataSetChanged, so all
 * rows are rebound and take the new visibility.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsZhiYZFWOrganiztion;

import java.util.List;

/** Volunteer organisations: name, address and contact; the state shows whether the user has joined. */
public class ZhiYZFWOrgAdapter extends BaseAdapter {

    private Context context;
    private List<RsZhiYZFWOrganiztion.Bean> data;
    /**
     * Starts true, so screens that never call setStateViewHidden show no joined label.
     */
    private boolean stateViewHidden = true;

    public ZhiYZFWOrgAdapter(Context context, List<RsZhiYZFWOrganiztion.Bean> data) {
        this.context = context;
        this.data = data;
    }

    /** Shows or hides each row's state (joined / answered). */
    public void setStateViewHidden(boolean hidden) {
        this.stateViewHidden = hidden;
        notifyDataSetChanged();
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
            view = LayoutInflater.from(context).inflate(R.layout.zhiyzfw_org_item, viewGroup, false);
        }
        RsZhiYZFWOrganiztion.Bean item = data.get(i);
        text(view, R.id.tv_name, item.getNAME());
        text(view, R.id.tv_address, item.getADDRESS());
        text(view, R.id.tv_contact, item.getCONTACT_MAN());
        // Visibility is set on every bind because a recycled row keeps whatever it had for its
        // last entry.
        view.findViewById(R.id.tv_state).setVisibility(stateViewHidden ? View.GONE : View.VISIBLE);
        // JOINFLAG "Y" gives 已加入; "N", null or any other value gives 未加入. The label is written
        // even while hidden.
        text(view, R.id.tv_state, "Y".equals(item.getJOINFLAG()) ? "已加入" : "未加入");
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
