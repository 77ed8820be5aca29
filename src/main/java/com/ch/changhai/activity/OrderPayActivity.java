/*
 * Shows one order read from a JSON string passed in the intent, and lets the buyer pay for it
 * through WeChat Pay, cancel it or reload it from the server. The order JSON is kept in the data
 * field, and each handler parses it again into an OrderRequest. A refresh or a pay-type choice
 * replaces that string, and initEvent redraws the screen from it. Every network call goes through
 * one C2BHttpRequest whose replies all arrive in OnResponse, told apart by request code: 1 pay, 2
 * pay check, 3 refresh, 4 cancel. The WeChat result arrives as a broadcast, registered in initData
 * and unregistered in onDestroy, and it starts the server pay check. Unpaid orders get a 15-minute
 * countdown from their creation time, after which the pay and cancel views are disabled.
 */
package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SaleDetailsConfimOrderAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.popuwindow.BottomSheetPW;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CountdownView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.GoodListItem;
import com.ch.changhai.vo.OrderDetail;
import com.ch.changhai.vo.OrderList;
import com.ch.changhai.vo.OrderListVO;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.vo.RsPayInfo;
import com.ch.changhai.vo.SAppWinXinPayVO;
import com.ch.changhai.weixin.WxPay;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

//支付页
public class OrderPayActivity extends BaseActivity implements HttpListener {
    //微信支付广播
    public static final String PAYWINXIN = "BROADCASTVAR_PAYWINXIN";
    /**
     * ButterKnife.bind in init fills these views, so nothing may touch them before that call.
     */
    @BindView(R.id.list_order)
    ListView lvOrder;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_address_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_address_pnone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Tapping this view posts the WeChat pay request (request code 1). On timeout it is disabled
     * and hidden.
     */
    @BindView(R.id.distribution_iv)
    TextView tvDistribution;
    /**
     * Counts down what is left of the 15-minute pay window for unpaid orders.
     */
    @BindView(R.id.cv_count_down)
    CountdownView countdownView;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Goods rows for lvOrder. The list is handed to the adapter at construction, so initEvent
     * clears and refills this same list and then notifies the adapter, rather than assigning a new
     * list.
     */
    private List<GoodListItem> adapterData;
    private SaleDetailsConfimOrderAdapter saleDetailsConfimOrderAdapter;
    /**
     * One instance serves every request, with this activity as its listener, so each reply reaches
     * OnResponse carrying the request code given at the call.
     */
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Order JSON that every handler parses into an OrderRequest. A successful refresh replaces it
     * (code 3), and so does a pay-type choice.
     */
    private String data;
    /**
     * Read once from the intent and not changed afterwards. The pay-type picker checks STATE,
     * while initEvent and onExit check the state inside data.
     */
    private String STATE;
    private String ORDERNO;
    /**
     * Set once the 15-minute window has passed, either at load time or when the countdown ends.
     * onExit reads it to skip the leave confirmation.
     */
    private boolean isTimeout=false;

