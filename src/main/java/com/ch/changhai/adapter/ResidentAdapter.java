package com.ch.changhai.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.vo.RsResidentVO;

import java.util.List;

public class ResidentAdapter extends BaseAdapter {
    private Activity activity;
    private List<RsResidentVO.ResidentList> list;

    public ResidentAdapter(Activity activity, List<RsResidentVO.ResidentList> list) {
        this.activity = activity;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent, the root's layout_ attributes are dropped when the row is
            // inflated.
            view = LayoutInflater.from(activity).inflate(R.layout.fragment_resident_item, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.tvAddress = (TextView) view.findViewById(R.id.tv_address);
            holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
            holder.ivActivity = (ImageView) view.findViewById(R.id.iv_activity);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RsResidentVO.ResidentList r = list.get(i);
        holder.tvName.setText(r.getTITLE());
        // Appending an empty string turns the number into a String, so TextView takes it as text
        // rather than as a resource id.
        holder.tvCount.setText(Integer.valueOf(r.getNUM()) + "");
        holder.tvAddress.setText("地址: " + r.getADDRESS());
        // The labels are prefixed here, so the bean fields hold only the raw address and date
        // values.
        holder.tvDate.setText("时间: " + r.getDATE());
        // Only the first comma-separated entry of IMAGE is loaded. An empty IMAGE shows the layout's first_image.
        if (!TextUtils.isEmpty(r.getIMAGE())) {
            String[] images = r.getIMAGE().split(",");
            Glide.with(activity).load("http://203.0.113.10:8080/images/" + images[0]).centerCrop().into(holder.ivActivity);
        } else {
            // Loading a null model makes Glide show the fallback drawable and cancels any earlier
            // load still bound to this reused ImageView.
            Glide.with(activity).load((String) null).fallback(R.mipmap.first_image).into(holder.ivActivity);
        }
        return view;
    }

    class ViewHolder {
        TextView tvName, tvDate, tvAddress, tvCount;
        ImageView ivActivity;
    }
}
