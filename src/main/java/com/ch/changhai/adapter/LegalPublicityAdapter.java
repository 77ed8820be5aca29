/*
 * Shows legal publicity articles as rows with a title, origin, formatted creation date and an
 * optional thumbnail. The thumbnail is taken from the first name in a comma-separated IMAGE field.
 * Rows are recycled through a ViewHolder kept as the view tag.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsLegalPublicityVO;

import java.util.List;

public class LegalPublicityAdapter extends BaseAdapter{
	
	

	private List<RsLegalPublicityVO.LegalPublicityBean> list;
	private LayoutInflater inflater;
	private Activity activity;


	public LegalPublicityAdapter(Activity activity,List<RsLegalPublicityVO.LegalPublicityBean> list) {
		this.activity = activity;
		this.list = list;
		inflater = LayoutInflater.from(activity);
	}
	/**
	 * Only swaps the list reference. The caller must call notifyDataSetChanged for the view to
	 * refresh.
	 */
	public void setData(List<RsLegalPublicityVO.LegalPublicityBean> list){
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
			convertView = inflater.inflate(R.layout.community_information_item, null);
			holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_title);
			holder.tvForm = (TextView)convertView.findViewById(R.id.tv_form);
			holder.tvDate = (TextView)convertView.findViewById(R.id.tv_date);
			holder.Img = (ImageView)convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		RsLegalPublicityVO.LegalPublicityBean moudle = list.get(position);
		holder.tvTitle.setText(moudle.getTITLE());
		holder.tvForm.setText(moudle.getORIGIN());
		holder.tvDate.setText(Util.getData(moudle.getCREATEDATE()));
		// The thumbnail shows only when IMAGE is non-null and its first entry is non-empty.
		// "a.jpg,b.jpg" loads a.jpg, while "" or ",b.jpg" give an empty first entry and hide the
		// image.
		if(moudle.getIMAGE()!= null){
			String[] imgs = moudle.getIMAGE().split(",");
			if(imgs.length > 0 && !imgs[0].equals("")){
				holder.Img.setVisibility(View.VISIBLE);
				// Glide loads the first name, prefixed with the server image base, and
				// center-crops it into the view.
				Glide.with(activity).load("http://203.0.113.1:8080/images/"+imgs[0])
						.centerCrop()
						.into(holder.Img);
			}else{
				holder.Img.setVisibility(View.GONE);
			}
		}else{
			holder.Img.setVisibility(View.GONE);
		}


		return convertView;
	}

	class ViewHolder {
		ImageView Img;// 图片
		TextView tvTitle;
		TextView tvForm;
		TextView tvDate;
	}

}
