/*
 * Shows the line items of one property bill and lets the user go on to pay it. init reads the
 * index, uuid and rid extras and builds the request helper. initData asks the server for the
 * bill's detail rows by uuid. OnResponse fills the list and hides the pay button when the first
 * row's state is "P". Tapping pay forwards the extras and the price to PayActivity; an OK result
 * sets BillList.isRefresh so the bill list reloads, then this screen closes.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.BillDetailsAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsMsg;
import com.ch.changhai.vo.RsPaymentDetail;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @desc: 缴费详情
 */
public class BillDetails extends BaseActivity implements HttpListener {

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Bill position from the "index" extra, -1 when absent; it is only passed on to PayActivity.
     */
    private int index;
    RsMsg rsPropertypaymentListResultVO;
    private String price;
    private String uuid;
    @BindView(R.id.lv_message)
    ListView lv_message;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.price)
    TextView tvprice;
    private String rid;
    @BindView(R.id.tx)
    TextView tx;

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("账单详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        index = getIntent().getIntExtra("index", -1);
        uuid = getIntent().getStringExtra("uuid");
        rid = getIntent().getStringExtra("rid");
        // initData and the pay flow both use this helper, so it must exist before initData runs.
        c2BHttpRequest =new C2BHttpRequest(this,BillDetails.this);
    }

    @Override
    protected void initData() {
        String timestamp = System.currentTimeMillis() + "";
        // FKEY is derived from the bill uuid and the same timestamp sent as TIMESTAMP, so both
        // must come from this one value; uuid + "" sends the text "null" for a missing uuid.
        String fkey = c2BHttpRequest.getKey(uuid + "", timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appcity/getMyBillDetail.do?BILLUUID=" + uuid + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp,1);
    }

    @Override
    protected void initEvent() {
        // The price shown and forwarded to PayActivity is the caller's extra as given, not a sum
        // of the detail rows.
        price = getIntent().getStringExtra("price");
        tvprice.setText(price);
        title.setText(PrefrenceUtils.getStringUser("HOUSING", this));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the details, and finishRefresh(2000) closes the spinner after a
                // fixed delay whether or not the response has arrived.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    private C2BHttpRequest c2BHttpRequest;



    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                Intent intent =new Intent(BillDetails.this,PayActivity.class);
                intent.putExtra("index",index);
                intent.putExtra("price",price);
                intent.putExtra("uuid",uuid);
                intent.putExtra("rid",rid);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this payment request counts; a cancelled payment leaves
        // this screen open.
        if(resultCode== Activity.RESULT_OK&&requestCode==1){
            // Static flag that BillList reads in onResume to reload its bills.
            BillList.isRefresh =true;
            finish();
        }
    }

    @Override
    public void OnResponse(String data, int requestCode) {
        // Only one request (code 1) is sent here, so requestCode is not checked; an unparseable
        // response is ignored.
        RsPaymentDetail rsPaymentDetail = DataPaser.json2Bean(data, RsPaymentDetail.class);
        if (rsPaymentDetail == null) {
            return;
        }
        // Any code other than "101" leaves the current list unchanged.
        if ("101".equals(rsPaymentDetail.getCode())) {
            if (rsPaymentDetail.getData().size() == 0) {
                ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
                return;
            }
            // Only the first row's BILLSTATE decides: "P" hides the pay button and any other value
            // shows it.
            if(rsPaymentDetail.getData().get(0).getBILLSTATE().equals("P")){
                tvPay.setVisibility(View.GONE);
            }else{
                tvPay.setVisibility(View.VISIBLE);
            }

            // A new adapter per response replaces the previous rows instead of appending.
            lv_message.setAdapter(new BillDetailsAdapter(BillDetails.this, rsPaymentDetail.getData()));
        }
    }
}