    /**
     * Labels for the pay-type sheet. onViewClicked maps the chosen index to a PAYTYPE code.
     */
    private String[] paytypeList = {"微信支付"};

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding comes first because initView and the click handlers use the bound views.
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        setTitle("订单详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }

        });
        // Create the list and its adapter before initView, because the row click handler reads
        // adapterData by position.
        adapterData = new ArrayList<>();
        saleDetailsConfimOrderAdapter = new SaleDetailsConfimOrderAdapter(this, adapterData);
        lvOrder.setAdapter(saleDetailsConfimOrderAdapter);
        initView();
    }

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");
        STATE = getIntent().getStringExtra("STATE");
        ORDERNO = getIntent().getStringExtra("ORDERNO");
        // Listens for the WeChat result broadcast. It pairs with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PAYWINXIN);
        registerReceiver(receiver, filter);
    }

    private void initView() {
        // Pull-to-refresh asks the server for the order again unless the master record's PAYSTOP
        // is "T". Either way the spinner closes after 500 ms.
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                OrderRequest orderRequest = DataPaser.json2Bean(data, OrderRequest.class);
                if (!"T".equals(orderRequest.getMaster().getPAYSTOP())) {
                    refreshData();
                }
                refreshLayout.finishRefresh(500);
            }
        });

        // Opens the goods detail page for the tapped row, passing the shop id and goods id as
        // strings. The position indexes adapterData directly.
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转商品详情
                GoodListItem goodListItem = adapterData.get(position);
                Intent intent = new Intent(OrderPayActivity.this, HJSCDetailActivity.class);
                intent.putExtra("ShopId", goodListItem.getSHOPID() + "");
                intent.putExtra("GoodId", goodListItem.getRID() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvent() {
        // Redraws the whole screen from data: state label and icon, receiver, totals, pay type,
        // countdown and goods list. OnResponse calls it again after each successful refresh.
        OrderRequest orderRequest = DataPaser.json2Bean(data, OrderRequest.class);
        // Codes not listed here leave the icon and label as they were.
        switch (orderRequest.getMaster().getSTATE()) {
            case "WZF":
            case "NEW":
                ivState.setImageResource(R.mipmap.dzf);
                tvState.setText("待支付");
                break;
            case "YPS":
            case "CFN":
            case "PSZ":
                ivState.setImageResource(R.mipmap.zfcg);
                tvState.setText("待收货");
                break;
            case "RIN":
                ivState.setImageResource(R.mipmap.zfcg);
                tvState.setText("已退货");
                break;
            case "CNL":
                ivState.setImageResource(R.mipmap.dzf);
                tvState.setText("交易取消");
                break;
            case "STL":
                ivState.setImageResource(R.mipmap.zfcg);
                tvState.setText("交易成功");
                break;
            case "RVD":
                ivState.setImageResource(R.mipmap.zfcg);
                tvState.setText("交易成功");
                break;
        }
        tvReceiverName.setText(orderRequest.getMaster().getCUSTOMNAME());
        tvReceiverPhone.setText(orderRequest.getMaster().getCUSTOMPHONE());
        tvAddress.setText("收货地址：" + orderRequest.getMaster().getADDRESS());
        tvRemarks.setText(orderRequest.getMaster().getREMARKS());
        // The pattern #.## keeps at most two decimals and drops trailing zeros. For example, 12.5
        // shows as "12.5" and 12.0 shows as "12".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        tvTotalPrice.setText("" + decimalFormat.format(orderRequest.getMaster().getTOTALVAL()));
        tvPoints.setText("" + orderRequest.getMaster().getTOTALPTN());
        // Maps the one-letter PAYTYPE code to its label. Any other code leaves the previous label.
        switch (orderRequest.getMaster().getPAYTYPE()) {
            case "Z":
                tvPayType.setText("支付宝支付");
                break;

            case "Y":
                tvPayType.setText("Y银联支付");
                break;

            case "W":
                tvPayType.setText("微信支付");
                break;

            case "C":
                tvPayType.setText("现金支付");
                break;

        }

        tvOrderNo.setText(orderRequest.getMaster().getORDERNUM());
        tvCreateTime.setText(orderRequest.getMaster().getCRETIME());
        //待支付和新订单显示支付相应按钮
        long curTime=System.currentTimeMillis();
         long crtTime=0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(orderRequest.getMaster().getCRETIME());
            crtTime=date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long elapsedTime=curTime-crtTime;//下单后已过去的时间
        // Only WZF and NEW show the pay bar and get a countdown. Every other state hides it.
        if ("WZF".equals(orderRequest.getMaster().getSTATE()) || "NEW".equals(orderRequest.getMaster().getSTATE())) {
            rlPay.setVisibility(View.VISIBLE);
            // The window is 15 minutes, or 900000 ms. Example: an order created 10 minutes ago has
            // elapsedTime 600000, so the countdown starts at 300000 ms, which is five minutes.
            if (elapsedTime<1000*60*15){
                isTimeout=false;
                // The end listener is set before start, so a countdown that finishes while the
                // screen is open puts the UI into the same expired state as the else branch.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                    @Override
                    public void onEnd(CountdownView cv) {
                        isTimeout=true;
                        countdownView.stop();
                        tvCancel.setEnabled(false);
                        tvCancel.setText("订单已失效");
                        tvState.setText("已失效");
                        tvDistribution.setEnabled(false);
                        tvDistribution.setVisibility(View.GONE);
                    }
                });
                countdownView.start(1000 * 60 * 15-elapsedTime); // 开始倒计时
            }else {
                // Already past the window: mark the order timed out and disable cancel and pay at
                // once, without starting the countdown.
                isTimeout=true;
                countdownView.stop();
                tvCancel.setEnabled(false);
                tvCancel.setText("订单已失效");
                tvState.setText("已失效");
                tvDistribution.setEnabled(false);
                tvDistribution.setVisibility(View.GONE);
            }

        } else {
            rlPay.setVisibility(View.GONE);
        }
