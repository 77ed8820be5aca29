/*
 * Fills rows with volunteer applications under review: applicant name, creation date and a review
 * label from EXAM. A row is inflated only when no recycled one is offered, and text() blanks
 * fields whose value is null.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsZhiYZFWEXAM;

import java.util.List;

/** Volunteer applications under review: applicant, date and review state. */
public class ZhiYZFWExamAdapter extends BaseAdapter {

    private Context context;
    private List<RsZhiYZFWEXAM.Bean> data;

    public ZhiYZFWExamAdapter(Context context, List<RsZhiYZFWEXAM.Bean> data) {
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
            view = LayoutInflater.from(context).inflate(R.layout.zhiyzfw_exam_item, viewGroup, false);
        }
        RsZhiYZFWEXAM.Bean item = data.get(i);
        text(view, R.id.tv_title, item.getNAME());
        text(view, R.id.tv_date, item.getCREATEDATE());
        // EXAM "Y" gives 审核通过 and "N" gives 审核未通过; null or any other value shows 待审核. The constant
        // is on the left of equals, so a null EXAM gives false instead of throwing.
        text(view, R.id.tv_state, "Y".equals(item.getEXAM()) ? "审核通过" : "N".equals(item.getEXAM()) ? "审核未通过" : "待审核");
        return view;
    }

    private static void text(View row, int id, Object value) {
        ((TextView) row.findViewById(id)).setText(value == null ? "" : String.valueOf(value));
    }
}
