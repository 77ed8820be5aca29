package com.ch.changhai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsSQLZ;

import java.util.List;

public class SQLZAdapter extends BaseAdapter {
    private List<RsSQLZ.Bean> list;
    private Context context;

    public SQLZAdapter(Context context, List<RsSQLZ.Bean> list) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        RsSQLZ.Bean bean = list.get(i);
        ViewHolder holder = null;
        if (view == null) {
            // Passing the parent with attachToRoot false keeps the row's layout_ attributes
            // without adding the row to the list twice.
            view = LayoutInflater.from(context).inflate(R.layout.sqlz_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_address.setText("【" + bean.getCOMPANYNAME() + "】" + "  " + bean.getHOUSENAME());
        // The defaults equal case "1", so any TYPE outside 1 to 4 falls back to the first label
        // and #ff29ab91; for "3", #fff39927 is parsed with full alpha.
        String color = "#ff29ab91";
        String level = "正常";
        switch (bean.getTYPE()) {
            case "1":
                color = "#ff29ab91";
                level = "正常";
                break;
            case "2":
                color = "#ff1d8fe1";
                level = "轻度";
                break;
            case "3":
                color = "#fff39927";
                level = "中度";
                break;
            case "4":
                color = "#fff15a4a";
                level = "严重";
                break;

        }
        holder.tv_safe_level.setText(level);
        holder.tv_safe_level.setTextColor(Color.parseColor(color));
        holder.tv_date.setText(bean.getCREATETIME());
        // finished entries get a tinted background
        if ("2".equals(bean.getFINISHFLAG())) {
            // The value 0x50 in the top byte gives partial alpha, so the tint blends with what
            // lies beneath; the else branch resets recycled rows that were tinted before.
            view.setBackgroundColor(0x50fe852a);
        }else{
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    public class ViewHolder {
        private TextView tv_address;
        private TextView tv_safe_level;
        private TextView tv_date;

        public ViewHolder(View view) {
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_safe_level = (TextView) view.findViewById(R.id.tv_safe_level);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
