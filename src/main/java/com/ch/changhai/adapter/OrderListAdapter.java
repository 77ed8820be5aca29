/*
 * Shows a list of shop orders, one row per order. Each row shows the shop, order number, total and
 * date, plus a nested list of the order's goods backed by OrderUnPayGoodAdapter. The order's state
 * string decides the status text and which action buttons are shown. Delete and cancel ask for
 * confirmation first. Delete, cancel, pay and confirm-receipt are handed to the
 * OrderOperatorListener given at construction. Tapping the goods list or the order area opens
 * OrderPayActivity, passing the order as JSON built by shoplist2RequestStr. Row views are recycled
 * through a ViewHolder kept in each view's tag, so each bind has to set every visibility it
 * depends on.
 */
package com.ch.changhai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.activity.OrderPayActivity;
import com.ch.changhai.activity.PayActivity;
import com.ch.changhai.base.JwyBaseAdapter;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.OrderOperatorListener;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.OrderList;
import com.ch.changhai.vo.OrderMaster;
import com.ch.changhai.vo.OrderRequest;
import com.ch.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends JwyBaseAdapter<OrderList.ShopList> {
	private Context context;

	private Handler handler;
	private List<OrderUnPayGoodAdapter> adapters;

	/**
	 * Receives the delete, cancel, pay and confirm-receipt actions; this adapter only gathers the
	 * order number, shop id, state or request JSON and passes them on.
	 */
	private OrderOperatorListener orderOperatorListener;
	private LayoutInflater inflater;

	/**
	 * The list goes to the base adapter and is read back as list in getView. The listener is
	 * called without a null check in the click handlers, so it must not be null.
	 */
	public OrderListAdapter(Context context, List<OrderList.ShopList> list, OrderOperatorListener orderOperatorListener) {
		super(context, list);
		this.context = context;
		inflater = LayoutInflater.from(context);
		adapters = new ArrayList<>();
		this.orderOperatorListener = orderOperatorListener;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@SuppressLint({ "ResourceAsColor", "NewApi" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The child views are looked up only when a row is first inflated; a recycled convertView
		// brings its holder back through getTag.
		if (convertView == null) {
			/* 获取xml布局文件转化的View树 */
			 convertView = inflater.inflate(R.layout.order_list_adapter_layout, null);
			holder = new ViewHolder();
			holder.lv_order_item = (ListView) convertView.findViewById(R.id.lv_order_item);
			holder.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);
			holder.ll_delete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
			holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.bottomlayout = (LinearLayout) convertView.findViewById(R.id.bottomlayout);
			holder.llOrderList = (LinearLayout) convertView.findViewById(R.id.ll_order_list);
			holder.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
			holder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
			holder.tv_order_no = (TextView) convertView.findViewById(R.id.tv_order_no);
			holder.tv_confirm_sh = (TextView) convertView.findViewById(R.id.tv_confirm_sh);
			holder.tv_total_count = (TextView) convertView.findViewById(R.id.tv_total_count);
			holder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		/* 获得Item POJO */
		final OrderList.ShopList model = list.get(position);

		holder.shop_name.setText(model.getSHOPNAME());
		holder.tv_order_no.setText(model.getORDERNUM());
		holder.tv_total_count.setVisibility(View.GONE);//先隐藏。

		// "#.##" keeps at most two decimals and drops trailing zeros: 12.50 shows as "12.5", 12.0
		// as "12", and 3.456 rounds to "3.46".
		DecimalFormat decimalFormat = new DecimalFormat("#.##");

		holder.tv_total_price.setText("总计¥" + decimalFormat.format(model.getTOTALVAL()));
		holder.tv_date.setText(model.getCREATETIME());

		// A new goods adapter is built on every bind, because a recycled row may have shown
		// another order. Only the latest one is kept in adapters.
		OrderUnPayGoodAdapter orderUnPayGoodAdapter = new OrderUnPayGoodAdapter(mContext, model, model.getDetailist());
		adapters.clear();
		adapters.add(orderUnPayGoodAdapter);
		holder.lv_order_item.setAdapter(orderUnPayGoodAdapter);
		Util.setListViewHeightBasedOnChildren(mContext, holder.lv_order_item);

		// NEW and WZF get the same layout: unpaid, with pay and cancel. CFN shows confirm-receipt.
		// STL and CNL hide the bottom layout and show delete. A null state throws
		// NullPointerException in a string switch. A state matching none of the five cases leaves
		// the status text and visibilities as the recycled row last had them.
		switch (model.getSTATE()) {
		case "NEW":
			holder.tv_order_state.setText("未支付");
			holder.ll_delete.setVisibility(View.GONE);
			holder.bottomlayout.setVisibility(View.VISIBLE);
			holder.tv_pay.setVisibility(View.VISIBLE);
			holder.tv_cancel.setVisibility(View.VISIBLE);
			holder.tv_confirm_sh.setVisibility(View.GONE);
			break;
		case "WZF":
			holder.tv_order_state.setText("未支付");
			holder.ll_delete.setVisibility(View.GONE);
			holder.bottomlayout.setVisibility(View.VISIBLE);
			holder.tv_pay.setVisibility(View.VISIBLE);
			holder.tv_cancel.setVisibility(View.VISIBLE);
			holder.tv_confirm_sh.setVisibility(View.GONE);
			break;
		case "CFN":
			holder.tv_order_state.setText("已支付");
			holder.ll_delete.setVisibility(View.GONE);
			holder.bottomlayout.setVisibility(View.VISIBLE);
			holder.tv_pay.setVisibility(View.GONE);
			holder.tv_cancel.setVisibility(View.GONE);
			holder.tv_confirm_sh.setVisibility(View.VISIBLE);
			break;
		case "STL":
			holder.tv_order_state.setText("交易成功");
			holder.ll_delete.setVisibility(View.VISIBLE);
			holder.bottomlayout.setVisibility(View.GONE);
			holder.tv_pay.setVisibility(View.GONE);
			holder.tv_cancel.setVisibility(View.GONE);
			holder.tv_confirm_sh.setVisibility(View.GONE);
			break;
		case "CNL":
			holder.tv_order_state.setText("交易取消");
			holder.ll_delete.setVisibility(View.VISIBLE);
			holder.bottomlayout.setVisibility(View.GONE);
			holder.tv_pay.setVisibility(View.GONE);
			holder.tv_cancel.setVisibility(View.GONE);
			holder.tv_confirm_sh.setVisibility(View.VISIBLE);
			break;
		}

		// Tapping a goods line and tapping the order area both open OrderPayActivity with the same
		// "data" JSON for this row's order.
		holder.lv_order_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent i = new Intent(mContext, OrderPayActivity.class);
				i.putExtra("data", shoplist2RequestStr(model));
				mContext.startActivity(i);
			}
		});

		holder.llOrderList.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(mContext, OrderPayActivity.class);
				i.putExtra("data", shoplist2RequestStr(model));
				mContext.startActivity(i);
			}
		});
		// 删除
		holder.ll_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The listener's deleteOrder runs only from the positive button; the negative
				// button just dismisses the dialog.
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
				builder.setTitle("确认删除此订单？");
				builder.setMessage("订单删除后将无法恢复");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						orderOperatorListener.deleteOrder(model.getORDERNUM());

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				// The dialog can also be closed with back or by touching outside it, and then no
				// listener method is called.
				builder.setCancelable(true);
				android.app.AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();

			}
		});

		// 取消
		holder.tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
				builder.setTitle("确认取消此订单？");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Unlike delete, cancelling passes the shop id along with the order
						// number.
						orderOperatorListener.cancerorder(model.getORDERNUM(), model.getSHOPID());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder.setCancelable(true);
				android.app.AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();

			}
		});
		// 支付
		holder.tv_pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Pay hands over the full request JSON plus the shop id, order number and current
				// state, and leaves it to the listener to decide how to pay.
				orderOperatorListener.payOrder(shoplist2RequestStr(model), model.getSHOPID(), model.getORDERNUM(),
						model.getSTATE());

			}
		});
		// 确认收货
		holder.tv_confirm_sh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				orderOperatorListener.confirmShouHuo(model.getORDERNUM());
			}
		});

		return convertView;
	}

	// 将所选的商品信息写入json格式，传过到订单页面
	private String shoplist2RequestStr(OrderList.ShopList shoplist) {
		// Builds an OrderRequest: an OrderMaster filled from the row's fields plus the row's own
		// detail list, turned into a string by DataPaser.bean2Json.
		OrderRequest orderRequest = new OrderRequest();
		OrderMaster master = new OrderMaster();
		master.setTOTALVAL(shoplist.getTOTALVAL());
		master.setSHOPID(shoplist.getSHOPID());
		// If the stored userId is null or not a decimal integer, parseInt throws
		// NumberFormatException, and the exception escapes the click handler that called this
		// method.
		master.setCUSTOMID(Integer.parseInt(PrefrenceUtils.getStringUser( "userId",mContext)));
		// The same order number goes into both ORDERNO and ORDERNUM.
		master.setORDERNO(shoplist.getORDERNUM());
		master.setORDERNUM(shoplist.getORDERNUM());
		master.setCUSTOMNAME(shoplist.getCUSTOMNAME());
		master.setCUSTOMPHONE(shoplist.getCUSTOMPHONE());
		master.setADDRESS(shoplist.getADDRESS());
		master.setREMARKS(shoplist.getREMARKS());
		master.setTOTALPTN(shoplist.getTOTALPTN());
		master.setCRETIME(shoplist.getCREATETIME());
		master.setSTATE(shoplist.getSTATE());
		// PLATFORM, OPERTYPE and PAYTYPE are fixed values written into every request, not taken
		// from the order.
		master.setPLATFORM(1);
		master.setOPERTYPE(1);
		master.setPAYTYPE("W");

		orderRequest.setMaster(master);
		orderRequest.setDetail(shoplist.getDetailist());
		return DataPaser.bean2Json(orderRequest);
	}

	class ViewHolder {
		TextView tv_order_state;
		ListView lv_order_item;
		LinearLayout ll_delete;
		TextView tv_pay;
		TextView shop_name;
		TextView tv_total_price;
		TextView tv_total_count;
		LinearLayout bottomlayout;
		LinearLayout llOrderList;
		TextView tv_order_no;
		TextView tv_date;
		TextView tv_cancel;
		TextView tv_confirm_sh;
	}

	class MyOnClickListener implements View.OnClickListener {
		private int position;

		public MyOnClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {

			// The order is looked up by position when the click happens, so it is whatever the
			// list holds at that index at that moment.
			OrderList.ShopList shopList = list.get(position);
			// PayActivity gets the request JSON plus shop id, name, price, order number and state
			// as separate extras. It is started for result with request code 2 by casting mContext
			// to Activity, which requires the context to be an Activity.
			Intent intent = new Intent(mContext, PayActivity.class);
			intent.putExtra("data", shoplist2RequestStr(shopList));
			intent.putExtra("SHOPID", shopList.getSHOPID());
			intent.putExtra("NAME", shopList.getSHOPNAME());
			intent.putExtra("price", String.valueOf(shopList.getTOTALVAL()));
			intent.putExtra("ORDERNO", shopList.getORDERNUM());
			intent.putExtra("STATE", shopList.getSTATE());
			((Activity) mContext).startActivityForResult(intent, 2);

		}
	}
}
