/*
 * Shows the user's training applications as list rows. Each row gets the technical category name,
 * a review-state label with its own color, an optional review note, the creation time formatted by
 * Util.getTime with pattern yyyy-MM-dd HH:mm, and a category picture loaded by Glide from the
 * server image directory. Views are found once per inflated row and cached in a ViewHolder kept as
 * the row's tag.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsJZFWTrain;

import java.util.List;

public class JZFWMyTrainAdapter extends BaseAdapter {
    private Context context;
    private List<RsJZFWTrain.Bean> data;

    public JZFWMyTrainAdapter(Context context, List<RsJZFWTrain.Bean> data) {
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
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.jzfw_train_item,null);
            holder.ivCategory = (ImageView) view.findViewById(R.id.iv_category_icon);
            holder.tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
            holder.tvState = (TextView) view.findViewById(R.id.tv_state);
            holder.tvReason = (TextView) view.findViewById(R.id.tv_reason);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        RsJZFWTrain.Bean bean = data.get(i);
        holder.tvCategoryName.setText(bean.getTECHNICALNAME());
        String state;
        int stateColor;
        // A switch on a String needs EXAMSTATE to be non-null. "1" and any unrecognized code share
        // the default branch, showing the pending label in the theme's primary color. "2" shows
        // grey, "3" red and "4" green.
        switch (bean.getEXAMSTATE()) {
            case "1":
            default:
                state = "待审核";
                stateColor = context.getResources().getColor(R.color.colorPrimary);
                break;
            case "2":
                state = "完成培训";
                stateColor = Color.parseColor("#FF999999");
                break;
            case "3":
                state = "未通过审核";
                stateColor = Color.parseColor("#FFFF0000");
                break;
            case "4":
                state = "通过审核";
                stateColor = Color.parseColor("#FF00FF00");
                break;
        }
        holder.tvState.setText(state);
        holder.tvState.setTextColor(stateColor);
        // Both branches set visibility because rows are recycled; without the VISIBLE call, a row
        // that once had no note would keep a later note hidden.
        if (TextUtils.isEmpty(bean.getEXAMINFO())){
           holder.tvReason.setVisibility(View.GONE);
        }else {
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvReason.setText(bean.getEXAMINFO());
        }
        holder.tvDate.setText(Util.getTime(bean.getCREATETIME(),"yyyy-MM-dd HH:mm"));
        // The picture is reloaded on every bind so recycled rows get this bean's image, with the
        // default image on failure.
        Glide.with(context).load("http://203.0.113.10:8080/images/" + bean.getPIC())
                .error(R.mipmap.first_image)
                .into(holder.ivCategory);

        return view;
    }

    class ViewHolder {
        ImageView ivCategory;
        TextView tvCategoryName;
        TextView tvState;
        TextView tvReason;
        TextView tvDate;
    }
}
