/*
 * Lists the user's training courses with pull-to-refresh and paged load-more, and opens a record
 * screen for a tapped course. initData sends a signed request for the current page. OnResponse
 * appends items to data, advances page and sets moreData, and the refresh and load-more listeners
 * reset or reuse that state to drive the next request. init creates both the request helper and
 * the list, so initData and the adapter built in initEvent can use them.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWTrainPlanAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsJZFWMyTrainPlan;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class JZFWMyTrainPlanActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollView_showMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    JZFWTrainPlanAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request, starting at 1. It advances only after a full page of 15 and is reset
     * by refresh.
     */
    private int page = 1;
    /**
     * True between sending a request and its response, and checked by load-more to avoid
     * overlapping requests.
     */
    private boolean loading = false;
    /**
     * Static, so it is shared by every instance and kept after the screen closes. Refresh sets it
     * back to true.
     */
    public static boolean moreData = true;
    private List<RsJZFWMyTrainPlan.Bean> data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("课程列表");

        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // Created in init so the list exists before initEvent hands it to the adapter and before
        // any response appends to it.
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String currentTime = System.currentTimeMillis() + "";
        // The key is derived from the user id and the same timestamp placed in the query.
        String fKey = c2BHttpRequest.getKey(userId, currentTime);
        // NUM=15 is the page size that OnResponse uses to tell a full page from the last one.
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/findTraninWorkerlistAll.do" + "?USERID=" + userId + "&PAGE=" + page + "&NUM=15&FKEY=" + fKey + "&TIMESTAMP=" + currentTime;
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        adapter = new JZFWTrainPlanAdapter(this, data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and restarts at page 1 before requesting, so refreshed items
                // replace the old ones instead of following them.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Ends the refresh animation after one second, independent of when the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (moreData) {
                    // While a request is pending, the gesture is closed without sending another
                    // one.
                    if (!loading) {
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(JZFWMyTrainPlanActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped item as an extra, so the bean class must be Serializable for
                // this cast to succeed.
                startActivity(new Intent(JZFWMyTrainPlanActivity.this, JZFWTrainRecordActivity.class)
                        .putExtra("bean", (Serializable) data.get(position)));
            }
        });
    }

    @Override
    public void OnResponse(String result, int req) {
        if (req == 1) {
            // Cleared before any parsing, so a failed response does not block later load-more
            // requests.
            loading = false;
            if (result != null) {
                RsJZFWMyTrainPlan info = DataPaser.json2Bean(result, RsJZFWMyTrainPlan.class);
                if (info != null) {
                    // Only code "101" changes data, page or moreData.
                    if ("101".equals(info.getCode())) {
                        // A null list leaves moreData unchanged. An empty list ends paging,
                        // because its size of 0 is below 15.
                        if (info.getData() != null) {
                            if (info.getData().size() > 0) {
                                data.addAll(info.getData());
                            }
                            // Example: 15 items moves page from 1 to 2 and keeps moreData true,
                            // while 3 items sets moreData false, so the next load-more only shows
                            // the end message.
                            if (info.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                        }
                    }
                }
            }
            // The empty-state image depends on the whole accumulated list, not on this response
            // alone.
            if (data.size() > 0) {
                ivNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
