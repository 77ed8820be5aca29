/*
 * Runs the payment screen for two kinds of order, chosen by the "index" intent extra: 0 for a bill
 * identified by uuid and rid, any other value for a shop order. initData reads the extras, for
 * index 1 asks the server for the order (response type 3) to refresh the price and order JSON, and
 * registers a receiver for the PAYWINXIN broadcast. The pay button builds signed request
 * parameters and hands them to WxPay. When the broadcast reports errCode 0, the receiver sends a
 * status check, type 1 for bills or type 2 for shop orders. OnResponse closes the screen with
 * RESULT_OK once the server confirms payment.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.db.dao.ShopsCartDao;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CountdownView;
import com.ch.changhai.vo.OrderList;
import com.ch.changhai.vo.OrderListVO;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.vo.RsPayInfo;
import com.ch.changhai.weixin.WxPay;
import com.ch.changhai.widget.photoview.CircleImageView;
import com.lidroid.xutils.http.RequestParams;

/**
 * Gets HTTP results through OnResponse, where the type argument tells which request each response
 * answers.
 */
public class PayActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rel_bill)
    RelativeLayout relBill;
    @BindView(R.id.cv_count_down)
    CountdownView cvCountDown;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_shangjia)
    TextView tvShangjia;
    @BindView(R.id.rel_o2o)
    LinearLayout relO2o;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_wx_bg)
    ImageView ivWxBg;
    @BindView(R.id.tv_wx_title)
    TextView tvWxTitle;
    @BindView(R.id.tv_wx_content)
    TextView tvWxContent;
    @BindView(R.id.iv_setdefault)
    ImageView ivSetdefault;
    @BindView(R.id.rel_wx_pay)
    RelativeLayout relWxPay;
    @BindView(R.id.tv_pay_button)
    TextView tvPayButton;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    private ShopsCartDao shopsCartDao;
    OrderRequest orderRequest;

    /**
     * Broadcast action carrying the payment result in an int extra named errCode; it is the only
     * action in the receiver's filter.
     */
    public static final String PAYWINXIN = "BROADCASTVAR_PAYWINXIN";

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // errCode defaults to -2 when the extra is absent, so a broadcast without it counts as
            // a failure; only 0 leads to a server status check.
            if (intent.getAction().equals(PAYWINXIN)) {
                int res_errCode = intent.getIntExtra("errCode", -2);
                if (res_errCode == 0) {

                    // Each check is signed: fkey is built from the user id and the current time in
                    // milliseconds, and that same timestamp string goes into the query.
                    String userid = PrefrenceUtils.getStringUser("userId", PayActivity.this);
                    String timestamp = "" + System.currentTimeMillis();
                    String fkey = c2BHttpRequest.getKey("" + userid, timestamp);
                    // index 0 checks the bill by RID and UUID as type 1; index 1 checks the shop
                    // order by ORDERNUM and SHOPID as type 2; any other index sends nothing.
                    if (index == 0) {
                        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appBillPay/payCheck?USERID=" + userid + "&RID=" + rid + "&UUID=" + uuid + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);

                    } else if (index == 1) {
                        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appPay/payCheck?USERID=" + userid + "&ORDERNUM=" + ORDERNO + "&SHOPID=" + SHOPID + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 2);

                    }
                } else {
                    showFailedDialog();
                }

            }
        }
    };
    /**
     * 0 for a bill, anything else for a shop order; read from the intent in initData with a
     * default of 1.
     */
    private int index;
    private String rid;
    private String uuid;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 1 while the payment option is ticked, which is the starting state, and 0 after the user
     * unticks it; the pay button refuses to go on at 0.
     */
    private int selectIndex = 1;
    private String orderPrice;
    private String NAME;
    private String IMG;
    /**
     * -1 when the intent has no SHOPID extra.
     */
    private int SHOPID;
    private String STATE;
    private String ORDERNO;
    /**
     * Shop order JSON; it starts as the "data" extra and is replaced with the server's copy when a
     * type 3 response succeeds.
     */
    private String data;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("支付账单");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                // The title bar back button goes through the same confirmation as the hardware
                // back key.
                onExit();
            }
        });
    }

    /**
     * Only the positive button finishes the activity; the negative button just dismisses the
     * dialog.
     */
    private void onExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付：");
        builder.setMessage("确定退出支付吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    protected void initData() {
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // A missing extra gives index 1, so a caller that passes nothing is handled as a shop
        // order.
        index = getIntent().getIntExtra("index", 1);
        orderPrice = getIntent().getStringExtra("price");

        if (index == 1) {
            NAME = getIntent().getStringExtra("NAME");
            IMG = getIntent().getStringExtra("IMG");
            data = getIntent().getStringExtra("data");
            SHOPID = getIntent().getIntExtra("SHOPID", -1);
            STATE = getIntent().getStringExtra("STATE");
            ORDERNO = getIntent().getStringExtra("ORDERNO");
            String userid = PrefrenceUtils.getStringUser("userId", PayActivity.this);
            String timestamp = "" + System.currentTimeMillis();
            String fkey = c2BHttpRequest.getKey("" + userid, timestamp);
            // Type 3 fetches the order so that orderPrice and data can be replaced with the
            // server's values before the user pays.
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/initPay?USERID="+userid+"&SHOPID="+SHOPID+"&ORDERNUM="+ORDERNO+"&FKEY="+fkey+"&TIMESTAMP="+timestamp, 3);
        }
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PAYWINXIN);
        // Registered here and unregistered in onDestroy; payment results reach this screen only
        // while it is registered.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initEvent() {
        // Shows the price from the intent; for index 1 a successful type 3 response can overwrite
        // it.
        tvPayButton.setText("确认支付￥" + orderPrice);
        String photo = PrefrenceUtils.getStringUser("photo", this);
        // A stored photo value of "0" skips loading the head image.
        if (!photo.equals("0"))
            Glide.with(this).load("http://203.0.113.10:8080/images/" + photo).centerCrop().into(ivHeadImage);
        tvTitle.setText(PrefrenceUtils.getStringUser("HOUSING", this));
        if (index == 0) {
            // uuid and rid are read here, not in initData, and both the bill check and the bill
            // payment parameters use them.
            uuid = getIntent().getStringExtra("uuid");
            rid = getIntent().getStringExtra("rid");
            relBill.setVisibility(View.VISIBLE);
            relO2o.setVisibility(View.GONE);
            tvPrice.setText("￥" + orderPrice);
        } else {
            Glide.with(this).load("http://203.0.113.10:8080/images/" + IMG).centerCrop().into(ivHead);
            tvTotalPrice.setText("￥" + orderPrice);
            tvShangjia.setText(NAME);
        }

        // When the countdown ends, the view is only stopped and the screen stays open.
        cvCountDown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cvCountDown.stop();
            }
        });
        // 15 * 60 * 1000 = 900000 ms, a 15 minute countdown.
        cvCountDown.start(15 * 60 * 1000); // 开始倒计时
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key press is intercepted; returning true consumes it so the confirmation
        // dialog replaces the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onExit();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_setdefault, R.id.tv_pay_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setdefault:
                // Toggles the choice: a tap at 1 sets 0 and shows the unticked icon, a second tap
                // sets 1 and shows the ticked icon again.
                if (selectIndex == 1) {
                    selectIndex = 0;
                    ivSetdefault.setBackground(getResources().getDrawable(R.mipmap.wx_ok_unchoose));
                } else {
                    selectIndex = 1;
                    ivSetdefault.setBackground(getResources().getDrawable(R.mipmap.wx_ok));
                }
                break;
            case R.id.tv_pay_button:
                RequestParams params = new RequestParams();
                // USERID is added before the selection check, but nothing is sent when the check
                // fails.
                params.addBodyParameter("USERID", PrefrenceUtils.getStringUser("userId", this));
                if (selectIndex == 0) {
                    ToastUtil.showMessage(getApplicationContext(), "请选择支付方式");
                    return;
                }
                String communityID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
                if (index == 0) {
                    // For a bill, FKEY is signed with the community id and timestamp; ORDERNUM
                    // carries the bill uuid and VAL the price string as shown on the button.
                    String timestamp = "" + System.currentTimeMillis();
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey("" + communityID, timestamp));
                    params.addBodyParameter("TIMESTAMP", timestamp);
                    params.addBodyParameter("OPERID", PrefrenceUtils.getStringUser("OPERID", this));
                    params.addBodyParameter("COMMUNITYID", communityID);
                    params.addBodyParameter("ORDERNUM", uuid);
                    params.addBodyParameter("VAL", orderPrice);
                    params.addBodyParameter("TYPE", "WY");
                    params.addBodyParameter("PAYTYPE", "W");
                    params.addBodyParameter("PLATFORM", "1");
                } else {
                    // For a shop order, the stored JSON is parsed, stamped with pay type W, the
                    // order number and state, and sent back whole as DATA, with FKEY signed from
                    // the shop id. If parsing gives null, the failure toast is shown and nothing
                    // is sent.
                    orderRequest = DataPaser.json2Bean(data, OrderRequest.class);
                if (orderRequest != null) {
                    orderRequest.getMaster().setPAYTYPE("W");
                    orderRequest.getMaster().setORDERNUM(ORDERNO);
                    orderRequest.getMaster().setSTATE(STATE);
                    String timestamp = "" + System.currentTimeMillis();
                    params.addBodyParameter("FKEY", c2BHttpRequest.getKey("" + SHOPID, timestamp));
                    params.addBodyParameter("TIMESTAMP", timestamp);
                    params.addBodyParameter("DATA", DataPaser.bean2Json(orderRequest));
                    params.addBodyParameter("SHOPID", "" + SHOPID);
                } else {
                    showFailedDialog();
                    return;
                }
                }
                // Hands the prepared parameters and the order kind to WxPay.
                new WxPay(this, params, index);
                break;
        }
    }

    @Override
    public void destroy() {
        finish();
    }

    private void showFailedDialog() {
        ToastUtil.show(this, "支付失败！", Toast.LENGTH_LONG);
    }

    @Override
    public void OnResponse(String response, int type) {
        if (response != null) {
            switch (type) {
                case 1:
                case 2:
                    RsPayInfo rsPayInfo = DataPaser.json2Bean(response, RsPayInfo.class);
                    if (rsPayInfo != null && rsPayInfo.getCode() != null && rsPayInfo.getCode().equals("101")) {
                        RsPayInfo.MapBean map = rsPayInfo.getMap();
                        // A bill counts as paid when BILLSTATE is "P"; a shop order counts as paid
                        // when STATE is "CFN". Any other value ends in the failure toast.
                        if (type == 1) {
                            if ("P".equals(map.getBILLSTATE())) {
                                ToastUtil.show(this, "支付成功！", Toast.LENGTH_LONG);
                                setResult(Activity.RESULT_OK);
                                finish();
                                return;
                            }
                        }else if ("CFN".equals(map.getSTATE())) {
                            ToastUtil.show(this, "支付成功！", Toast.LENGTH_LONG);
                            setResult(Activity.RESULT_OK);
                            onFinish();
                            finish();
                            return;
                        }
                    }
                    break;
                case 3:
                    OrderListVO orderListVO = DataPaser.json2Bean(response,OrderListVO.class);
                    // Only the first order in the list is used. On any mismatch the intent's price
                    // and data stay in place with no toast, because case 3 always returns.
                    if (orderListVO != null && orderListVO.getCode().equals("101") && orderListVO.getData() != null && orderListVO.getData().size() > 0) {
                        OrderList orderList = orderListVO.getData().get(0);
                        OrderRequest orderRequest = new OrderRequest();
                        data = DataPaser.bean2Json(orderList);
                        // The new price comes from the order's TOTALVAL and updates both the
                        // button label and the total text.
                        orderPrice = String.valueOf((orderList.getMaster().getTOTALVAL()));
                        tvPayButton.setText("确认支付￥" + orderPrice);
                        tvTotalPrice.setText("￥" + orderPrice);
                    }
                    return;
            }
        }
        showFailedDialog();
    }
    public void onFinish() {
        shopsCartDao = new ShopsCartDao(this);
        finish();//结束支付界面
    }
}
