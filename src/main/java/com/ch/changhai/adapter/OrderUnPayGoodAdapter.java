/*
 * Shows the goods lines (OrderDetail) of one order. When the parent order's state is "cfn" in any
 * letter case, each line also gets a refund label that reflects its refund status. Tapping a label
 * that reads refund or refund-refused opens a dialog that requires a reason; returnMoney then
 * posts the refund request. On response code "101" the line's state is set to 1 and the list
 * redraws, which turns the label into "applying" and stops further refund taps. The dialog field
 * is shared by the click listener and the response callback, so it holds the most recently opened
 * dialog.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.JwyBaseAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.RxDialogEditSureCancel;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.OrderDetail;
import com.ch.changhai.vo.OrderList;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class OrderUnPayGoodAdapter extends JwyBaseAdapter<OrderDetail> implements HttpListener{
	private Context context;
	/**
	 * The parent order; only its state is read here, to decide whether refund labels are shown.
	 */
	private OrderList.ShopList model;

	public OrderUnPayGoodAdapter(Context context,OrderList.ShopList model, List<OrderDetail> list) {
		super(context, list);
		this.context=context;
		this.model = model;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			/* 获取xml布局文件转化的View树 */
			convertView = View.inflate(mContext, R.layout.order_create_listitem_goodsinfo, null);
			holder = new ViewHolder();
			holder.ivGoodsPhoto = (ImageView) convertView.findViewById(R.id.iv_goods_photo);
			holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
			holder.tvGoodsCount = (TextView) convertView.findViewById(R.id.tv_goods_count);
			holder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
			holder.tv_goods_specifications = (TextView) convertView.findViewById(R.id.tv_goods_specifications);
			holder.tvReturn = (TextView) convertView.findViewById(R.id.tv_return);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderDetail detail = list.get(position);

		holder.tvGoodsName.setText(detail.getPRODNAME());
		holder.tvGoodsCount.setText("x" + detail.getCOUNT());
		holder.tvGoodsPrice.setText("￥" + detail.getVAL());
		String photourls[] = null;
		// GOODSIMAGE is a comma-separated list of names and only the first is loaded:
		// "a.jpg,b.jpg" loads "a.jpg". A value made only of commas splits to an empty array, so
		// nothing is loaded. If GOODSIMAGE is null no load is started, and the recycled ImageView
		// is left as it was.
		if (detail.getGOODSIMAGE()!=null) {
			photourls = detail.getGOODSIMAGE().split(",");
			if (photourls.length > 0) {
				Glide.with(mContext).load("http://203.0.113.1:8080/images/"+photourls[0]).centerCrop().into(holder.ivGoodsPhoto);
			}
		}

		// A non-empty refusal reason takes priority over the line state. Otherwise state 0, 1 and
		// 2 map to refund, applying and refunded. Any other value leaves the text from the
		// recycled row.
		if ("cfn".equalsIgnoreCase(model.getSTATE())) {
			if(!TextUtils.isEmpty(detail.getREFUSE())){
				holder.tvReturn.setText("退款已拒绝");
			}else{
				if ( detail.getSTATE()==(0)) {
					holder.tvReturn.setText("退款");
				} else if (detail.getSTATE()==(1)) {
					holder.tvReturn.setText("申请退款中");
				} else if (detail.getSTATE() ==(2)) {
					holder.tvReturn.setText("已退款");
				}
			}
			holder.tvReturn.setVisibility(View.VISIBLE);
		}else{
			holder.tvReturn.setVisibility(View.GONE);
		}

		// The listener is attached even when the label is hidden, and it captures this row's
		// position.
		holder.tvReturn.setOnClickListener(new ReturnMoneyListener(position));

		return convertView;
	}

	// 退款点击监听
	class ReturnMoneyListener implements View.OnClickListener {
		private int position;

		public ReturnMoneyListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View clicked) {
			TextView tv = (TextView) clicked;
			// The choice is made from the label text, not the state, so taps on "applying" or
			// "refunded" labels do nothing.
			if (tv.getText().equals("退款") || tv.getText().equals("退款已拒绝")) {
				// A new dialog is created on each qualifying tap and replaces the shared field
				// used later by the response callback.
				dialog = new RxDialogEditSureCancel(context);
				dialog.setTitle("申请退款");
				dialog.getEditText().setHint("退款原因必填");
				dialog.setSure("申请退款");
				dialog.getSureView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An empty reason shows a toast and keeps the dialog open; returnMoney
						// runs only with a non-empty reason.
						if(TextUtils.isEmpty(dialog.getEditText().getText())){
							ToastUtil.show(context, "退款原因不能为空!", Toast.LENGTH_SHORT);
						}else{
							returnMoney(position,dialog.getEditText().getText().toString());
						}
				
					}
				});
				dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}

		}
	}

	class ViewHolder {
		ImageView ivGoodsPhoto;
		TextView tvGoodsName;
		TextView tvGoodsCount;
		TextView tvGoodsPrice;
		TextView tv_goods_specifications;
		TextView tvReturn;
	}

	RxDialogEditSureCancel dialog;

	/**
	 * 退款
	 * 
	 * @param position
	 * @param remarks
	 *            退款申请的原因
	 */
	private void returnMoney(final int position,String remarks) {
		// The callback parses the reply into BaseModel, whose local name hides the order field
		// here. On code "101" it marks the line as applying locally. It dismisses the current
		// dialog on every reply, including a null or failed one.
		C2BHttpRequest chHttpRequest = new C2BHttpRequest((Activity) context, new HttpListener() {

			@Override
			public void OnResponse(String result, int flag) {
				Log.e("1234", "退款接口 result = " + result);
				if (result != null) {
					BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
					if (model != null && model.getCode().equals("101")) {// 申请成功
						ToastUtil.show(mContext, "操作成功！", Toast.LENGTH_SHORT);
						list.get(position).setSTATE(1);
						notifyDataSetChanged();
					}
				}
				dialog.dismiss();
			}
		});

		PrefrenceUtils.getStringUser("userId",context);
		OrderDetail detail = list.get(position);
		int shopid = detail.getSHOPID();
		// The same millisecond time string is used both to derive FKEY and as the TIMESTAMP
		// parameter, so the two must stay the same value.
		String time=System.currentTimeMillis() + "";
		// The key is derived from the shop id of the goods line, not from the parent order's shop
		// field.
		String key = chHttpRequest.getKey(shopid + "", time);
		String PRODID = detail.getPRODID() + "";
		detail.getCOUNT();
		RequestParams params = new RequestParams();
		params.addBodyParameter("SHOPID", detail.getSHOPID() + "");
		params.addBodyParameter("ORDERNUM", detail.getORDERNUM());
		params.addBodyParameter("PRODID", PRODID);
		params.addBodyParameter("REMARKS", remarks);
		params.addBodyParameter("FKEY", key);
		params.addBodyParameter("TIMESTAMP", time);
		chHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appOto/editDetailState?", params, 1);
	}

	@Override
	public void OnResponse(String result, int flag) {
		
	}
}
