/*
 * Shows the charge packages and vouchers fetched from the server, lets the user pick one package
 * and optionally one voucher, prices the order and pays for it. Two requests sent at start fill
 * the package list (response id 1) and the full voucher list (id 2). Picking a package narrows the
 * vouchers to those worth no more than its TAOMIAN and drops any earlier voucher choice. The pay
 * button sends an order request (id 3); the order number and amount it returns go to chongzhi,
 * which hands them to WxPay. A PAYWINXIN broadcast with errCode 0 then closes the page, while
 * data, couponList, curCouponList, couponNames, currentCoupon and totalPay are shared by the click
 * handlers, the price calculation and the response handler.
 */
package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ChargeHubRechargeSetAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.popuwindow.CheckBottomSheetPw;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.ChargeHubActivitiesVo;
import com.ch.changhai.vo.OrderMaster;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.vo.RsCoupon;
import com.ch.changhai.weixin.WxPay;
import com.lidroid.xutils.http.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充电宝充值套餐页
 */
public class ChargeHubRechargeSetActivity extends BaseActivity implements HttpListener {
    /**
     * ListView
     */
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    /**
     * ScrollView
     */
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    /**
     * AdapterData
     */
    private List<ChargeHubActivitiesVo.Data> data;
    /**
     * 展示Adapter
     */
    private ChargeHubRechargeSetAdapter adapter;
    /**
     * 服务端交互
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * tv_prod_price
     */
    @BindView(R.id.tv_prod_price)
    TextView tvProdPrice;
    /**
     * tv_coupon_name
     */
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    /**
     * tv_coupon_d_value
     */
    @BindView(R.id.tv_coupon_d_value)
    TextView tvCouponDValue;
    /**
     * tv_total_pay_value
     */
    @BindView(R.id.tv_total_pay_value)
    TextView tvTotalPayValue;
    /**
     * 优惠券列表对象
     */
    private List<RsCoupon.Coupon> couponList;
    /**
     * 当前套餐可用优惠券
     */
    private List<RsCoupon.Coupon> curCouponList;
    /**
     * 优惠券PopuWindows
     */
    CheckBottomSheetPw checkBottomSheetPw;
    /**
     * 当前选择的优惠券
     */
    private RsCoupon.Coupon currentCoupon = null;
    /**
     * 总金额
     */
    private double totalPay = 0;
    /**
     * 优惠券名称
     */
    List<String> couponNames;
    /**
     * ll_bottom
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub_recharge_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Views must be bound before initEvent touches llBottom, lvMessage or the price labels.
        ButterKnife.bind(this);
        setTitle("充电套餐");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The same data and couponNames objects are later passed to the adapter and the popup, and
        // this class only clears and refills them, never reassigns them.
        data = new ArrayList<>();
        couponList = new ArrayList<>();
        curCouponList = new ArrayList<>();
        couponNames = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PAYWINXIN);
        // The receiver is registered here and released in onDestroy, so it hears the payment
        // result for as long as the page is alive.
        registerReceiver(receiver, filter);
    }

    /**
     * 传递接收Action
     */
    public static final String PAYWINXIN = "BROADCASTVAR_PAYWINXIN";
    /**
     * BroadCastReceive
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode extra reads as -2, so only an explicit 0 leads to the toast and
            // finish; any other code leaves the page open with no message.
            String action = intent.getAction();
            if (action.equals(PAYWINXIN)) {
                int WxPayCode = intent.getIntExtra("errCode", -2);
                if (WxPayCode == 0) {
                    String userId = PrefrenceUtils.getStringUser("userId", ChargeHubRechargeSetActivity.this);
                    String timestamp = System.currentTimeMillis() + "";
                    c2BHttpRequest.getKey("" + userId, timestamp);
                    Toast.makeText(ChargeHubRechargeSetActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // One key and timestamp pair signs both start-up requests; OnResponse tells their replies
        // apart by the ids 1 and 2 passed to getHttpResponse.
        String fkey = c2BHttpRequest.getKey("" + userId, timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appchargeoto/getPackageList.do?USERID=" + userId + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
        String urlCard = "http://203.0.113.1:8080/chcloud/appchargeoto/myVouchers.do?USERID=" + userId + "&TAOFLAG=1&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(urlCard, 2);
    }

    @Override
    protected void initEvent() {
        // The bottom price bar stays hidden until the package reply brings at least one package.
        llBottom.setVisibility(View.GONE);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        adapter = new ChargeHubRechargeSetAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the adapter reports -1 after setSelect, the voucher lists keep their old
                // contents, but the voucher choice is still cleared and caculatePrice shows zero.
                adapter.setSelect(position);
                if (adapter.getSelectPos() != -1) {
                    // A null TAOMIAN counts as 0, which admits only vouchers with a VALUE of 0 or
                    // less.
                    double baseCount = data.get(position).getTAOMIAN() == null ? 0 : data.get(position).getTAOMIAN();
                    curCouponList.clear();
                    couponNames.clear();
                    // Example: vouchers worth 5, 10 and 20 with a TAOMIAN of 15 give curCouponList
                    // [5, 10] and names [5元优惠券, 10元优惠券, 不使用优惠券], so name index i matches
                    // curCouponList index i and the last name means no voucher.
                    for (int i = 0; i < couponList.size(); i++) {
                        RsCoupon.Coupon coupon = couponList.get(i);
                        if (coupon.getVALUE() <= baseCount) {
                            curCouponList.add(coupon);
                            couponNames.add(Util.Doub2String(coupon.getVALUE()) + "元优惠券");
                        }
                    }
                    couponNames.add("不使用优惠券");
                }
                // The old voucher may not fit the new package, so it is dropped and the popup's
                // remembered row cleared before repricing.
                currentCoupon = null;
                if (checkBottomSheetPw != null) {
                    checkBottomSheetPw.clearSelectpos();
                }
                caculatePrice();
            }
        });
        adapter.setCheckboxClickListener(new ChargeHubRechargeSetAdapter.CheckboxClickListener() {
            @Override
            public void onCheckboxClick(int position) {
                // Same rebuild as the row click, but it takes the selection the adapter already
                // holds instead of calling setSelect.
                if (adapter.getSelectPos() != -1) {
                    double baseCount = data.get(position).getTAOMIAN() == null ? 0 : data.get(position).getTAOMIAN();
                    curCouponList.clear();
                    couponNames.clear();
                    for (int i = 0; i < couponList.size(); i++) {
                        RsCoupon.Coupon coupon = couponList.get(i);
                        if (coupon.getVALUE() <= baseCount) {
                            curCouponList.add(coupon);
                            couponNames.add(Util.Doub2String(coupon.getVALUE()) + "元优惠券");
                        }
                    }
                    couponNames.add("不使用优惠券");
                }
                currentCoupon = null;
                if (checkBottomSheetPw != null) {
                    checkBottomSheetPw.clearSelectpos();
                }
                caculatePrice();
            }
        });
    }

    /**
     * 生命周期
     */
    @Override
    protected void onDestroy() {
        // receiver is assigned where it is declared, so the receiver registered in init is
        // released here.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Derives totalPay from the selected package's TAOMIAN minus the chosen voucher's VALUE,
     * floored at 0, and fills the price, voucher and total labels. Example: TAOMIAN 30 with a 10
     * voucher gives 20, shown as ￥20; with no package selected the price and total both show ￥0.
     */
    private void caculatePrice() {
        double basePrice;
        double discount;
        // #.## keeps at most two decimals and drops trailing zeros, so 19.50 prints as 19.5 and
        // 20.0 as 20.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (adapter.getSelectPos() == -1) {
            totalPay = 0;
            tvProdPrice.setText("￥" + decimalFormat.format(totalPay));
            tvTotalPayValue.setText("￥" + decimalFormat.format(totalPay));
            tvCouponName.setText("");
            tvCouponDValue.setText("不使用优惠券");
        } else {
            ChargeHubActivitiesVo.Data data = this.data.get(adapter.getSelectPos());
            basePrice = data.getTAOMIAN() == null ? 0 : data.getTAOMIAN();
            // A package priced 0 or without a TAOMIAN shows a bare ￥ and forces a total of 0
            // whatever voucher is chosen.
            tvProdPrice.setText("￥" + (basePrice == 0 ? "" : decimalFormat.format(basePrice)));
            if (currentCoupon != null) {
                tvCouponName.setText(currentCoupon.getVALUE() + "元优惠券");
                tvCouponDValue.setText("-￥" + currentCoupon.getVALUE());
                discount = currentCoupon.getVALUE() == null ? 0 : currentCoupon.getVALUE();
            } else {
                tvCouponName.setText("");
                tvCouponDValue.setText("不使用优惠券");
                discount = 0;
            }
            if (basePrice == 0) {
                totalPay = 0;
                tvTotalPayValue.setText("￥" + decimalFormat.format(totalPay));
            } else {
                totalPay = basePrice - discount;
                // The floor keeps the total from going negative: a price of 8 minus a voucher of
                // 10 gives 0, not -2.
                if (totalPay < 0) {
                    totalPay = 0;
                }
                tvTotalPayValue.setText("￥" + decimalFormat.format(totalPay));
            }
        }
    }

