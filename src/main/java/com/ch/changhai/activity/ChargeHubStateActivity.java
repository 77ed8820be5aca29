/*
 * Shows a paged list of the user's charge orders (STATUS=1) and appends each page of up to 15 rows
 * to data, which the adapter renders. initData builds a signed GET from the stored user id, a
 * timestamp and a key, and OnResponse, under action 1, appends the rows and decides whether to
 * advance page. Pull-to-refresh resets page, data and moreData before it fetches again. Load-more
 * fetches only while moreData is set and no request is pending. Tapping a row opens
 * ChargeDetailActivity with that order's fields.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ChargeHubStateAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.ChargeStateInfo;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeHubStateActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based page number, sent as PAGE; it advances only after a full page of 15 rows arrives.
     */
    private int page = 1;
    /**
     * Set just before each request and cleared on every response, so load-more does not start a
     * second request while one is pending.
     */
    private boolean loading = false;
    /**
     * Static, so its value is shared by every instance of this activity and outlives any one of
     * them; it is cleared when a page returns fewer than 15 rows.
     */
    public static boolean moreData = true;

    private List<ChargeStateInfo.StateInfoBean> data;
    private ChargeHubStateAdapter adapter;

    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub_state;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initData() {
        String uid = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and this exact timestamp, so both are sent together
        // in the URL.
        String key = c2BHttpRequest.getKey(uid + "", timestamp);
        loading = true;
        // Action code 1 routes the reply to case 1 in OnResponse; NUM=15 must match the size check
        // there.
        c2BHttpRequest
                .getHttpResponse(
                        "http://203.0.113.10:8080/chcloud/appchargeoto/getMyOrders?" +
                                "USERID=" + uid +
                                "&STATUS=1" +
                                "&PAGE=" + page +
                                "&NUM=15" +
                                "&FKEY=" + key +
                                "&TIMESTAMP=" + timestamp,
                        1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        adapter = new ChargeHubStateAdapter(this, data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page, data and moreData are reset before initData, so the new first page
                // replaces the list instead of being appended to the old rows.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header is closed after a fixed delay of 2000 ms, whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When moreData is false the request is skipped and a toast says that everything
                // is already loaded.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    // finishLoadMore runs even when loading skipped the request, so the footer
                    // never stays open.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(ChargeHubStateActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChargeHubStateActivity.this, ChargeDetailActivity.class);
                // position indexes data directly, so the adapter's rows must stay in the same
                // order as data.
                intent.putExtra("orderNo", data.get(position).getORDERNUM());
                intent.putExtra("hubNo", data.get(position).getPILENO());
                intent.putExtra("gunNo", data.get(position).getGUNNO());
                intent.putExtra("TILLTIME", data.get(position).getTILLTIME());
                startActivityForResult(intent, 1);
            }
        });
    }

    @OnClick(R.id.regis_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
        }
    }

    @Override
    public void OnResponse(String response, int action) {
        // loading is cleared before the null check, so a failed request does not block later
        // load-more attempts.
        loading = false;
        if (response == null) return;
        switch (action) {
            case 1:
                ChargeStateInfo chargeState = DataPaser.json2Bean(response, ChargeStateInfo.class);
                // Only code "101" with a non-empty list counts as success. For example, 15 rows
                // move page from 1 to 2 and keep moreData true, while 7 rows set moreData false
                // and leave page unchanged. An empty or failed page changes neither value.
                if (chargeState != null && chargeState.getCode().equals("101") && chargeState.getData() != null && chargeState.getData().size() > 0) {
                    data.addAll(chargeState.getData());
                    if (chargeState.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        moreData = true;
                    }
                }
                // The toast fires whenever the list is still empty after this response, including
                // after a failed first load.
                if (data.size() < 1) {
                    ToastUtil.show(this, "暂无数据！", Toast.LENGTH_SHORT);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
