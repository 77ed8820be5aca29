/*
 * Shows a list of introduction entries as rows with a title and a creation time. Recycled rows are
 * reused through a holder kept in the view's tag, and the row's image view is always hidden.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsJZFWIntroduction;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class JZFWIntroductionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RsJZFWIntroduction.Bean> list;
    private Activity activity;

    public JZFWIntroductionAdapter(Activity activity, List<RsJZFWIntroduction.Bean> list) {
        this.activity = activity;
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the list reference only. This method does not redraw the rows already on screen.
     */
    public void setData(List<RsJZFWIntroduction.Bean> list) {
        this.list = list;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Views are looked up once per inflated row and cached in the holder, so recycled rows
            // skip the lookups.
            convertView = inflater.inflate(R.layout.listview_item_common_one, null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvOrigin = convertView.findViewById(R.id.tv_origin);
            holder.tvDate = convertView.findViewById(R.id.tv_date);
            holder.Img = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RsJZFWIntroduction.Bean bean = list.get(position);
        holder.tvTitle.setText(bean.getTITLE());
        holder.tvDate.setText(bean.getCREATETIME());

        // Hidden on every bind, new or recycled, so no row shows the image.
        holder.Img.setVisibility(View.GONE);

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle, tvOrigin;
        TextView tvDate;
        SimpleDraweeView Img;
    }
}
