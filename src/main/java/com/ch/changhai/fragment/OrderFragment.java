/*
 * Loads the signed-in user's orders of one type and shows them as a flat list, with one row per
 * shop entry inside each order. onCreateView reads the order type from the arguments and builds
 * the request helper with this fragment as its listener. It then issues the list request, and
 * every reply comes back through OnResponse with the id it was sent with. Row actions reach this
 * fragment through OrderOperatorListener and send a state-change request or open the pay screen. A
 * successful change, a pull-to-refresh or a RESULT_OK from a started activity clears shopData and
 * requests the list again; shopData is the same list the adapter renders.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.OrderPayActivity;
import com.ch.changhai.adapter.OrderListAdapter;
import com.ch.changhai.callback.HttpListener;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderFragment extends Fragment implements OrderOperatorListener, HttpListener {

    /**
     * Request ids for the three order actions. They must differ from the list request's id 1 so
     * OnResponse can tell the replies apart.
     */
    private static final int DELETE_ORDER = 1001;
    private static final int CANCEL_ORDER = 1002;
    private static final int CONFIRM_ORDER = 1003;

    List<OrderList> data;
    /**
     * Flattened rows shared with the adapter by reference, so adding or clearing here and then
     * calling notifyDataSetChanged updates the ListView. OnResponse only appends, so each reload
     * must clear it first or rows would be duplicated.
     */
    List<OrderList.ShopList> shopData;
    Unbinder unbinder;
    private View mView;
    Context mContext;
    private OrderListAdapter adapter;
    private int page = 1;
    private int pageCount = 0;
    private int currentPosition = 0;
    /**
     * Sent to the server as the TAOMIAN parameter. It is set from the arguments in onCreateView.
     */
    private String orderType = "";
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.lv_order) ListView lvOrder;
    @BindView(R.id.smart_refresh) SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_no_order) LinearLayout llNoOrder;

    public OrderFragment() {
        // Required empty public constructor
    }

   /**
    * Stores the type in the arguments bundle, which onCreateView reads back. A fragment built with
    * the plain constructor has no arguments, so bundle.getString would throw on a null bundle.
    */
   public static OrderFragment newInstance(String orderType) {
       Bundle bundle = new Bundle();
       bundle.putString("orderType",orderType);
       OrderFragment orderFragment = new OrderFragment();
       orderFragment.setArguments(bundle);
       return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         mView = inflater.inflate(R.layout.fragment_order, container, false);
         // Binding must run before initEvent touches lvOrder or smartRefresh. The returned
         // Unbinder is released in onDestroyView.
         unbinder = ButterKnife.bind(this, mView);
         mContext = getActivity();
         Bundle bundle = getArguments();
         orderType = bundle.getString("orderType");
         // Passing this as the listener routes every reply to OnResponse, tagged with the id given
         // to getHttpResponse.
         c2BHttpRequest = new C2BHttpRequest(getActivity(),this);
        // Both lists are created before initData and initEvent, because the adapter and the
        // response handler use shopData.
        data = new ArrayList<>();
        shopData = new ArrayList<>();
        initData();
        initEvent();
        return mView;
    }

    //为view设置事件
    protected void initEvent() {
        // The adapter gets shopData itself, not a copy, and this fragment as its
        // OrderOperatorListener, so row buttons call cancerorder, payOrder, confirmShouHuo or
        // deleteOrder.
        adapter = new OrderListAdapter(mContext, shopData, this);
        lvOrder.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // shopData is cleared after the request is issued, and OnResponse appends to
                // whatever the list holds when the reply is handled.
                initData();
                shopData.clear();
                adapter.notifyDataSetChanged();
                // The delay is in milliseconds, so the header closes about two seconds later
                // whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why OnResponse checks getView()
        // before touching any view.
        unbinder.unbind();
    }

    private void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key comes from the user id and this same timestamp, so the FKEY and TIMESTAMP
        // parameters must be built from one value.
        String key = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appOto/getOrderByUserId.do?USERID=" + USERID + "&TAOMIAN=" + orderType + "&FKEY=" + key + "&TIMESTAMP=" + TIMESTAMP;
        // Id 1 selects the order-list branch in OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);

    }

    @Override
    public void OnResponse(String response, int id) {
        if (getView() == null) {
            return;//如果当前Fragment没有加到Activity、已经从Activitiy remove了或视图已销毁，直接返回
        }
        if (response != null) {
            switch (id) {
                case 1://订单
                    // A failed parse or a code other than "101" adds no rows, and the code still
                    // falls through to the empty-state check below.
                    OrderListVO listVO = DataPaser.json2Bean(response, OrderListVO.class);
                    if (listVO != null) {
                        if (listVO.getCode().equals("101")) {
                            if (listVO.getData() != null && listVO.getData().size() > 0) {
                                // Each shop entry takes its parent order's state, order number and
                                // creation time so a row can be drawn and acted on alone. For
                                // example, two orders holding 3 and 1 shops give 4 rows.
                                for (int i = 0; i < listVO.getData().size(); i++) {
                                    OrderList order = listVO.getData().get(i);
                                    List<OrderList.ShopList> shoplist = order.getShoplist();
                                    for (int j = 0; j < shoplist.size(); j++) {
                                        OrderList.ShopList shopList = shoplist.get(j);
                                        shopList.setSTATE(order.getSTATE());
                                        shopList.setORDERNUM(order.getORDERNUM());
                                        shopList.setCREATETIME(order.getCRETIME());
                                        shopData.add(shopList);
                                    }
                                }
                            }

                        }
                    }
                    // Shows the no-order panel in place of the list when nothing was added.
                    if (shopData.size() < 1) {
                        llNoOrder.setVisibility(View.VISIBLE);
                        lvOrder.setVisibility(View.GONE);
                    } else {
                        llNoOrder.setVisibility(View.GONE);
                        lvOrder.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // The three action replies share one parse and differ only in the toast shown on
                // success.
                case DELETE_ORDER:
                case CANCEL_ORDER:
                case CONFIRM_ORDER:
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null) {
                        Log.e("1234", "msg = " + baseModel.getMsg());
                        if ("101".equals(baseModel.getCode())) {
                            if (id == CANCEL_ORDER) {
                                Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
                            }else if (id == DELETE_ORDER){
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            }else if (id == CONFIRM_ORDER){
                                Toast.makeText(mContext, "已确认", Toast.LENGTH_SHORT).show();
                            }
                            // On success the list is rebuilt from the server. On failure the
                            // server's message is shown and the current rows stay as they are.
                            shopData.clear();
                            initData();
                        } else {
                            Toast.makeText(mContext, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a RESULT_OK from any activity started here triggers a
        // reload; payOrder uses request code 3.
        switch (resultCode) {
            case Activity.RESULT_OK:
                shopData.clear();
                initData();
                break;
        }
    }

    @Override
    public void cancerorder(String ordernum, int id) {
        String TIMESTAMP = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(ordernum, TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appOto/updateOrderState.do?SHOPID=" + id + "&ORDERNUM=" + ordernum + "&STATE=CNL&FKEY=" + key + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, CANCEL_ORDER);//1002
    }

    @Override
    public void payOrder(String orderRequest, int shopId, String orderno, String state) {
        Intent intent = new Intent(mContext, OrderPayActivity.class);
        intent.putExtra("data", orderRequest);
        intent.putExtra("SHOPID",shopId);
        intent.putExtra("ORDERNO",orderno);
        intent.putExtra("STATE",state);
        startActivityForResult(intent, 3);
    }

    @Override
    public void confirmShouHuo(String ordernum) {
        String TIMESTAMP = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(ordernum, TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appOto/updateOrderState2?ORDERNUM=" + ordernum + "&FKEY=" + key + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, CONFIRM_ORDER);//1003
    }

    /*
   *删除订单
   */
    @Override
    public void deleteOrder(String orderNo) {
        String TIMESTAMP = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(orderNo, TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appOto/deleteOrder?ORDERNUM=" + orderNo + "&FKEY=" + key + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, DELETE_ORDER);//1001
    }
}
