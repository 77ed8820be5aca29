/*
 * Shows product categories as a list of sale_details_item rows and marks one row as current with a
 * visible bar and a bold name. The current row index is kept in postion, starting at 0, and
 * getView compares each bound position against it.
 */
package com.ch.changhai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.vo.SaleCategoryVo;

import java.util.List;

public class Sale_Details_Adapter1 extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	private LinearLayout itemMain;
	private List<SaleCategoryVo.CategoryVo> data;
	View.OnClickListener cliker;
	
	private Object[] imageLoadObj;
	private int postion = 0 ;
	Context context;
	public Sale_Details_Adapter1(Context context, View.OnClickListener cliker,List<SaleCategoryVo.CategoryVo> data) {
		this.context=context;
		this.cliker=cliker;
		imageLoadObj=ImageLoadUtils.initImageLoad(context);
		this.data = data;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Only stores the index, so rows show the new selection the next time they are bound, for
	 * example after notifyDataSetChanged. An index outside 0..getCount()-1 leaves no row marked.
	 */
	public void setPostion(int postion) {
		this.postion = postion;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor", "NewApi" })
	public View getView(final int position, View convertView, ViewGroup parent) {
		SaleCategoryVo.CategoryVo categoryVo = data.get(position);
		Blurb blurb = null;
		if (convertView == null) {
			blurb = new Blurb();
			convertView = layoutInflater.inflate(R.layout.sale_details_item, null);
			blurb.name = (TextView) convertView.findViewById(R.id.name);
			blurb.iv_bar = (ImageView) convertView.findViewById(R.id.iv_bar);
			// 设置控件集到convertView
			convertView.setTag(blurb);
		} else {
			blurb = (Blurb) convertView.getTag();
		}
		// Both branches set the bar and the bold state because a recycled row may still carry the
		// highlight of the row it showed before.
		if(postion == position) {
			blurb.iv_bar.setVisibility(View.VISIBLE);
			blurb.name.getPaint().setFakeBoldText(true);
		}else {
			blurb.iv_bar.setVisibility(View.INVISIBLE);
			blurb.name.getPaint().setFakeBoldText(false);
		}
		blurb.name.setText(categoryVo.getPROD_CATEGORY());
		return convertView;
	}

	class Blurb {
		TextView name;
		ImageView iv_bar;
	}



}