    @OnClick({R.id.rl_coupon, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:
                // Both buttons need a selected package first; without one they only show a toast.
                if (adapter.getSelectPos() < 0) {
                    Toast.makeText(ChargeHubRechargeSetActivity.this, "请先选择充电套餐", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first tap only builds the popup over couponNames and attaches its listener;
                // later taps call showAtLocation on the existing popup.
                if (checkBottomSheetPw == null) {
                    checkBottomSheetPw = new CheckBottomSheetPw(this, view, couponNames);
                    checkBottomSheetPw.setListener(new BottomSheetPW.OnItemClickListener() {
                        @Override
                        public void onPWItemClick(View v, List<String> list, int position, long res) {
                            // couponNames is built in step with curCouponList, so the position indexes that list
                            if (position == couponNames.size() - 1 || position == -1 || position >= curCouponList.size()) {
                                currentCoupon = null;
                            } else {
                                currentCoupon = curCouponList.get(position);
                            }
                            caculatePrice();
                        }
                    });
                } else {
                    checkBottomSheetPw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_pay:
                if (adapter.getSelectPos() < 0) {
                    Toast.makeText(ChargeHubRechargeSetActivity.this, "请先选择充电套餐", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userId = PrefrenceUtils.getStringUser("userId", ChargeHubRechargeSetActivity.this);
                String timeStamp = System.currentTimeMillis() + "";
                String Fkey = c2BHttpRequest.getKey(userId, timeStamp);
                // totalPay is whatever caculatePrice last computed; the voucher id and the CHIPID
                // parameter are appended only when a voucher is chosen, and the reply is handled
                // as id 3.
                String url = "http://203.0.113.1:8080/chcloud/appchargeoto/addPayMoneyOrder.do?USERID=" + userId + "&TOTALVAL=" + totalPay + (currentCoupon == null ? "" : ("&CHIPID=" + 3 + "&VOUCHERSID=" + currentCoupon.getRID())) + "&FKEY=" + Fkey + "&TIMESTAMP=" + timeStamp;
                c2BHttpRequest.getHttpResponse(url, 3);
                break;
        }
    }

    /**
     * 充值
     */
    private void chongzhi(String orderNo, double money) {
        // Builds a one-item order from the order number and amount the server returned, not from
        // the local totalPay, serializes it as the DATA body parameter with a fresh key and
        // timestamp, and hands it to WxPay. Integer.parseInt throws NumberFormatException if the
        // stored userId is not numeric.
        String userId = PrefrenceUtils.getStringUser("userId", ChargeHubRechargeSetActivity.this);
        OrderMaster master = new OrderMaster();
        master.setCUSTOMID(Integer.parseInt(userId));
        master.setUSERID(Integer.parseInt(userId));
        master.setCUSTOMNAME(PrefrenceUtils.getStringUser("USERNAME", this));
        master.setCUSTOMPHONE(PrefrenceUtils.getStringUser("MOBILE", this));
        master.setREMARKS("");
        master.setTOTALNUM(1);
        master.setTOTALVAL(money);
        master.setTOTALPTN(0);
        master.setPAYTYPE("W");
        master.setOPERTYPE(1);
        master.setPLATFORM(1);
        master.setORDERNUM(orderNo);
        master.setORDERNO(orderNo);
        OrderRequest request = new OrderRequest();
        request.setMaster(master);
        RequestParams params = new RequestParams();
        String timeStamp = System.currentTimeMillis() + "";
        String Fkey = c2BHttpRequest.getKey("" + userId, timeStamp);
        params.addBodyParameter("USERID", PrefrenceUtils.getStringUser("userId", ChargeHubRechargeSetActivity.this));
        params.addBodyParameter("FKEY", Fkey);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        params.addBodyParameter("DATA", DataPaser.bean2Json(request));
        // The payment outcome comes back through the PAYWINXIN broadcast handled by receiver.
        new WxPay(this, params, WxPay.TYPE_CHARGE);
    }

    @Override
    public void OnResponse(String reponse, int id) {
        // A null reply is dropped, so lists and labels stay as they were; otherwise the id passed
        // to getHttpResponse selects packages (1), vouchers (2) or order creation (3).
        if (reponse == null) {
            return;
        }
        switch (id) {
            case 1:
                ChargeHubActivitiesVo rs = DataPaser.json2Bean(reponse, ChargeHubActivitiesVo.class);
                // Only a code equal to 101 with a non-empty list replaces the package list;
                // otherwise the old rows stay.
                if (rs != null && "101".equals(rs.getCode())) {
                    if (rs.getData() != null && rs.getData().size() > 0) {
                        data.clear();
                        for (int i = 0; i < rs.getData().size(); i++) {
                            ChargeHubActivitiesVo.Data data = rs.getData().get(i);
                            // Packages whose TAO is 0 are skipped, so adapter positions index this
                            // filtered list, not the server's.
                            if (data.getTAO() != 0) {  //去掉0套餐
                                this.data.add(data);
                            }
                        }
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 2:
                RsCoupon rsCoupon = DataPaser.json2Bean(reponse, RsCoupon.class);
                if (rsCoupon != null && "101".equals(rsCoupon.getCode())) {
                    if (rsCoupon.getData() != null && rsCoupon.getData().size() > 0) {
                        // Vouchers are appended, not replaced, and their names are added in the
                        // same order, so before any package is picked the names line up with
                        // couponList.
                        for (int i = 0; i < rsCoupon.getData().size(); i++) {
                            couponList.add(rsCoupon.getData().get(i));
                            couponNames.add(Util.Doub2String(rsCoupon.getData().get(i).getVALUE()) + "元优惠券");
                        }
                    }
                }
                // The no-voucher entry is added even when the reply has no vouchers or fails to
                // parse, so the popup always offers at least that choice.
                couponNames.add("不使用优惠券");
                if (checkBottomSheetPw != null) {
                    checkBottomSheetPw.notifyDataChanged();
                }
                break;
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(reponse);
                    // Bad JSON or a missing code, map, ORDERNUM or TOTALVAL throws JSONException
                    // and shows the failure toast; a code other than 101 does nothing.
                    if (jsonObject.getString("code").equals("101")) {
                        JSONObject orderObject = jsonObject.getJSONObject("map");
                        String orderNo = orderObject.getString("ORDERNUM");
                        double money = orderObject.getDouble("TOTALVAL");
                        chongzhi(orderNo, money);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
