/*
 * Shows the current user's household-service appointments as a paged list and lets the user
 * cancel, refund, pick a worker, confirm completion, rate or pay for each one. initData fetches
 * one page of 15 under request code 1, and OnResponse appends it to data, the list the adapter
 * also reads; page, loading and moreData decide whether load-more fetches again. Each order action
 * posts under its own request code, and a "101" reply resets to page 1 and reloads. Payment is
 * handed to WxPay; its result comes back as a broadcast to receiver, registered in init and
 * unregistered in onDestroy, which then checks the payment for the order onPay stored in ORDERNO
 * under request code 1000.
 */
package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HouseHoldMyYYAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.OrderMaster;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.vo.RsHouseHoldYY;
import com.ch.changhai.weixin.WxPay;
import com.ch.videomanage.Utils;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HouseHoldMyYYActivity extends BaseActivity implements HttpListener, HouseHoldMyYYAdapter.OperateListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Static, so it is shared by every instance of this activity. It is set false when a page
     * brings fewer than 15 items and set true after a full page or a reset.
     */
    public static boolean moreData = true;
    /**
     * Activity request code. onActivityResult reloads the list only for this code, and both worker
     * selection and evaluation are started with it.
     */
    private final int REQUEST_SELECT_WORKER = 1002;
    /**
     * Also used as the HTTP request code of the finish-order post, so OnResponse has a case for
     * it.
     */
    private final int REQUEST_FINISH_SERVER = 1003;
    private final int REQUEST_EVALUATION = 1004;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 1-based page sent as PAGE. It only advances after a full page of 15 arrives.
     */
    private int page = 1;
    /**
     * True while a page request is in flight. Load-more will not start a second fetch of the same
     * page while it is set.
     */
    private boolean loading = false;
    /**
     * Filled only by OnResponse case 1 and cleared before every reload. The positions given to
     * item clicks and the OperateListener callbacks index into this list.
     */
    private List<RsHouseHoldYY.Bean> data;
    HouseHoldMyYYAdapter adapter;
    /**
     * Order number of the order last passed to onPay, read by receiver for the payment check. A
     * second onPay before the broadcast arrives overwrites it.
     */
    private String ORDERNO="";

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的预约");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity is both the context and the HttpListener, so every reply returns through
        // OnResponse, keyed by the request code passed with the call.
        c2BHttpRequest = new C2BHttpRequest(this, this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCASTVAR_PAYWINXIN");
        registerReceiver(receiver, filter);

    }

    /**
     * Sends a signed GET for the current page. The key is built from userId and the same
     * millisecond timestamp that is sent as TIMESTAMP, so the two must come from one value.
     * Replies are appended, not replaced, so callers reset page to 1 and clear data before a fresh
     * load.
     */
    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String tsTamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId + "", tsTamp);
        // Set before sending, so a load-more that arrives before the reply does not request the
        // same page again.
        loading = true;
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appHomeMarking/getOrderByUserId.do?USERID=" + userId + "&PAGE=" + page + "&NUM=" + 15 + "&FKEY=" + fKey + "&TIMESTAMP=" + tsTamp, 1);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void initEvent() {

        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        // data and adapter are created here, and OnResponse and every action callback read both.
        data = new ArrayList<>();

        adapter = new HouseHoldMyYYAdapter(this, data);
        adapter.setListener(this);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        // Resets to page 1, clears the rows and redraws at once so stale rows vanish before the
        // reply comes. finishRefresh(2000) ends the header after a 2000 ms delay, however long the
        // request takes.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        // The footer is finished straight away in both branches, so it never waits for the reply.
        // page was already advanced by the previous full page, so initData asks for the next one.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HouseHoldMyYYActivity.this, "数据已全部加载完毕!");
                }
            }
        });

       // Opaque light grey gap of 10 dp, converted to pixels, between rows.
       lvMessage.setDivider(new ColorDrawable(0xfff2f2f2));
        lvMessage.setDividerHeight(Utils.dp2px(this,10));

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putExtra with the bean compiles only because Bean is Serializable or Parcelable.
                RsHouseHoldYY.Bean bean = data.get(position);
                Intent intent = new Intent(HouseHoldMyYYActivity.this, HouseholdYYDetails.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });

    }


    /**
     * Posts a cancel for the order at position, signed like initData, under request code 2.
     * OnResponse case 2 reloads the list on success.
     */
    @Override
    public void onCancel(int position) {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String tsTamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, tsTamp);

        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", fKey);
        params.addBodyParameter("TIMESTAMP", tsTamp);
        params.addBodyParameter("USERID", userId);
        params.addBodyParameter("ORDERNUM", data.get(position).getORDERNUM());
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHomeMarking/cancleOrder?", params, 2);

    }

    /**
     * Same signed body as onCancel, sent to the refund endpoint under request code 3.
     */
    @Override
    public void onRefund(int position) {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String tsTamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, tsTamp);

        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", fKey);
        params.addBodyParameter("TIMESTAMP", tsTamp);
        params.addBodyParameter("USERID", userId);
        params.addBodyParameter("ORDERNUM", data.get(position).getORDERNUM());
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appPayHomeMarking/winXinRefund.do?", params, 3);

    }

    /**
     * A RESULT_OK from the chooser makes onActivityResult reload the list from page 1.
     */
    @Override
    public void onSelectPeople(int position) {
        Intent intent = new Intent(this, JZFWChooseWorkerActivity.class);
        intent.putExtra("ORDERNUM", data.get(position).getORDERNUM());
        startActivityForResult(intent, REQUEST_SELECT_WORKER);
    }

    @Override
    public void onConfirmServer(int position) {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String tsTamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, tsTamp);

        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", fKey);
        params.addBodyParameter("TIMESTAMP", tsTamp);
        params.addBodyParameter("USERID", userId);
        params.addBodyParameter("ORDERNUM", data.get(position).getORDERNUM());
        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appHomeMarking/finishOrder.do?", params, REQUEST_FINISH_SERVER);
    }

    /**
     * Started with REQUEST_SELECT_WORKER, so a RESULT_OK from evaluation also reloads through the
     * same case.
     */
    @Override
    public void onGotoEvalution(int position) {
        Intent intent = new Intent(this, JZFWEvaluationActivity.class);
        intent.putExtra("ORDERNUM", data.get(position).getORDERNUM());
        startActivityForResult(intent, REQUEST_SELECT_WORKER);
    }

    /**
     * Builds an OrderMaster from the order's total and number with PAYTYPE "W", OPERTYPE 1 and
     * PLATFORM 1. It is wrapped in an OrderRequest and sent as JSON in DATA through WxPay. The pay
     * outcome arrives later as a broadcast to receiver, not here.
     */
    @Override
    public void onPay(int position) {

        RsHouseHoldYY.Bean order = data.get(position);
        ORDERNO = order.getORDERNUM();
        String userId = PrefrenceUtils.getStringUser("userId", this);
        OrderMaster master = new OrderMaster();
        master.setTOTALVAL(order.getTOTALVAL());
        master.setPAYTYPE("W");
        master.setOPERTYPE(1);
        master.setPLATFORM(1);
        master.setORDERNUM(order.getORDERNUM());

        OrderRequest request = new OrderRequest();
        request.setMaster(master);

        RequestParams params = new RequestParams();

        String fkey = "";
        String timeTamp = System.currentTimeMillis() + "";
        fkey = c2BHttpRequest.getKey(userId + "", timeTamp);//得到传输的key

        // Reads the same preference value as userId above.
        params.addBodyParameter("USERID", PrefrenceUtils.getStringUser("userId", this));
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeTamp);
        params.addBodyParameter("DATA", DataPaser.bean2Json(request));

        new WxPay(this, params, WxPay.TYPE_HOUSEHOLD);

    }


    /**
     * Dispatches on request code: 1 is a page, 2 cancel, 3 refund, REQUEST_FINISH_SERVER finish,
     * 1000 the payment check. For the action codes, a null or unparsable reply is ignored without
     * any message.
     */
    @Override
    public void OnResponse(String response, int requestCode) {

        switch (requestCode) {
            case 1:
                // Cleared before any parsing, even for a null or failed reply, so a later
                // load-more can retry.
                loading = false;
                BaseModel baseModel;
                if (response != null) {
                    RsHouseHoldYY body = DataPaser.json2Bean(response, RsHouseHoldYY.class);
                    if (body != null) {
                        if ("101".equals(body.getCode())) {
                            if (body.getData() != null)
                                data.addAll(body.getData());
                            // Example: 7 items on page 2 set moreData false. Exactly 15 items move
                            // page to 3. A last page of exactly 15 leaves moreData true, and the
                            // next, shorter fetch then ends it.
                            if (body.getData() == null || body.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                        }
                    }
                }

                // Runs for every page reply, so a failed first page also shows the empty image.
                if (data == null || data.size() <= 0) {//没有数据
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                break;

            // On "101", data is cleared here but the adapter is only notified when the case 1
            // reply for page 1 arrives. Any other code shows the server's message.
            case 2:
                if (response != null) {
                    baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (null != baseModel) {
                        if ("101".equals(baseModel.getCode())) {
                            ToastUtil.show(this, "已取消！", Toast.LENGTH_SHORT);
                            page = 1;
                            data.clear();
                            moreData = true;
                            initData();
                        } else {
                            ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }


                break;

            case 3:
                if (response != null) {
                    baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (null != baseModel) {
                        if ("101".equals(baseModel.getCode())) {
                            ToastUtil.show(this, "已申请退款！", Toast.LENGTH_SHORT);
                            page = 1;
                            data.clear();
                            moreData = true;
                            initData();
                        } else {
                            ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;

            // Same reset-and-reload on "101" as cancel and refund.
            case REQUEST_FINISH_SERVER:
                if (response != null) {
                    baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (null != baseModel) {
                        if ("101".equals(baseModel.getCode())) {
                            ToastUtil.show(this, "服务已完成，请去评价！", Toast.LENGTH_SHORT);
                            page = 1;
                            data.clear();
                            moreData = true;
                            initData();
                        } else {
                            ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;

            // Reply to the payment check sent by receiver. A success reloads the list so the paid
            // order shows its new state.
            case 1000://微信支付回调
                if (response != null) {
                    baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (null != baseModel) {
                        if ("101".equals(baseModel.getCode())) {
                            ToastUtil.show(this, "支付成功，等待家政公司处理！", Toast.LENGTH_SHORT);
                            page = 1;
                            data.clear();
                            moreData = true;
                            initData();
                        } else {
                            ToastUtil.show(this, baseModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                }

                break;

        }

    }

    /**
     * Only RESULT_OK with REQUEST_SELECT_WORKER reloads; every other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//选择完服务团队之后，需要刷新列表
            switch (requestCode) {
                case REQUEST_SELECT_WORKER:
                    page = 1;
                    moreData = true;
                    // The Intent parameter is also called data and hides the field, hence the
                    // qualified name.
                    HouseHoldMyYYActivity.this.data.clear();
                    initData();
                    break;
            }
        }
    }

    //广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // errCode 0 counts as success and anything else as failure. On success it asks the server
        // to check payment of ORDERNO, and the reply goes to OnResponse case 1000.
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();//大Action，Intent标记
            if (action.equals("BROADCASTVAR_PAYWINXIN")) {//微信支付
                boolean isSucess;
                // A broadcast without errCode falls back to -2 and is treated as a failure.
                int code = intent.getIntExtra("errCode", -2);
                if (code == 0) {
                    isSucess = true;
                } else {
                    isSucess = false;
                }
                if (isSucess) {
                    String userId = PrefrenceUtils.getStringUser("userId", HouseHoldMyYYActivity.this);
                    String tsTamp = System.currentTimeMillis() + "";
                    String fKey = c2BHttpRequest.getKey(userId + "", tsTamp);
                    c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appPayHomeMarking/payCheck?USERID=" + userId + "&ORDERNUM=" + ORDERNO + "&FKEY=" + fKey + "&TIMESTAMP=" + tsTamp, 1000);
                } else {
                    ToastUtil.show(HouseHoldMyYYActivity.this, "支付失败！", Toast.LENGTH_LONG);
                }
            }
        }
    };

    /**
     * Pairs with the registerReceiver in init, so the receiver does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
