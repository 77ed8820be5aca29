/*
 * Binds web article beans to rows that show a title, origin, a yyyy-MM-dd date and a Fresco
 * SimpleDraweeView thumbnail. The first comma-separated IMAGE entry is loaded from the server
 * image base, and a bundled placeholder image is shown when IMAGE is null.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.WebViewBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ListViewStyleOneAdapter extends BaseAdapter{
	
	

	private List<WebViewBean> list;
	private LayoutInflater inflater;
	private Activity activity;


	public ListViewStyleOneAdapter(Activity activity,List<WebViewBean> list) {
		this.activity = activity;
		this.list = list;
		inflater = LayoutInflater.from(activity);
	}
	/**
	 * Replaces the list reference only and sends no notification, so the caller must trigger the
	 * refresh.
	 */
	public void setData(List<WebViewBean> list){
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
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listview_item_common_one, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvOrigin = (TextView) convertView.findViewById(R.id.tv_origin);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.Img = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WebViewBean bean = list.get(position);
		holder.tvTitle.setText(bean.getTITLE());
		holder.tvOrigin.setText(bean.getORIGIN());
		// CREATEDATE is formatted by Util.getTime with an explicit day pattern.
		holder.tvDate.setText(Util.getTime(bean.getCREATEDATE(),"yyyy-MM-dd"));
		String imageUrls = bean.getIMAGE();
		if(imageUrls!=null) {
			// Only the first name is used, so "x.jpg,y.jpg" loads x.jpg through setImageURI.
			String[] imgs = imageUrls.split(",");
			holder.Img.setImageURI("http://203.0.113.1:8080/images/" + imgs[0]);
		}else{
            // A recycled row that had a remote image gets the bundled first_image resource
            // instead.
            holder.Img.setImageResource(R.mipmap.first_image);
        }
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView Img;// 图片
		TextView tvTitle;
		TextView tvOrigin;
		TextView tvDate;
	}

}
