/*
 * Binds a list of sale entries into sale_item rows showing shop name, remark, a cover image loaded
 * with Glide and a count badge. For each row, getView reuses the recycled row's ViewHolder, reads
 * the entry at that position, and asks ShopsCartDao for a count keyed by the entry's RID before
 * filling the views. The list is held by reference, so the caller owns it and must call
 * notifyDataSetChanged after changing it.
 */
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
import com.ch.changhai.base.db.dao.ShopsCartDao;
import com.ch.changhai.vo.RssaleListVO;

import java.util.List;

public class SaleListAdapter extends BaseAdapter {

	private List<RssaleListVO.SaleVo> list;
	private Object[] imageLoadObj;
	private ShopsCartDao shopsCartDao;

	Context context;
	public SaleListAdapter(Context context, List<RssaleListVO.SaleVo> list) {
		this.context = context;
		this.list = list;
		imageLoadObj=ImageLoadUtils.initImageLoad(this.context);
		shopsCartDao = new ShopsCartDao(this.context);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.sale_item, null);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.iv_sale = (ImageView) convertView.findViewById(R.id.iv_sale);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_number = (TextView)convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RssaleListVO.SaleVo vo = list.get(position);
		
		// The DAO is queried on every bind, so the badge reflects the cart table when the row is
		// drawn. Visibility is set in both branches because a recycled row may still show an
		// earlier badge.
		int num = shopsCartDao.queryBySidAll(vo.getRID());
		
		if(num > 0) {
			holder.tv_number.setText(num+"");
			holder.tv_number.setVisibility(View.VISIBLE);
		}else {
			holder.tv_number.setVisibility(View.GONE);
		}
		
		holder.tv_title.setText(vo.getSHOPNAME());
		holder.tv_content.setText(vo.getREMARK()); 
		// Only the first comma-separated image name is loaded: "a.jpg,b.jpg" loads a.jpg. A value
		// made only of commas splits to an empty array, so no load starts.
		String[] images = vo.getIMAGES().split(",");
		if(images.length > 0){
			Glide.with(context).load("http://203.0.113.1:8080/images/"+images[0]).centerCrop().into(holder.iv_sale);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_title, tv_content,tv_number;
		ImageView iv_sale;
	}

}
