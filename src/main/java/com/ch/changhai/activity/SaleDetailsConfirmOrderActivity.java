/*
 * Turns the cart items passed as the 'data' extra into an order. initData sums price, piece count
 * and points over the items, and initEvent shows them with the address block. The address views
 * round-trip through AddressManageActivity under request code 1 to set address and indexSelect.
 * submitOrder packs a master record and one detail per item as JSON for the saveOrder call. On
 * success, OnResponse opens OrderPayActivity with the first returned order and closes this screen
 * with RESULT_OK.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SaleDetailsConfimOrderAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.DatePopuWindow;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.AddressList;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.OrderDetail;
import com.ch.changhai.vo.OrderList;
import com.ch.changhai.vo.OrderListVO;
import com.ch.changhai.vo.OrderMaster;
import com.ch.changhai.vo.OrderRequest;
import com.lidroid.xutils.http.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：购物车勾选的商品、收货地址、送达时间和备注，提交后进入订单支付
 */
public class SaleDetailsConfirmOrderActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.list_order)
    ListView list_order;
    @BindView(R.id.lin_not_address)
    LinearLayout lin_not_address;
    @BindView(R.id.rel_is_address)
    RelativeLayout rel_is_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_pnone)
    TextView tv_address_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_default)
    TextView tv_address_default;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.distribution_price)
    TextView distribution_price;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.main_srl_view)
    SwipeRefreshLayout main_srl_view;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Cart lines to order; never null after init, since a missing extra becomes an empty list.
     */
    private List<GoodListItem> data;
    /**
     * Chosen delivery address; null until AddressManageActivity returns one, and submitOrder
     * refuses to send while it is null.
     */
    private AddressList address;
    /**
     * Position of the chosen address, handed to AddressManageActivity and read back from its
     * result; 0 until one is picked.
     */
    private int indexSelect;
    private double totalPrice;
    private int totalNum;
    private int totalPtn;

    @Override
    protected int getContentView() {
        return R.layout.activity_sale_details_confirm_order;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = (List<GoodListItem>) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    @Override
    protected void initData() {
        // Reset before summing so the totals reflect only the current data list.
        totalPrice = 0;
        totalNum = 0;
        totalPtn = 0;
        for (GoodListItem item : data) {
            // Each line counts SELECTNUM times: items at 12.5 × 2 and 3.0 × 1 give totalPrice 28.0
            // and totalNum 3, and points of 10 × 2 and 0 × 1 give 20.
            totalPrice += item.getPRICE() * item.getSELECTNUM();
            totalNum += item.getSELECTNUM();
            totalPtn += item.getPRODPTNVAL() * item.getSELECTNUM();
        }
    }

    @Override
    protected void initEvent() {
        // The swipe-to-refresh layout is switched off, so pulling down does nothing here.
        main_srl_view.setEnabled(false);
        list_order.setAdapter(new SaleDetailsConfimOrderAdapter(this, data));
        // '#.##' drops trailing zeros and keeps at most two decimals: 28.0 shows as ￥28 and 12.5
        // as ￥12.5.
        DecimalFormat df = new DecimalFormat("#.##");
        distribution_price.setText("￥" + df.format(totalPrice));
        tvTotalPrice.setText("￥" + df.format(totalPrice));
        tvPoints.setText(totalPtn + "");
        shop_name.setText("共" + totalNum + "件商品");
        showAddress();
    }

    private void showAddress() {
        // With no address, the add-address block shows and the address details hide; the two
        // blocks are never visible together.
        if (address == null) {
            lin_not_address.setVisibility(View.VISIBLE);
            rel_is_address.setVisibility(View.GONE);
            return;
        }
        lin_not_address.setVisibility(View.GONE);
        rel_is_address.setVisibility(View.VISIBLE);
        tv_address_name.setText(address.getNAME());
        tv_address_phone.setText(address.getMOBILE());
        // The full address is the parts joined with no separator; submitOrder later sends this
        // displayed text as ADDRESS.
        tv_address.setText(address.getPROVINCE() + address.getCITY() + address.getDISTRICT()
                + address.getCOMPANYNAME() + address.getADDRESS());
        // The default tag shows only when ISDEFAULT is the string '1'.
        tv_address_default.setVisibility("1".equals(address.getISDEFAULT()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 送达时间弹窗选中后回填
     */
    public void refreshData(String date) {
        // submitOrder reads this view and appends the time to the remarks when it is not empty.
        tv_date.setText(date);
    }

    @OnClick({R.id.lin_not_address, R.id.rel_is_address, R.id.regis_back, R.id.diyongquan_layout,
            R.id.daijinquan_layout, R.id.date_layout, R.id.lin_address, R.id.distribution_iv, R.id.rl_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.lin_not_address:
            case R.id.rel_is_address:
            case R.id.lin_address:
                // All three address views open the same picker with the current indexSelect; the
                // result comes back to onActivityResult under request code 1.
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("indexSelect", indexSelect);
                startActivityForResult(intent, 1);
                break;
            case R.id.diyongquan_layout:
                ToastUtil.showMessage(this, "暂没有可用抵用券");
                break;
            case R.id.daijinquan_layout:
                ToastUtil.showMessage(this, "暂没有可用代金券");
                break;
            case R.id.rl_points:
                ToastUtil.showMessage(this, "本单可得积分" + totalPtn);
                break;
            case R.id.date_layout:
                // The popup is anchored at the tapped date row.
                new DatePopuWindow(this, view);
                break;
            case R.id.distribution_iv:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Checks run in this order, items first and then address, each with its own message.
        if (data.size() == 0) {
            ToastUtil.showMessage(this, "请选择商品");
            return;
        }
        if (address == null) {
            ToastUtil.showMessage(this, "请选择收货地址");
            return;
        }
        String userId = PrefrenceUtils.getStringUser("userId", this);
        OrderMaster master = new OrderMaster();
        // The stored userId must be a numeric string; otherwise parseInt throws
        // NumberFormatException.
        master.setUSERID(Integer.parseInt(userId));
        master.setCUSTOMNAME(address.getNAME());
        master.setCUSTOMPHONE(address.getMOBILE());
        master.setADDRESS(tv_address.getText().toString());
        // Example: remarks '少辣' and time '18:00' give '少辣 送达时间:18:00'; with no time, only the
        // trimmed remarks are sent.
        master.setREMARKS(etRemarks.getText().toString().trim()
                + (TextUtils.isEmpty(tv_date.getText()) ? "" : " 送达时间:" + tv_date.getText()));
        // The master takes the shop of the first item, while each detail below carries its own
        // item's SHOPID.
        master.setSHOPID(data.get(0).getSHOPID());
        master.setTOTALVAL(totalPrice);
        master.setTOTALNUM(totalNum);
        master.setTOTALPTN(totalPtn);
        master.setPAYTYPE("W");
        master.setPLATFORM(1);
        master.setSTATE("NEW");
        List<OrderDetail> details = new ArrayList<>();
        for (GoodListItem item : data) {
            OrderDetail detail = new OrderDetail();
            detail.setPRODID(item.getRID());
            detail.setPRODNAME(item.getPRODNAME());
            detail.setGOODSIMAGE(item.getGOODSIMAGE());
            detail.setCOUNT(item.getSELECTNUM());
            detail.setPRICE(item.getPRICE());
            detail.setVAL(item.getPRICE());
            // Per-line points, which add up across the details to the master's TOTALPTN.
            detail.setTOTALPTN(item.getPRODPTNVAL() * item.getSELECTNUM());
            detail.setCARTID(item.getCARTID());
            detail.setSHOPID(item.getSHOPID());
            details.add(detail);
        }
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setMaster(master);
        orderRequest.setDetail(details);

        String timestamp = System.currentTimeMillis() + "";
        RequestParams params = new RequestParams();
        params.addBodyParameter("USERID", userId);
        // Signed like the other requests: getKey over the user id and the same timestamp that is
        // sent as TIMESTAMP.
        params.addBodyParameter("FKEY", c2BHttpRequest.getKey(userId, timestamp));
        params.addBodyParameter("TIMESTAMP", timestamp);
        // The whole order, master and detail list, travels as one JSON string in DATA.
        params.addBodyParameter("DATA", DataPaser.bean2Json(orderRequest));
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appOto/saveOrder.do", params, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a result without data leaves the previous address and indexSelect in
        // place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && intent != null) {
            address = (AddressList) intent.getSerializableExtra("address");
            // Falls back to 0 when the result carries no indexSelect.
            indexSelect = intent.getIntExtra("indexSelect", 0);
            showAddress();
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // Only the saveOrder reply, sent with code 1, is handled.
        if (requestCode != 1) {
            return;
        }
        OrderListVO orders = DataPaser.json2Bean(result, OrderListVO.class);
        if (orders == null) {
            ToastUtil.showMessage(this, "下单失败");
            return;
        }
        // Success needs code '101' and at least one order; otherwise the server's msg is shown and
        // the screen stays open.
        if (!"101".equals(orders.getCode()) || orders.getData() == null || orders.getData().size() == 0) {
            ToastUtil.showMessage(this, orders.getMsg());
            return;
        }
        OrderList order = orders.getData().get(0);
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("data", DataPaser.bean2Json(order));
        // The pay screen gets the order as JSON, plus its state and order number as separate
        // extras.
        intent.putExtra("STATE", order.getMaster().getSTATE());
        intent.putExtra("ORDERNO", order.getMaster().getORDERNUM());
        startActivity(intent);
        // A caller that started this screen for a result sees RESULT_OK only after a successful
        // order.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
