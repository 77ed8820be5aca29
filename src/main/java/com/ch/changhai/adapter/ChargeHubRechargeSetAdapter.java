/*
 * Lists charging packages with a checkbox, a name and price built from the package amount, and a
 * remark, where selecting one package clears the others. Selection is stored both in each item's
 * select flag and in selectPos; setSelect keeps them in step, and both the checkbox and the whole
 * row route their clicks through it before telling an optional CheckboxClickListener which
 * position was clicked. getSelectPos returns the chosen index or -1.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.ChargeHubActivitiesVo;

import java.util.List;

public class ChargeHubRechargeSetAdapter extends BaseAdapter {
    private List<ChargeHubActivitiesVo.Data> list;
    private LayoutInflater inflater;

    public ChargeHubRechargeSetAdapter(Context context, List<ChargeHubActivitiesVo.Data> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    private CheckboxClickListener checkboxClickListener;

    public void setCheckboxClickListener(CheckboxClickListener checkboxClickListener) {
        this.checkboxClickListener = checkboxClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private int selectPos = -1;

    /**
     * Toggles: tapping the selected item clears its flag and sets selectPos to -1; tapping another
     * item clears every flag first and then sets its own. pos must be a valid index. Example: with
     * item 2 selected, setSelect(0) leaves only item 0 set and selectPos 0; calling setSelect(0)
     * again leaves none set and selectPos -1.
     */
    public void setSelect(int pos) {
        if (list.get(pos).isSelect()) {
            list.get(pos).setSelect(false);
            selectPos = -1;
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(false);
            }
            list.get(pos).setSelect(true);
            selectPos = pos;
        }
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        ChargeHubActivitiesVo.Data set = list.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.chargehub_recharge_set_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The checkbox mirrors the item's flag on every bind so a recycled row does not keep an
        // old check.
        holder.set_checkBox.setChecked(set.isSelect());
        // A null amount shows as 0 in the name and as an empty value after the currency sign.
        holder.tv_set_name.setText((set.getTAOMIAN() == null ? "0" : Util.Doub2String(set.getTAOMIAN().doubleValue()))
                + "元充电套餐");
        holder.tv_set_price.setText("￥" + (set.getTAOMIAN() == null ? "" : set.getTAOMIAN()));
        holder.tv_content.setText(set.getREMARK());
        holder.set_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(position);
                if (checkboxClickListener != null) {
                    checkboxClickListener.onCheckboxClick(position);
                }
            }
        });
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(position);
                // setSelect has already flipped the item's flag; flipping the checkbox here makes
                // it match at once, before the refresh rebinds the row.
                holder.set_checkBox.setChecked(holder.set_checkBox.isChecked() ? false : true);
                if (checkboxClickListener != null) {
                    checkboxClickListener.onCheckboxClick(position);
                }
            }
        });
        return view;
    }

    public interface CheckboxClickListener {
        void onCheckboxClick(int pos);
    }

    class ViewHolder {
        LinearLayout llRoot;
        CheckBox set_checkBox;
        TextView tv_set_name;
        TextView tv_set_price;
        TextView tv_content;

        public ViewHolder(View v) {
            llRoot = (LinearLayout) v.findViewById(R.id.ll_root);
            set_checkBox = (CheckBox) v.findViewById(R.id.set_checkBox);
            tv_set_name = (TextView) v.findViewById(R.id.tv_set_name);
            tv_set_price = (TextView) v.findViewById(R.id.tv_set_price);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
        }
    }
}
