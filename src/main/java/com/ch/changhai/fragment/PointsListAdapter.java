/*
 * Adapts a list of points-history entries to a ListView. Each row shows the entry's date, a title
 * chosen from its numeric type, and its point change. Rows are reused through a ViewHolder kept in
 * the view's tag, so each layout is inflated only once per recycled view.
 */
package com.ch.changhai.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsPointsList;

import java.util.List;

public class PointsListAdapter extends BaseAdapter {

    /**
     * Held by reference, so a caller that changes this list must notify the adapter for the
     * ListView to see it.
     */
    private final List<RsPointsList.PointsBean> mValues;

    public PointsListAdapter(List<RsPointsList.PointsBean> items) {
        mValues = items;
    }


    @Override
    public int getCount() {
        return mValues.size();
    }

    @Override
    public Object getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the ListView has no view to reuse. Its holder is stored
        // as the tag so later binds can skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_pointslist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsPointsList.PointsBean   pointsBean = mValues.get(position);
        holder.tvDate.setText(pointsBean.getSIGNDATE());
        // Types 1 to 18 map to fixed titles. Any other value matches no case and leaves the title
        // text unchanged.
        switch (pointsBean.getTYPE()){
            case 1:
                holder.tvTitle.setText("签到奖励积分");
                break;
            case 2:
                holder.tvTitle.setText("购物消耗积分");
                break;
            case 3:
                holder.tvTitle.setText("取消订单返还积分");
                break;
            case 4:
                holder.tvTitle.setText("购物赠送积分");
                break;
            case 5:
                holder.tvTitle.setText("退款返还积分");
                break;
            case 6:
                holder.tvTitle.setText("注册奖励积分");
                break;
            case 7:
                holder.tvTitle.setText("完善信息奖励积分");
                break;
            case 8:
                holder.tvTitle.setText("阅读奖励积分");
                break;
            case 9:
                holder.tvTitle.setText("收藏奖励积分");
                break;
            case 10:
                holder.tvTitle.setText("认证房屋奖励积分");
                break;
            case 11:
                holder.tvTitle.setText("点赞或评论奖励积分");
                break;
            case 12:
                holder.tvTitle.setText("发邻里圈奖励积分");
                break;
            case 13:
                holder.tvTitle.setText("发布金点子奖励积分");
                break;
            case 14:
                holder.tvTitle.setText("积分商城兑换消耗积分");
                break;
            case 15:
                holder.tvTitle.setText("分享内容奖励积分");
                break;
            case 16:
                holder.tvTitle.setText("推荐注册奖励积分");
                break;
            case 17:
                holder.tvTitle.setText("商品评价奖励积分");
                break;
            case 18:
                holder.tvTitle.setText("积分换充电");
                break;
        }
        // Only positive amounts get an explicit plus sign, so 5 shows as "+5". Zero shows as "0",
        // and -3 shows as "-3" because the number's own sign is printed.
        if (pointsBean.getPOINT() > 0){
            holder.tvPoints.setText("+"+pointsBean.getPOINT());
        }else if (pointsBean.getPOINT() == 0){
            holder.tvPoints.setText(""+pointsBean.getPOINT());
        }else {
            holder.tvPoints.setText(""+pointsBean.getPOINT());
        }
        return convertView;
    }

    /**
     * Caches the three TextViews of one row so that binding a reused row costs no view lookups.
     */
    public class ViewHolder {
        public final View mView;
        public final TextView tvTitle;
        public final TextView tvDate;
        public final TextView tvPoints;

        public ViewHolder(View view) {
            mView = view;
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvPoints = (TextView) view.findViewById(R.id.tv_points);
        }
    }

}
