/*
 * Binds training-plan beans to two-line platform rows: the first line pairs the plan name with its
 * trade, the second pairs the plan state with the start time.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.vo.RsJZFWMyTrainPlan;

import java.util.List;

/** Training plans of the worker: name, trade, state and start time. */
public class JZFWTrainPlanAdapter extends BaseAdapter {
    private List<RsJZFWMyTrainPlan.Bean> list;
    private LayoutInflater inflater;

    public JZFWTrainPlanAdapter(Context context, List<RsJZFWMyTrainPlan.Bean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view rather than a crash.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(android.R.layout.simple_list_item_2, viewGroup, false);
        }
        // Each line joins two fields with two spaces, so name "Plan A" and trade "Welder" give
        // "Plan A  Welder"; string concatenation prints a null field as "null".
        RsJZFWMyTrainPlan.Bean b = list.get(i);
        ((TextView) view.findViewById(android.R.id.text1)).setText(b.getNAME() + "  " + b.getTECHNICALNAME());
        ((TextView) view.findViewById(android.R.id.text2)).setText(b.getPLANSTATENAME() + "  " + b.getSTARTTIME());
        return view;
    }
}
