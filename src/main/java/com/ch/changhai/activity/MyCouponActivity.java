/*
 * Fetches the user's vouchers once with a signed request and shows them in a list, or a no-data
 * view when there are none. The data list is shared by OnResponse and the inner adapter.
 * OnResponse refills it and notifies the adapter, which reads it for the count, the items and each
 * row.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Created up front, and only ever cleared and refilled rather than replaced, so the adapter
     * always reads this same list.
     */
    private List<RsCoupon.Coupon> data = new ArrayList<>();
    private CouponAdapter adapter;
    private View llNoData;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的优惠券");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        ListView lvCoupon = (ListView) findViewById(R.id.lv_message);
        llNoData = findViewById(R.id.ll_no_data);
        // Attached while data is still empty; rows appear only when OnResponse notifies the
        // adapter.
        adapter = new CouponAdapter();
        lvCoupon.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same timestamp string feeds getKey and the TIMESTAMP parameter, so the two agree.
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appchargeoto/myVouchers.do?USERID=" + userId
                + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        RsCoupon rsCoupon = DataPaser.json2Bean(result, RsCoupon.class);
        // Cleared before the check, so a failed or non-"101" reply ends with an empty list and the
        // no-data view rather than old rows.
        data.clear();
        if (rsCoupon != null && "101".equals(rsCoupon.getCode()) && rsCoupon.getData() != null) {
            data.addAll(rsCoupon.getData());
        }
        // Example: a reply with 2 coupons hides the no-data view and shows 2 rows, while any other
        // code shows it with 0 rows.
        llNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    class CouponAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row from ListView is reused; the three texts are set on every call, so no
            // old values remain.
            if (view == null) {
                view = LayoutInflater.from(MyCouponActivity.this).inflate(R.layout.coupon_item, parent, false);
            }
            // Example: a VALUE of 10 shows as "10元优惠券", with the end date after the validity
            // prefix.
            RsCoupon.Coupon coupon = data.get(position);
            ((TextView) view.findViewById(R.id.tv_coupon_name)).setText(coupon.getVALUE() + "元优惠券");
            ((TextView) view.findViewById(R.id.tv_end_date)).setText("有效期至" + coupon.getENDDATE());
            ((TextView) view.findViewById(R.id.tv_remark)).setText(coupon.getREMARK());
            return view;
        }
    }
}
