/*
 * Lists goods with name, stock, price and image, and lets the user change each item's quantity
 * with add and minus buttons. getView reads the stored quantity for an item from ShopsCartDao by
 * RID. Each click works from the number shown in tv_num and reports the new value through
 * onSaleDetailsAdapterListener. The adapter does not write to the DAO, so a change is kept only
 * through the callback registered with setOnCheckedChanged, which has to be set before any button
 * is clicked.
 */
package com.ch.changhai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.db.dao.ShopsCartDao;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.vo.DetailsListVo;

import java.util.List;

public class Sale_Details_Adapter2 extends BaseAdapter {
	
	private LayoutInflater layoutInflater;
	List<DetailsListVo> list;
	View.OnClickListener cliker;
	
	private Object[] imageLoadObj;
	private int postion = 0 ;
	private ShopsCartDao shopsCartDao;
	
	Context context;
	public Sale_Details_Adapter2(Context context, View.OnClickListener cliker, List<DetailsListVo> list) {
		this.context=context;
		this.cliker=cliker;
		imageLoadObj=ImageLoadUtils.initImageLoad(context);
		layoutInflater = LayoutInflater.from(context);
		this.list = list;
		shopsCartDao = new ShopsCartDao(context);
	}

	/**
	 * Replaces the list and redraws at once, unlike setPostion, which only stores the index.
	 */
	public void setList(List<DetailsListVo> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	
	public void setPostion(int postion) {
		this.postion = postion;
	}

	
	public int getCount() {
		return list.size();
	}

	
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ResourceAsColor", "NewApi" })
	public View getView(final int position, View convertView, ViewGroup parent) {
		DetailsListVo infoVO = list.get(position);
		Blurb blurb = null;
		if (convertView == null) {
			blurb = new Blurb();
			convertView = layoutInflater.inflate(R.layout.sale_details_item2, null);
			blurb.add_minus = (ImageView) convertView.findViewById(R.id.add_minus);
			blurb.add_car = (ImageView) convertView.findViewById(R.id.add_car);
			blurb.sale_item_imageView01 = (ImageView) convertView.findViewById(R.id.sale_item_imageView01);
			blurb.sale_item_textView01 = (TextView) convertView.findViewById(R.id.sale_item_textView01);
			blurb.sale_item_textView02 = (TextView) convertView.findViewById(R.id.sale_item_textView02);
			blurb.tvPrice = (TextView)convertView.findViewById(R.id.tv_price);
			blurb.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			// 设置控件集到convertView
			convertView.setTag(blurb);
		} else {
			blurb = (Blurb) convertView.getTag();
		}
		// New listeners are created on each bind so that a recycled row reports the position and
		// item it now shows, not the one it showed before.
		blurb.add_car.setOnClickListener(new MyOnClickListener(position, blurb,infoVO));
		blurb.add_minus.setOnClickListener(new MyOnClickListener(position, blurb,infoVO));

		blurb.sale_item_textView01.setText(infoVO.getPRODNAME());
		blurb.sale_item_textView02.setText("库存 "+infoVO.getSTOCK());
		blurb.tvPrice.setText(infoVO.getStrPrice(context));
		ImageLoadUtils.loadImage(imageLoadObj,  "http://203.0.113.1:8080/images/"+infoVO.getGOODSIMAGE(), blurb.sale_item_imageView01);
		int num = shopsCartDao.queryByGidAll(infoVO.getRID());
		// tv_num is set to "0" even while hidden because onClick parses its text as the current
		// quantity.
		if(num == 0) {
			blurb.add_minus.setVisibility(View.INVISIBLE);
			blurb.tv_num.setVisibility(View.INVISIBLE);
			blurb.tv_num.setText("0");
		}else {
			blurb.add_minus.setVisibility(View.VISIBLE);
			blurb.tv_num.setVisibility(View.VISIBLE);
			blurb.tv_num.setText(num+"");
		}
		return convertView;
	}

	class Blurb {
		ImageView add_minus;
		ImageView add_car;
		ImageView  sale_item_imageView01;
		TextView  sale_item_textView01;
		TextView  sale_item_textView02;
		TextView tv_num;
		TextView tvPrice;
	}
	
	class MyOnClickListener  implements android.view.View.OnClickListener{

		private Blurb blurb;
		private int position;
		private DetailsListVo infoVO;
		
		public MyOnClickListener(int position,Blurb blurb, DetailsListVo infoVO) {
			super();
			this.position = position;
			this.blurb = blurb;
			this.infoVO = infoVO;
		}

		@Override
		public void onClick(View v) {
			// The starting count comes from the text on screen, not from the DAO.
			int num = Integer.parseInt(blurb.tv_num.getText().toString());
			switch (v.getId()) {
			// Reported with orderSelection 0. At 0 the minus button and the count are hidden
			// again, matching how getView draws an item with no stored quantity.
			case R.id.add_minus:
				num--;
				blurb.tv_num.setText(num+"");
				if(num == 0) {
					blurb.add_minus.setVisibility(View.INVISIBLE);
					blurb.tv_num.setVisibility(View.INVISIBLE);
				}
				listener.getChoiceData(position, num,0);
				break;
			// Example: with stock 3 and tv_num "3", num becomes 4, which is over stock, so a toast
			// shows and nothing is updated or reported. From "2" it becomes 3 and is reported with
			// orderSelection 1.
			case R.id.add_car:
				int stock = infoVO.getSTOCK();
				num++;
				if(num > stock) {
					ToastUtil.showMessage(context, "库存不够");
					return;
				}
				blurb.add_minus.setVisibility(View.VISIBLE);
				blurb.tv_num.setVisibility(View.VISIBLE);
				blurb.tv_num.setText(num+"");
				listener.getChoiceData(position, num,1);
				break;
			}
			
		}
	}
	
//	回调
	public interface onSaleDetailsAdapterListener {
		/**
		 * Receives the row position, the new quantity, and 1 for an add or 0 for a removal.
		 */
		void getChoiceData(int  cupPosition,int copies,int orderSelection);
	}
	
	private onSaleDetailsAdapterListener listener;

	public void setOnCheckedChanged(onSaleDetailsAdapterListener listener) {
		this.listener = listener;
	}


}
