/*
 * Binds event entries into fragment_sanhuiyike_item rows showing title, count, address and date,
 * with fixed label prefixes before the address and the date. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.RsSanHuiYiKeVO;

import java.util.List;

public class SanHuiYiKeAdapter extends BaseAdapter {

	private Activity activity;
	private List<RsSanHuiYiKeVO.SanHuiYiKeBean> list;
	
	public SanHuiYiKeAdapter(Activity activity,List<RsSanHuiYiKeVO.SanHuiYiKeBean> list) {
		this.activity = activity;
		this.list = list;
	}
	
	/**
	 * Only swaps the list reference, so rows show the new data once the caller calls
	 * notifyDataSetChanged. getCount reads the new list at once, so the caller should make both
	 * calls together.
	 */
	public void setData(List<RsSanHuiYiKeVO.SanHuiYiKeBean> list){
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.fragment_sanhuiyike_item, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every field is reset on each bind because the row may be a recycled one that showed
		// another entry.
		RsSanHuiYiKeVO.SanHuiYiKeBean info = list.get(position);
		holder.tvName.setText(info.getTITLE());
		holder.tvCount.setText(Integer.valueOf(info.getNUM())+"");
		holder.tvAddress.setText("地址: " + info.getADDRESS());
		holder.tvDate.setText("时间: " + info.getDATE());
		
		return convertView;
	}

	class ViewHolder {
		TextView tvName, tvAddress,tvDate,tvCount;
	}
}
