/*
 * Shows candidate handlers with name, mobile number and department, each with a checkbox, in one
 * of two modes chosen at construction. With isZhuBan true, the checkbox mirrors ZHUFLAG and a
 * click makes the clicked person the only one flagged. Otherwise it mirrors XIEFLAG and a click
 * flips that one person's flag. The adapter also serves as a BottomSheetCheckboxPw item-click
 * listener and receives clicks through its onItemClick.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.popuwindow.BottomSheetCheckboxPw;
import com.ch.changhai.vo.RsHiddenDangerBanLiRen;

import java.util.List;

public class HiddenDangerBanLiRenAdapter extends BaseAdapter implements BottomSheetCheckboxPw.OnItemClickListener {
    private Context context;
    private List<RsHiddenDangerBanLiRen.Bean> list;
    /**
     * Fixed at construction: true selects the ZHUFLAG single-choice mode, false the XIEFLAG
     * multi-choice mode.
     */
    private boolean isZhuBan;


    public HiddenDangerBanLiRenAdapter(Context context, List<RsHiddenDangerBanLiRen.Bean> list, boolean isZhuBan) {
        this.context = context;
        this.list = list;
        this.isZhuBan = isZhuBan;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RsHiddenDangerBanLiRen.Bean bean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hidden_danger_banliren_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(bean.getRNAME());
        // The mobile number is wrapped in full-width parentheses.
        holder.tv_mobile.setText("（" + bean.getMOBILE() + "）");
        holder.tv_ssbm.setText(bean.getJDZDEPTNAME());

        // Only exactly Y counts as checked; null or any other value shows an unchecked box. Both
        // cases are set explicitly so recycled rows do not keep an old tick.
        if (isZhuBan) {

            if ("Y".equals(bean.getZHUFLAG())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            if ("Y".equals(bean.getXIEFLAG())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

        }

        return convertView;
    }

    /**
     * Only the beans change here and nothing redraws, so the caller has to refresh the list to see
     * the new ticks. For example, with three people in single-choice mode, clicking position 1
     * leaves the flags as N, Y, N, whatever they were before.
     */
    @Override
    public void onItemClick(int position, long id) {
        if (isZhuBan) {
            for (int i = 0; i < list.size(); i++) {
                RsHiddenDangerBanLiRen.Bean bean = list.get(i);
                if (position == i) {
                    bean.setZHUFLAG("Y");
                } else {
                    bean.setZHUFLAG("N");
                }

            }
        } else {
            RsHiddenDangerBanLiRen.Bean bean = list.get(position);
            if ("Y".equals(bean.getXIEFLAG())) {
                bean.setXIEFLAG("N");
            } else {
                bean.setXIEFLAG("Y");
            }
        }
    }


    public class ViewHolder {
        private TextView tv_name;
        private TextView tv_mobile;
        private TextView tv_ssbm;
        private CheckBox checkBox;

        public ViewHolder(View convertView) {

            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_mobile = (TextView) convertView.findViewById(R.id.tv_mobile);
            tv_ssbm = (TextView) convertView.findViewById(R.id.tv_ssbm);
            checkBox = (CheckBox) convertView.findViewById(R.id.store_checkBox);
        }
    }
}
