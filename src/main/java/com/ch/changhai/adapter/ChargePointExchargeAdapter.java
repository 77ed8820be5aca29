/*
 * Lists point-exchange offers with title, point cost, description, a checkbox and a quantity
 * counter, allowing any number of offers to be selected at once. Selection and quantity are stored
 * on each data item and pushed straight into the row's views on click, with no full list refresh;
 * every change is then reported to an optional ClickListener by position, so the host can
 * recompute totals from the items.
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
import com.ch.changhai.vo.RsChargePointExcharge;

import java.util.List;

public class ChargePointExchargeAdapter extends BaseAdapter {

    private List<RsChargePointExcharge.Data> list;
    private Context context;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ClickListener clickListener;

    public ChargePointExchargeAdapter(Context context, List<RsChargePointExcharge.Data> list) {
        this.context = context;
        this.list = list;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final RsChargePointExcharge.Data infoVO = list.get(position);

        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.charge_point_excharge_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tv_set_name.setText(infoVO.getTITLE());
        holder.tv_set_price.setText(infoVO.getVALUE()+"积分");
        holder.tv_content.setText(infoVO.getCONTENT());
        // Checked state and count are reapplied on every bind so a recycled row shows this item's
        // values.
        holder.set_checkBox.setChecked(infoVO.isSelected());
        holder.tv_num.setText(String.valueOf(infoVO.getCount()));
        holder.set_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when onClick runs, so its state is copied into
                // the item.
                CheckBox cb = (CheckBox) view;
                infoVO.setSelected(cb.isChecked());
                if (clickListener != null) {
                    clickListener.onCheckboxClick(position);
                }
            }
        });
        // The holder variable is assigned in two places and so is not effectively final; this
        // final copy is what the anonymous listeners below can capture.
        final ViewHolder holder1 = holder;
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row flips the item's flag and then sets the checkbox from
                // it, keeping the two in step.
                infoVO.setSelected(!infoVO.isSelected());
                holder1.set_checkBox.setChecked(infoVO.isSelected());
                if (clickListener != null) {
                    clickListener.onCheckboxClick(position);
                }
            }
        });
        holder.tv_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count has no upper limit here; each tap adds one and updates the number in
                // place.
                infoVO.setCount(infoVO.getCount() + 1);
                holder1.tv_num.setText(String.valueOf(infoVO.getCount()));
                if (clickListener != null) {
                    clickListener.doIncrease(position);
                }
            }
        });
        holder.tv_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1: at 1 the tap is ignored and doDecrease is not
                // called.
                if (infoVO.getCount() <= 1) return;
                infoVO.setCount(infoVO.getCount() - 1);
                holder1.tv_num.setText(String.valueOf(infoVO.getCount()));
                if (clickListener != null) {
                    clickListener.doDecrease(position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        LinearLayout llRoot, ll_root;
        CheckBox set_checkBox;
        TextView tv_set_name;
        TextView tv_set_price;
        TextView tv_content;
        TextView tv_decrease;
        TextView tv_num;
        TextView tv_increase;

        public ViewHolder(View v) {
            // llRoot and ll_root are looked up from the same id; the listeners in getView use
            // ll_root.
            llRoot = (LinearLayout) v.findViewById(R.id.ll_root);
            set_checkBox = (CheckBox) v.findViewById(R.id.set_checkBox);
            tv_set_name = (TextView) v.findViewById(R.id.tv_set_name);
            tv_set_price = (TextView) v.findViewById(R.id.tv_set_price);
            tv_content = (TextView) v.findViewById(R.id.tv_content);

            tv_decrease = (TextView) v.findViewById(R.id.tv_decrease);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
            tv_increase = (TextView) v.findViewById(R.id.tv_increase);
            ll_root = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }

    /**
     * Callbacks receive the item's position; the item itself has already been updated when each
     * one is called.
     */
    public interface ClickListener {
        void onCheckboxClick(int position);

        void doIncrease(int position);

        void doDecrease(int position);
    }
}
