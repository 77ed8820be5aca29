/*
 * Shows the user's shop orders as a list with one row per purchased item, with paging,
 * pull-to-refresh and actions on each order. init reads the order type from the intent, sets the
 * title and creates the request helper and lists. initData sends a page request under id 1, and
 * OnResponse parses the reply, copies each order's state, number and time into its items and
 * appends them to shopData. Cancel, confirm and delete replies come back through the same
 * OnResponse under their own ids, and on code "101" they reset paging and reload from page 1.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.OrderListAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.OrderOperatorListener;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.OrderList;
import com.ch.changhai.vo.OrderListVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the adapter's order-action callback and the HTTP callback, so every server reply
 * arrives in OnResponse and is told apart by the integer passed to getHttpResponse.
 */
public class HJSCOrderActivity extends BaseActivity implements OrderOperatorListener,HttpListener {

    @BindView(R.id.lv_order)
    ListView lvOrder;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private C2BHttpRequest c2BHttpRequest;
    private OrderListAdapter adapter;
    List<OrderList> data;
    List<OrderList.ShopList> shopData;//订单下的所有商品

    /**
     * Advances only after a full page of 15 orders arrives, and every reload path resets it to 1.
     */
    private int page = 1;//页数
    private int currentPosition = 0;
    private String orderType = "";//订单的类型，比如待付款，待收货。为空时显示全部订单。
    /**
     * Being static, this flag is shared by all instances of the activity and keeps its value after
     * one closes. It is set false when a page returns fewer than 15 orders.
     */
    public static boolean moreData = true;//是否还存在更多数据

    /**
     * These ids differ from 1, the list request id, so OnResponse can route each reply to the
     * right handling.
     */
    private static final int DELETE_ORDER = 1001;//删除订单
    private static final int CANCEL_ORDER = 1002;//取消订单
    private static final int CONFIRM_ORDER = 1003;//确认收货

