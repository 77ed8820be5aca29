/*
 * Lists the user's records fetched from the server page by page, 15 per page, with pull-to-refresh
 * and load-more. initData builds the request from the current page; OnResponse appends the rows,
 * moves to the next page after a full page and clears moreData after a short one. Refresh resets
 * page, data and moreData before asking again. The loading flag keeps load-more from sending a
 * second request before the first has answered.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ChargeHubRecordAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.ChargeStateInfo;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电宝订单充电记录查询页
 */
public class ChargeHubRecordActivity extends BaseActivity implements HttpListener {
    /**
     * ListView
     */
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * ScrollView
     */
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    /**
     * SmartRefreshLayout
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 是否正在加载下一页
     */
    private boolean loading = false;
    /**
     * AdapterData
     */
    private List<ChargeStateInfo.StateInfoBean> data;
    /**
     * 加载更多
     */
    public static boolean moreData = true;
    /**
     * 是否需要刷新数据
     */
    public static boolean isRefresh = true;
    /**
     * 展示Adapter
     */
    private ChargeHubRecordAdapter adapter;
    /**
     * 服务端交互
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("充电记录");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // data is created once and handed to the adapter in initEvent; after that it is only
        // cleared or extended in place.
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey("" + userId, timestamp);
        // The NUM of 15 must match the size check in OnResponse that decides whether another page
        // exists.
        String url = "http://203.0.113.1:8080/chcloud/appchargeoto/getMyOrders?USERID=" + userId + "&STATUS=2&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        adapter = new ChargeHubRecordAdapter(this, data);
        lvMessage.setAdapter(adapter);
        //刷新
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Everything is reset before the request so the first page replaces the old list
                // instead of being appended to it.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // finishRefresh(2000) closes the header after 2000 ms without waiting for the
                // reply.
                refreshLayout.finishRefresh(2000);
            }
        });
        //加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore runs at once in both branches, so the footer closes before the
                // next page arrives; once moreData is false a load-more only shows the toast.
                if (moreData) {
                    if (!loading) {
                        loading = true;
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(ChargeHubRecordActivity.this, "数据已全部加载完毕!");
                }
            }
        });
    }

    @Override
    public void OnResponse(String reponse, int id) {
        // loading is reset before the null check, so a failed request still lets the next
        // load-more go out.
        loading = false;
        if (reponse == null) {
            return;
        }
        switch (id) {
            case 1:
                ChargeStateInfo rs = DataPaser.json2Bean(reponse, ChargeStateInfo.class);
                if (rs != null && rs.getCode().equals("101")) {
                    if (rs.getData() != null && rs.getData().size() > 0) {
                        data.addAll(rs.getData());
                        // Example: 15 rows on page 1 move page to 2; 7 rows on page 2 leave page
                        // at 2 and set moreData false. An empty page changes neither page nor
                        // moreData.
                        if (rs.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                }
                // The toast checks the whole list, so it appears only when nothing at all has been
                // loaded.
                if (data.size() < 1) {
                    ToastUtil.show(this, "暂无数据！", Toast.LENGTH_SHORT);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
