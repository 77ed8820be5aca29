/*
 * Builds group rows as TextViews and child rows as CheckBoxes in code, reusing a recycled view
 * only when it already has the right type. The WorkerBean objects themselves hold the choice, so
 * it survives scrolling and row reuse; the adapter keeps no selection of its own.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ch.changhai.vo.RsJZFWChooseWorker;

import java.util.List;

/**
 * Worker choice for a booking: one group per company, its workers as children, each with a
 * check box that sets the worker's selected flag read by the screen on submit.
 */
public class JZFWChooseWorkerAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<RsJZFWChooseWorker.ChooseWorker> list;

    public JZFWChooseWorkerAdapter(Context context, List<RsJZFWChooseWorker.ChooseWorker> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 12 dp in pixels, such as 24 at density 2.0; it is computed again on each call.
     */
    private int pad() {
        return (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int g) {
        // A group with a null worker list shows no children.
        List<RsJZFWChooseWorker.WorkerBean> w = list.get(g).getWORKERLIST();
        return w == null ? 0 : w.size();
    }

    @Override
    public Object getGroup(int g) {
        return list.get(g);
    }

    @Override
    public Object getChild(int g, int c) {
        return list.get(g).getWORKERLIST().get(c);
    }

    @Override
    public long getGroupId(int g) {
        return g;
    }

    @Override
    public long getChildId(int g, int c) {
        // Child ids restart at 0 in each group and hasStableIds is false, so the ids are not used
        // to track rows.
        return c;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int g, boolean expanded, View view, ViewGroup parent) {
        TextView tv = view instanceof TextView ? (TextView) view : new TextView(context);
        // The left padding is three times the others, 36 dp against 12, which indents the company
        // name; that is 72 px at density 2.0.
        tv.setPadding(pad() * 3, pad(), pad(), pad());
        tv.setText(list.get(g).getCOMPANYNAME());
        return tv;
    }

    @Override
    public View getChildView(int g, int c, boolean last, View view, ViewGroup parent) {
        CheckBox cb = view instanceof CheckBox ? (CheckBox) view : new CheckBox(context);
        final RsJZFWChooseWorker.WorkerBean w = list.get(g).getWORKERLIST().get(c);
        // The old listener is removed before setChecked; otherwise a recycled box would write this
        // worker's state into the worker it showed before.
        cb.setOnCheckedChangeListener(null);
        cb.setPadding(pad(), pad(), pad(), pad());
        // A null AGE shows nothing after the name.
        cb.setText(w.getWORKERNAME() + "  " + (w.getAGE() == null ? "" : w.getAGE()));
        cb.setChecked(w.isSelected());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                w.setSelected(checked);
            }
        });
        return cb;
    }

    @Override
    public boolean isChildSelectable(int g, int c) {
        return true;
    }
}
