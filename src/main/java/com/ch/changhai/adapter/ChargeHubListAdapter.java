/*
 * Shows a charging hub's guns as rows with a type icon, a colored status label and a checkbox
 * labelled with the gun number, keeping at most one gun selected. The selected index lives in
 * currPos: the host may preset it with setCurrPos and read it with getCurrPos, each checkbox click
 * rewrites it, and notifyDataSetChanged rebinds every row so only the row at currPos stays
 * checked.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.ChargeHubInfo;

import java.util.List;

public class ChargeHubListAdapter extends BaseAdapter{

    Context context;
    List<ChargeHubInfo.GunBean> data;
    /**
     * Any value other than -1 is an index into data.
     */
    private int currPos = -1; //初始选中位置

    public ChargeHubListAdapter(Context context, List<ChargeHubInfo.GunBean>  data) {
        this.context = context;
        this.data = data;
    }

    public void setCurrPos(int position) {
        currPos = position;
        this.notifyDataSetChanged(); //初始化之后一定要更新界面
    }

    public int getCurrPos() {
        return currPos;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.charge_hub_gun_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ChargeHubInfo.GunBean bean = data.get(position);
        // Gun types other than 0 and 1 set no image.
        if (bean.getGunType() == 0) {
            holder.ivGunType.setImageResource(R.mipmap.gun_type_car);
        } else if (bean.getGunType() == 1) {
            holder.ivGunType.setImageResource(R.mipmap.gun_type_ddc);
        }
        // Codes are compared as strings: 1 abnormal in red, 2 idle in green, 3 charging in orange,
        // 4 fully charged in yellow; any other code also shows idle in green.
        switch (bean.getGunStatus()) {
            case "1":
                holder.tvGunStatus.setText("异常");
                holder.tvGunStatus.setTextColor(Color.RED);
                break;
            case "2":
                holder.tvGunStatus.setText("空闲");
                holder.tvGunStatus.setTextColor(Color.GREEN);
                break;
            case "3":
                holder.tvGunStatus.setText("充电中");
                holder.tvGunStatus.setTextColor(Color.parseColor("#FFFFA500"));
                break;
            case "4":
                holder.tvGunStatus.setText("已充满");
                holder.tvGunStatus.setTextColor(Color.YELLOW);
                break;
            default:
                holder.tvGunStatus.setText("空闲");
                holder.tvGunStatus.setTextColor(Color.GREEN);
                break;
        }

        // Set on every bind, since a recycled row may still carry the check of the row it showed
        // before.
        if (currPos == position) {
            holder.cbSelect.setChecked(true);
        } else {
            holder.cbSelect.setChecked(false);
        }
        holder.cbSelect.setText("#" + bean.getGunNo());

        // Re-set on each bind so it captures this row's position. The checkbox has already toggled
        // when onClick runs: a check makes this row current, an uncheck sets -1, and the refresh
        // clears every other row's check.
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = ((CheckBox) view).isChecked();
                if (isChecked) {
                    currPos = position;
                } else {
                    currPos = -1;
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder {
        CheckBox cbSelect;
        ImageView ivGunType;
        TextView tvGunStatus;
        public ViewHolder(View v) {
            cbSelect = (CheckBox)v.findViewById(R.id.cb_select);
            ivGunType = (ImageView)v.findViewById(R.id.iv_gun_type);
            tvGunStatus = (TextView)v.findViewById(R.id.tv_gun_status);
        }
    }

}
