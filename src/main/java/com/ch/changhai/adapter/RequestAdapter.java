package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsrequestVO;

import java.util.List;

public class RequestAdapter extends BaseAdapter {
    private List<RsrequestVO.RequestList> list;
    private Context context;

    public RequestAdapter(Context context, List<RsrequestVO.RequestList> list) {
        this.list = list;
        this.context = context;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the row root's layout_ attributes, so item sizing
            // falls back to the ListView's defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.request_list_item, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
            holder.Img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RsrequestVO.RequestList r = list.get(position);
        // PATH is a comma-separated file list. An empty PATH yields a single empty element, which
        // the next test turns into a hidden image rather than a load of the base URL alone.
        String[] images = r.getPATH().split(",");
        if (images.length > 0 && !images[0].equals("")) {
            holder.Img.setVisibility(View.VISIBLE);
            Glide.with(context).load("http://203.0.113.10:8080/images/" + images[0]).centerCrop().into(holder.Img);
        } else {
            holder.Img.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(r.getTITLE());
        holder.tvContent.setText(r.getCONTENT());
        holder.tvDate.setText(Util.getData(r.getCREATEDATE()));

        // The codes W, P, R and F each map to their own label. Any other code leaves the label
        // empty, which also clears any text left on a recycled row.
        String text = "";
        switch (r.getSTATE()) {
            case "W":
                text = "待处理";
                break;
            case "P":
                text = "已受理";
                break;
            case "R":
                text = "解决中";
                break;
            case "F":
                text = "已解决";
                break;
        }
        holder.tvState.setText(text);

        return convertView;
    }


    class ViewHolder {
        TextView tvTitle, tvContent, tvDate, tvState;
        ImageView Img;
    }

}
