/*
 * A full-screen popup that lists up to five upcoming whole hours, starting from the hour after
 * now. Tapping a time passes its label to SaleDetailsConfirmOrderActivity.refreshData and
 * dismisses. The cancel view and the background layout also dismiss.
 */
package com.ch.changhai.popuwindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ch.changhai.R;
import com.ch.changhai.activity.SaleDetailsConfirmOrderActivity;
import com.ch.changhai.adapter.DateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatePopuWindow extends PopupWindow implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private View view;
	private LinearLayout linearLayout01;
	private ListView list_cart;


	private List<String> dates = new ArrayList<String>();
	private DateAdapter adapter;

	private SaleDetailsConfirmOrderActivity mContext;

	public DatePopuWindow(SaleDetailsConfirmOrderActivity context, View portrait) {
		mContext = context;
		view = View.inflate(context, R.layout.date_popwindow, null);
		setContentView(view);
		setHeight(LayoutParams.MATCH_PARENT);
		setWidth(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());
		// The popup is shown before initView fills the list, so the rows appear once the adapter
		// is set.
		showAtLocation(portrait, Gravity.BOTTOM, 0, 0);
		initView();

	}

	private void initView() {
		linearLayout01 = (LinearLayout) view.findViewById(R.id.linearLayout01);
		linearLayout01.setOnClickListener(this);
		list_cart = (ListView) view.findViewById(R.id.list_cart);
		list_cart.setOnItemClickListener(this);

		view.findViewById(R.id.canenl).setOnClickListener(this);


		// 获取当前时间
		SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
		String date = sDateFormat.format(new Date());
		// The time is formatted as HH:mm and split on the colon, so split[0] is the 24-hour hour.
		String[] split = date.split(":");
		int hour =Integer.parseInt(split[0]);

		//获取列表数据
		for(int i=0;i<5;i++) {
			// For example, at 20:xx the list gets 21, 22 and 23, then the loop breaks. At 23:xx
			// the list is empty. Labels use a full-width colon.
			if (hour >= 23) {
				break;
			}
			hour++;
			dates.add(hour + "：00");

		}

		// If mContext is null, no adapter is built and setAdapter receives null.
		if(mContext!=null) {
			adapter = new DateAdapter(mContext,dates);
		}
		list_cart.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		if (id == R.id.canenl) {
			dismiss();

		} else if (id == R.id.linearLayout01) {
			dismiss();

		}
	}

	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// position indexes dates directly because the adapter was built over the same list.
		mContext.refreshData(dates.get(position));

        dismiss();

	}
	
	
}
