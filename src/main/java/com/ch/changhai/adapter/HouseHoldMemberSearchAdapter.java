/*
 * Builds the list rows for worker search results. Each row shows the name and a line of skill
 * names taken from CATEGORYLIST. The skill line is hidden when it has no text.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.JZFWSkill;
import com.ch.changhai.vo.RsHouseHoldMember;

import java.util.List;

public class HouseHoldMemberSearchAdapter extends BaseAdapter {
    private List<RsHouseHoldMember.Bean> data;
    private Context context;

    public HouseHoldMemberSearchAdapter(Context context, List<RsHouseHoldMember.Bean> data) {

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

        // The bean is read before the row is set up, so both new and recycled rows bind the same
        // data.
        final RsHouseHoldMember.Bean bean = data.get(i);
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.house_hold_member_search_item, null);
            viewHolder.title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tvSkill = (TextView) view.findViewById(R.id.tv_skill);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        viewHolder.title.setText(bean.getNAME());
        // The names are joined with a trailing space after each, and the result is trimmed before
        // use. For example, skills A and B give "A B".
        StringBuilder builder = new StringBuilder();
        if (null != bean.getCATEGORYLIST()) {
            for (int j = 0; j < bean.getCATEGORYLIST().size(); j++) {
                JZFWSkill skill = bean.getCATEGORYLIST().get(j);
                builder.append(skill.getCATEGORYNAME());
                builder.append(" ");
            }
        }

        // Both branches set the text and the visibility, because a recycled row may still hold the
        // previous result's skills. A null list, an empty list or blank names trim to "", and the
        // line is hidden.
        if (TextUtils.isEmpty(builder.toString().trim())) {
            viewHolder.tvSkill.setText("");
            viewHolder.tvSkill.setVisibility(View.GONE);
        } else {
            viewHolder.tvSkill.setText(builder.toString().trim());
            viewHolder.tvSkill.setVisibility(View.VISIBLE);
        }
        return view;
    }

    class ViewHolder {
        TextView title;
        TextView tvSkill;
    }
}
