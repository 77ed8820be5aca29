/*
 * Fills rows with the user's suggestions in the shared row layout, with title, date and an
 * answered label. The state field starts hidden; setStateViewHidden changes a flag and calls
 * notifyDataSetChanged so every visible row is rebound with the new visibility.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsTySuggestionList;

import java.util.List;

/** The user's suggestions: title and date; the state shows whether it was answered. */
public class TyMySuggestionAdapter extends BaseAdapter {

    private Context context;
    private List<RsTySuggestionList.Bean> data;
    /**
     * True by default, so the state stays hidden until setStateViewHidden(false) is called.
     */
    private boolean stateViewHidden = true;

    public TyMySuggestionAdapter(Context context, List<RsTySuggestionList.Bean> data) {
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
            view = LayoutInflater.from(context).inflate(R.layout.ty_list_item, viewGroup, false);
        }
        RsTySuggestionList.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getTITLE());
        text(view, R.id.tv_date, item.getCREATEDATE());
        // Set on every bind, since a recycled row keeps the visibility it had for its last entry.
        view.findViewById(R.id.tv_state).setVisibility(stateViewHidden ? View.GONE : View.VISIBLE);
        // The label is written even while hidden; EXAM "Y" gives 已回复, and any other value or null
        // gives 待回复.
        text(view, R.id.tv_state, "Y".equals(item.getEXAM()) ? "已回复" : "待回复");
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