//刷新订单详情列表
        List<OrderDetail> orderDetails = orderRequest.getDetail();
        adapterData.clear();
        if (orderDetails != null) {
            for (OrderDetail orderDetail : orderDetails) {
                GoodListItem goodListItem = new GoodListItem();
                goodListItem.setGOODSIMAGE(orderDetail.getGOODSIMAGE());
                goodListItem.setPRODNAME(orderDetail.getPRODNAME());
                goodListItem.setSELECTNUM(orderDetail.getCOUNT());
                goodListItem.setPRICE(orderDetail.getPRICE());
                goodListItem.setRID(orderDetail.getPRODID());
                goodListItem.setSHOPID(orderDetail.getSHOPID());
                adapterData.add(goodListItem);
            }
        }
        saleDetailsConfimOrderAdapter.notifyDataSetChanged();
    }

    private void refreshData() {
        // Reloads this order under request code 3. FKEY comes from getKey using the user id and
        // the same timestamp that is sent alongside it.
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
        String action = "http://203.0.113.1:8080/chcloud/appOto/initPay?USERID=" + USERID + "&ORDERNUM=" + ORDERNO + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(action, 3);
    }


    @OnClick({R.id.regis_back, R.id.rl_pay_type, R.id.tv_cancel, R.id.distribution_iv})
    public void onViewClicked(View view) {
        // Handles the back arrow, the pay-type row, cancel and pay. Each network action names the
        // request code that OnResponse switches on.
        switch (view.getId()) {
            case R.id.regis_back:
                onExit();
                break;
            case R.id.rl_pay_type:
                // The sheet is offered only when the state passed in the intent is WZF or NEW.
                if ("WZF".equals(STATE) || "NEW".equals(STATE)) {
                    // 底部弹窗
                    BottomSheetPW bottomSheetPW = new BottomSheetPW(this, view, Arrays.asList(paytypeList));
                    bottomSheetPW.setListener(new BottomSheetPW.OnItemClickListener() {
                        @Override
                        public void onPWItemClick(View clickView, List<String> list, int index, long id) {
                            // 支付方式赋值给data,所以提交命令支付判断
                            final OrderRequest orderRequest = DataPaser.json2Bean(data, OrderRequest.class);
                            if (orderRequest != null) {
                                switch (index) {
                                    case 0://微信
                                        orderRequest.getMaster().setPAYTYPE("W");
                                        tvPayType.setText("微信支付");
                                        break;
                                    case 1://现金
                                        orderRequest.getMaster().setPAYTYPE("C");
                                        tvPayType.setText("现金支付");
                                        break;
                                    case 2://Y银联
                                        orderRequest.getMaster().setPAYTYPE("Y");
                                        tvPayType.setText("Y银联支付");
                                        break;
                                    case 3://支付宝
                                        orderRequest.getMaster().setPAYTYPE("Z");
                                        tvPayType.setText("支付宝支付");
                                        break;
                                }
                            }
                            data = DataPaser.bean2Json(orderRequest);
                        }
                    });
                }
                break;
            case R.id.tv_cancel:
                //取消订单
                final String timestamp = "" + System.currentTimeMillis();
                String key = c2BHttpRequest.getKey(ORDERNO, timestamp);
                String action = "http://203.0.113.1:8080/chcloud/appOto/updateOrderState.do?&ORDERNUM=" + ORDERNO + "&STATE=CNL&FKEY=" + key + "&TIMESTAMP=" + timestamp;
                c2BHttpRequest.getHttpResponse(action, 4);
                break;
            case R.id.distribution_iv:
                // The pay request posts USERID, FKEY, TIMESTAMP and the whole order JSON,
                // including any chosen PAYTYPE, as form fields, answered under code 1. If data
                // does not parse, only USERID is posted.
                RequestParams params = new RequestParams();
                params.addBodyParameter("USERID", PrefrenceUtils.getStringUser("userId", this));
                final OrderRequest orderRequest = DataPaser.json2Bean(data, OrderRequest.class);
                if (orderRequest != null) {
                    String TIMESTAMP = System.currentTimeMillis() + "";
                    String FKEY = c2BHttpRequest.getKey(PrefrenceUtils.getStringUser("userId", this) + "", TIMESTAMP);

                    params.addBodyParameter("FKEY", FKEY);
                    params.addBodyParameter("TIMESTAMP", TIMESTAMP);
                    params.addBodyParameter("DATA", DataPaser.bean2Json(orderRequest));
                }
                c2BHttpRequest.postHttpResponse("http://203.0.113.1:8080/chcloud/appPay/eAppWinXinPay.do", params, 1);
                break;
        }
    }

    //微信支付广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only errCode 0 goes on to the server pay check. A missing extra defaults to -2 and
            // is handled as a failure.
            if (intent.getAction().equals(PAYWINXIN)) {
                int code = intent.getIntExtra("errCode", -2);
                if (code == 0) {
                    // Cancel stays disabled while the server confirms the payment. The reply comes
                    // back under request code 2.
                    tvCancel.setEnabled(false);
                    //验证
                    String USERID = PrefrenceUtils.getStringUser("userId", OrderPayActivity.this);
                    String timestamp = System.currentTimeMillis() + "";
                    String key = c2BHttpRequest.getKey(USERID + "", timestamp);
                    String action = "http://203.0.113.1:8080/chcloud/appPay/payCheck?" +
                            "USERID=" + USERID + "&ORDERNUM=" + ORDERNO + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
                    c2BHttpRequest.getHttpResponse(action, 2);
                } else {
                    tvCancel.setEnabled(true);
                    showFailedDialog();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initData.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onExit so that an unpaid, unexpired order asks for
        // confirmation. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //待支付且未失效时提示是否退出，其余状态直接退出
    private void onExit() {
        // Uses the state inside data, which a refresh can update, and not the STATE extra.
        OrderRequest orderRequest = DataPaser.json2Bean(data, OrderRequest.class);
        if ("WZF".equals(orderRequest.getMaster().getSTATE()) || "NEW".equals(orderRequest.getMaster().getSTATE())) {
            // An expired order can no longer be paid, so it closes without asking.
            if (isTimeout){
                finish();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(OrderPayActivity.this);
            builder.setTitle("支付：");
            builder.setMessage("确定退出支付吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            // The negative button has no listener, so tapping it only dismisses the dialog and
            // keeps the screen open.
            builder.setNegativeButton("取消", null);
            builder.show();

        } else {
            finish();
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        switch (requestCode) {
            case 1://支付请求
                // Cancel is re-enabled after the pay request unless the code is "101". In that
                // case it waits for the WeChat broadcast or the pay check. An exception while
                // parsing is logged and re-enables cancel.
                boolean enableCancel = true;
                if (response != null) {
                    try {
                        SAppWinXinPayVO payVO = DataPaser.json2Bean(response, SAppWinXinPayVO.class);
                        if (payVO != null) {
                            // Code "101" with pay parameters launches WeChat. Code "101" without
                            // them goes straight to the server pay check. Any other code shows the
                            // server's message.
                            if ("101".equals(payVO.getCode())) {
                                enableCancel = false;//调起支付后先不恢复按钮
                                SAppWinXinPayVO.SAppWinXinPayResVO sAppWinXinPayResVO = payVO.getsAppWinXinPayResVO();
                                if (sAppWinXinPayResVO != null) {
                                    WxPay wxPay = new WxPay(this);
                                    wxPay.pay(sAppWinXinPayResVO);
                                } else {
                                    tvCancel.setEnabled(false);
                                    //验证
                                    String USERID = PrefrenceUtils.getStringUser("userId", OrderPayActivity.this);
                                    String timestamp = System.currentTimeMillis() + "";
                                    String key = c2BHttpRequest.getKey(USERID + "", timestamp);
                                    String action = "http://203.0.113.1:8080/chcloud/appPay/payCheck?" +
                                            "USERID=" + USERID + "&ORDERNUM=" + ORDERNO + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
                                    c2BHttpRequest.getHttpResponse(action, 2);
                                }
                            } else {
                                ToastUtil.showMessage(this, payVO.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
               tvCancel.setEnabled(enableCancel);
                return;
            case 2: {
                // Payment counts as done only when the code is "101" and the returned order state
                // is CFN. The screen then sets RESULT_OK and closes. Any other reply re-enables
                // cancel.
                if (response != null) {
                    RsPayInfo rsPayInfo = DataPaser.json2Bean(response, RsPayInfo.class);
                    if (rsPayInfo != null && rsPayInfo.getCode() != null && rsPayInfo.getCode().equals("101")
                            && rsPayInfo.getMap() != null && "CFN".equals(rsPayInfo.getMap().getSTATE())) {
                        ToastUtil.show(this, "支付成功！", Toast.LENGTH_LONG);
                        setResult(RESULT_OK);
                        finish();
                        return;
                    } else {
                        tvCancel.setEnabled(true);
                        ToastUtil.show(this, "支付失败！", Toast.LENGTH_LONG);
                    }
                      return;
                }
                // A null pay-check reply also re-enables cancel, so the user can try again.
                tvCancel.setEnabled(true);
            }
            return;
            case 3://刷新
                // Takes the first order in the reply, stores it as the new data JSON and redraws
                // through initEvent. An empty list or another code leaves the screen unchanged.
                if (response != null) {
                    OrderListVO orders = DataPaser.json2Bean(response, OrderListVO.class);
                    if (orders != null && orders.getCode().equals("101") && orders.getData() != null && orders.getData().size() > 0) {
                        OrderList orderList = orders.getData().get(0);
                        data = DataPaser.bean2Json(orderList);
                        initEvent();
                    }
                }
                return;
            case 4://取消订单
                if (response != null) {
                    // The screen closes only on code "101". Otherwise a toast is shown and the
                    // order stays open.
                    BaseModel rsPayInfo = DataPaser.json2Bean(response, BaseModel.class);
                    if (rsPayInfo != null) {
                        if ("101".equals(rsPayInfo.getCode())) {
                            Toast.makeText(this, "取消成功", Toast.LENGTH_LONG).show();
                            finish();
                            return;
                        } else {
                            Toast.makeText(this, "取消订单失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            default:
                return;
        }

    }

    @Override
    protected int getContentView() {
        // Layout that ButterKnife binds the annotated views from.
        return R.layout.activity_order_pay;
    }

    /**
     * Called when the WeChat broadcast reports a non-zero errCode.
     */
    private void showFailedDialog() {
        ToastUtil.show(this, "支付失败！", Toast.LENGTH_LONG);
    }

}