    @Override
    protected int getContentView() {
        return R.layout.activity_hjsc_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fills the @BindView fields from the content layout; they stay null until this call.
        ButterKnife.bind(this);

        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                HJSCOrderActivity.this.finish();
            }
        });

        //获取所跳转的订单界面是哪一个
        orderType = getIntent().getStringExtra("orderType");
        //根据订单类型设置标题
        switch (orderType ){
            // A value that matches none of these cases sets no title.
            case "" :
                setTitle("全部");
                break;
            case "1":
                setTitle("待付款");
                break;
            case "2":
                setTitle("待收货");
                break;
            case "3":
                setTitle("退款/售后");
                break;
            case "4":
                setTitle("已收货");
                break;
        }

        //初始化请求
        c2BHttpRequest = new C2BHttpRequest(this,this);
        //初始化列表集合
        data = new ArrayList<>();
        // shopData is what the adapter displays, and it holds items, not orders.
        shopData = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // The key is derived from userId and the same timestamp that is sent in the URL, so both
        // must come from this one call. The reply is handled in OnResponse under id 1.
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis()+"";
        String key = c2BHttpRequest.getKey(userId + "", timestamp);

        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/" +
                "getOrderByUserId.do?USERID="
                + userId +"&TAOMIAN=" + orderType + "&PAGE=" + page + "&NUM=15&FKEY=" + key +"&TIMESTAMP="+ timestamp ,1);

    }

    @Override
    protected void initEvent() {
        // The adapter gets shopData itself, so the view updates by changing that list and then
        // calling notifyDataSetChanged. Assigning a new list object would leave the adapter
        // showing the old one.
        adapter = new OrderListAdapter(this, shopData, this);
        lvOrder.setAdapter(adapter);


        //设置上拉加载和下拉刷新
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新把各个条件改到初始化状态
                page = 1;
                // Clearing before initData makes the reply's items land in an empty list rather
                // than repeat rows already shown.
                moreData = true;
                shopData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // This ends the animation after a fixed delay, not when the reply arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When moreData is false, the last reply held fewer than 15 orders, so no request
                // is sent.
                if (moreData) {
                    initData();
                    // The spinner stops at once, and the new rows appear later when OnResponse
                    // appends them.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(HJSCOrderActivity.this,"数据已全部加载完毕!");
                }
            }
        });

        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A row tap only logs its position.
                Log.e("1234"," lvOrder = onitemclick = po = " + i);
            }
        });
    }

    @Override
    public void OnResponse(String data, int when) {
        // A null reply is ignored, and the list and paging state stay as they were.
        if (data != null) {

            switch (when) {
                case 1:
                    OrderListVO orderListVO = DataPaser.json2Bean(data, OrderListVO.class);

                    // Only code "101" with a non-empty order list changes shopData or paging. In
                    // every other case the code below only updates which view is visible.
                    if (orderListVO != null && orderListVO.getCode().equals("101")
                            && orderListVO.getData() != null
                            && orderListVO.getData().size() > 0) {
                        for (int i = 0; i < orderListVO.getData().size(); i++) {
                            //获取订单
                            OrderList orderList = orderListVO.getData().get(i);
                            // An order whose shoplist is null adds no rows.
                            List<OrderList.ShopList> shoplist = orderList.getShoplist();

                            //把订单的状态、单号和时间写入每个商品
                            if (shoplist != null) {

                                for (int j = 0;j < shoplist.size() ;j ++){
                                    OrderList.ShopList shopList = shoplist.get(j);
                                    shopList.setSTATE(orderList.getSTATE());
                                    shopList.setORDERNUM(orderList.getORDERNUM());
                                    shopList.setCREATETIME(orderList.getCRETIME());
                                    // Items are appended in server order, so one order with three
                                    // items becomes three rows in a row, each carrying that
                                    // order's state.
                                    shopData.add(shopList);
                                }

                            }
                        }


                        // The test counts orders, not items, against the 15 sent as NUM. For
                        // example, page 1 returning 15 orders moves page to 2 and keeps moreData
                        // true. If page 2 then returns 4, page stays 2 and moreData becomes false.
                        if (orderListVO.getData().size() < 15){
                            moreData = false;
                        } else {
                            page += 1;
                            moreData = true;
                        }
                    }

                    // This runs on every list reply, failed ones included, so an empty first page
                    // shows the no-order view.
                    if (shopData.size()<1){
                        llNoOrder.setVisibility(View.VISIBLE);
                        lvOrder.setVisibility(View.GONE);
                    } else {
                        llNoOrder.setVisibility(View.GONE);
                        lvOrder.setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();

                    break;

                // All three state-change replies share one parse-and-report path.
                case DELETE_ORDER:
                case CANCEL_ORDER:
                case CONFIRM_ORDER:

                    BaseModel baseModel = DataPaser.json2Bean(data, BaseModel.class);

                    if (baseModel != null) {
                        Log.e("1234","msg = " + baseModel.getMsg());
                        // On success the list is reloaded from page 1 instead of being edited in
                        // place, so the changed order shows its new state or is gone.
                        if ("101".equals(baseModel.getCode())){
                            if (when == CANCEL_ORDER) {
                                Toast.makeText(HJSCOrderActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            } else if (when == DELETE_ORDER) {
                                Toast.makeText(HJSCOrderActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            } else if (when == CONFIRM_ORDER){
                                Toast.makeText(HJSCOrderActivity.this, "已确认", Toast.LENGTH_SHORT).show();
                            }

                            page = 1;
                            moreData = true;
                            shopData.clear();
                            adapter.notifyDataSetChanged();
                            initData();
                        } else {
                            // On failure the server's own message is shown and the list is left
                            // unchanged; a null model shows nothing.
                            Toast.makeText(HJSCOrderActivity.this, baseModel.getMsg() , Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child activity that returns RESULT_OK triggers a reload from page 1, because
        // requestCode is not checked.
        if (resultCode == RESULT_OK) {
            page = 1;
            shopData.clear();
            moreData = true;
            initData();

        }

    }

    /**
     * Asks the server to set the order's state to CNL for the given shop. The key is built from
     * orderNum and the same timestamp sent with it, and the reply comes back as CANCEL_ORDER.
     */
    @Override
    public void cancerorder(String orderNum, int shopId) {
        String timestamp = System.currentTimeMillis()+"";
        String key = c2BHttpRequest.getKey(orderNum,timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/" +
                "updateOrderState.do?SHOPID="
                        + shopId+"&ORDERNUM=" + orderNum + "&STATE=CNL"+
                        "&FKEY="+key + "&TIMESTAMP="+ timestamp ,CANCEL_ORDER);
    }

    /**
     * Passes the order data to OrderPayActivity under request code 3. A RESULT_OK return reloads
     * the list through onActivityResult.
     */
    @Override
    public void payOrder(String orderRequest,int shopId,String orderNo,String state) {
        Intent intent = new Intent(this,OrderPayActivity.class);
        intent.putExtra("data",orderRequest);
        intent.putExtra("SHOPID",shopId);
        intent.putExtra("ORDERNO",orderNo);
        intent.putExtra("STATE",state);
        startActivityForResult(intent, 3);
    }

    /**
     * Confirms receipt by order number alone, with no shop id. The reply comes back as
     * CONFIRM_ORDER.
     */
    @Override
    public void confirmShouHuo(String orderNum) {
        String timestamp = System.currentTimeMillis()+"";
        String key = c2BHttpRequest.getKey(orderNum,timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/" +
                "updateOrderState2?ORDERNUM=" + orderNum + "&FKEY=" + key + "&TIMESTAMP="+ timestamp ,CONFIRM_ORDER);
    }

    /**
     * Deletes by order number using the same key scheme as the other state calls. On success the
     * reply, handled as DELETE_ORDER, reloads the list.
     */
    @Override
    public void deleteOrder(String orderNum) {
        String timestamp = System.currentTimeMillis()+"";

        String key = c2BHttpRequest.getKey(orderNum,timestamp);

        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/" +
                "deleteOrder?ORDERNUM=" + orderNum + "&FKEY=" + key + "&TIMESTAMP="+ timestamp ,DELETE_ORDER);
    }

}
