/*
 * Shows one existing order. It parses the order JSON passed in the launching intent, fills the
 * address, status, shop, date, remark and item list views, and totals the line items. initData
 * sets `model` and the `state` flag, and initEvent reads `model`, so initData must run first. The
 * status code picks the text and color of the bottom button and sets `state` to 1 only for WZF and
 * NEW. A tap on that button opens PayActivity only in that case, forwarding the order, and then
 * closes this screen; the two coupon rows only show a toast.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SaleDetailsConfimOrderAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.vo.OrderDetail;
import com.ch.changhai.vo.OrderList;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.vo.ShopsCart;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lin_not_address)
    LinearLayout linNotAddress;
    @BindView(R.id.tubiao)
    ImageView tubiao;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_gender)
    TextView tvAddressGender;
    @BindView(R.id.tv_address_pnone)
    TextView tvAddressPnone;
    @BindView(R.id.rel_is_address)
    RelativeLayout relIsAddress;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.date_layout)
    RelativeLayout dateLayout;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.pay_layout)
    RelativeLayout payLayout;
    @BindView(R.id.diyongquan_layout)
    RelativeLayout diyongquanLayout;
    @BindView(R.id.daijinquan_layout)
    RelativeLayout daijinquanLayout;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.list_order)
    ListView listOrder;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.sv_sale)
    ScrollView svSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.bottomelayout)
    RelativeLayout bottomelayout;
    @BindView(R.id.distribution_iv)
    TextView distributionIv;
    /**
     * Rows for the list adapter, one per order detail, added in initEvent in the order the details
     * arrive.
     */
    private List<ShopsCart> carts=new ArrayList<>();
    private int tolNum;
    /**
     * Running sum of value times count over all detail rows, copied from the BigDecimal total
     * after each row; it starts at 0 and seeds that total.
     */
    private double price=0;
    private int totalPtn;
    private  String data;
    private OrderList model;
    /**
     * 1 when the order can still be paid, otherwise 0; set by initData and checked when the bottom
     * button is tapped.
     */
    private int state=0;
    private OrderRequest orderRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("订单详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // The filled address block is shown and the empty-address placeholder hidden whatever the
        // order holds.
        relIsAddress.setVisibility(View.VISIBLE);
        linNotAddress.setVisibility(View.GONE);
        // The order arrives as a JSON string under the extra "data"; `model` is the only source
        // for the views filled here and in initEvent, and it is forwarded on payment.
        data=getIntent().getStringExtra("data");
        model= DataPaser.json2Bean(data,OrderList.class);
        tvAddressName.setText(model.getMaster().getCUSTOMNAME());
        tvAddressPnone.setText(model.getMaster().getCUSTOMPHONE());
        tvAddress.setText(model.getMaster().getADDRESS());

        // A code not listed here matches no case, so the button keeps its layout text and colors
        // and `state` stays 0.
        switch (model.getMaster().getSTATE()){
            case"WZF":
                distributionIv.setText("去支付");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.red);
                state=1;
                break;
            case"CNL":
                distributionIv.setText("已取消");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.gray);
                state=0;
                break;
            case"CFN":
                distributionIv.setText("已支付");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.gray);
                state=0;
                break;
            case"PSZ":
                distributionIv.setText("配送中");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.gray);
                state=0;
                break;
            case"RVD":
                distributionIv.setText("已收货");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.gray);
                state=0;
                break;
            case"YPS":
                distributionIv.setText("已配送");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.gray);
                state=0;
                break;
            case"RIN":
                distributionIv.setText("已退货");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.gray);
                state=0;
                break;
            case"NEW":
                distributionIv.setText("去支付");
                distributionIv.setTextColor(getResources().getColor(R.color.white));
                distributionIv.setBackgroundResource(R.color.red);
                state=1;
                break;
        }


    }

    @Override
    protected void initEvent() {
        // Amounts are summed as BigDecimal so the total is exact decimal arithmetic rather than
        // repeated double rounding; valueOf(double) starts from the shortest decimal form of each
        // value.
        BigDecimal total = BigDecimal.valueOf(price);
        for (OrderDetail  item: model.getDetail()){
            ShopsCart  cart=new ShopsCart(item.getPRODID(),item.getPRODNAME(),item.getCOUNT(),
                    String.valueOf(item.getVAL()));
            tolNum +=item.getCOUNT();
            // Each row adds VAL times COUNT, so rows of 2.5 × 3 and 1.2 × 1 give 7.5 then 8.7.
            total = total.add(BigDecimal.valueOf(item.getVAL()).multiply(BigDecimal.valueOf(item.getCOUNT())));
            price = total.doubleValue();
            totalPtn +=item.getTOTALPTN();
            carts.add(cart);
        }
        // The decimal sum is shown in plain notation, so 7.5 shows as "￥7.5".
        distributionPrice.setText("￥"+total.toPlainString());
        shopName.setText(model.getMaster().getSHOPNAME());
        // Formats in the device's default time zone, so the same order can show different times on
        // differently configured phones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // CRETIME is handed to new Date, and a number there is read as milliseconds since the
        // epoch.
        tvDate.setText(sdf.format(new Date(model.getMaster().getCRETIME())));
        // The remark is appended to whatever text the view already holds, such as a label from the
        // layout.
        remark.setText(remark.getText().toString()+model.getMaster().getREMARKS());
        // The adapter must be set before the height helper runs, because the helper returns
        // without change when the list has no adapter.
        listOrder.setAdapter(new SaleDetailsConfimOrderAdapter(this,this,carts));
        setListViewHeightBasedOnChildren1(this,listOrder);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The generated binding wires the two coupon rows and the bottom button here, and their taps
     * arrive debounced.
     */
    @OnClick({R.id.diyongquan_layout, R.id.daijinquan_layout, R.id.distribution_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.diyongquan_layout:
                ToastUtil.showMessage(OrderDetailsActivity.this,"暂没有可用抵用券");
                break;
            case R.id.daijinquan_layout:
                ToastUtil.showMessage(OrderDetailsActivity.this,"暂没有可用代金券");
                break;
            case R.id.distribution_iv:
                // Only payable orders, as decided in initData, leave this screen; in every other
                // state the tap does nothing.
                if(state==1){
                    orderRequest=new OrderRequest();
                    Intent intent = new Intent(this, PayActivity.class);
                    // The whole order is sent as JSON under "data", with shop, amount, order
                    // number and status also as separate extras. The amount is the order's stored
                    // total, not the sum computed in initEvent.
                    intent.putExtra("data",DataPaser.bean2Json(model));
                    intent.putExtra("SHOPID",model.getMaster().getSHOPID());
                    intent.putExtra("NAME",model.getMaster().getSHOPNAME());
                    intent.putExtra("IMG",model.getMaster().getSHOPIMAGE());
                    intent.putExtra("price",String.valueOf(model.getMaster().getTOTALVAL()));
                    intent.putExtra("ORDERNO",model.getMaster().getORDERNUM());
                    intent.putExtra("STATE",model.getMaster().getSTATE());
                    startActivity(intent);
                    // Closing this screen means returning from PayActivity does not land on this
                    // possibly outdated detail view.
                    finish();
                }
                break;
        }
    }
    /**
     * Fixes the list's height to the combined height of all its rows plus dividers, so the whole
     * list is laid out at once instead of scrolling inside its own bounds.
     */
    public static void setListViewHeightBasedOnChildren1(Context context, ListView listView)
    {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        {
            // A fresh view is created for every row, so the cost grows with the row count.
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0,0 uses an unspecified size in both directions, so each row reports
            // its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304 px, since there is one
        // divider fewer than rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
