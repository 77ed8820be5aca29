/*
 * Lists volunteer service entries in pages of 15, with pull-to-refresh and load-more. initData
 * requests the current page. OnResponse appends the rows to data, moves to the next page only when
 * a full page came back, and shows or hides the empty-state image. The loading flag stops
 * load-more from sending a second request while one is pending, and the static moreData flag tells
 * load-more when the server has no more rows. A refresh, or a RESULT_OK return from the detail
 * screen opened for an item, resets to page 1 and reloads.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.TyZhiYuanAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsTyZhiYuan;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿服务
 */

public class TyZhiYuanActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request, starting at 1; it is incremented only in OnResponse, after a full
     * page.
     */
    private int page = 1;
    /**
     * True from sending a request in initData until its reply reaches OnResponse.
     */
    private boolean loading = false;
    private List<RsTyZhiYuan.Bean> data;
    TyZhiYuanAdapter adapter;
    /**
     * Static, so its value is shared by every instance of this screen; set to false when a reply
     * holds fewer than 15 rows.
     */
    public static boolean moreData = true;


    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("志愿服务");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", TyZhiYuanActivity.this);
        String timestamp = System.currentTimeMillis() + "";
        // FKEY is computed from the user id and the same timestamp placed in the query string.
        String fkey = c2BHttpRequest.getKey(userId + "", timestamp);
        loading = true;
        // NUM=15 here must match the 15 used in OnResponse to decide whether more pages exist.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appSoldier/vplanlistAll.do?USERID=" + userId
                + "&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(TyZhiYuanActivity.this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new TyZhiYuanAdapter(TyZhiYuanActivity.this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setBackgroundColor(this.getResources().getColor(R.color.whitesmoke));
        lvMessage.setDividerHeight(Util.dip2px(TyZhiYuanActivity.this, 0f));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Clears the list and shows the empty adapter before requesting page 1;
                // finishRefresh(2000) ends the animation after a delay instead of waiting for the
                // reply.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // When more rows exist but a request is already in flight, nothing new is sent and
                // the footer is simply closed.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore(); //结束加载
                } else {
                    refreshlayout.finishLoadMore(); //结束加载
                    ToastUtil.showMessage(TyZhiYuanActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, so the adapter must show data in the same order.
                RsTyZhiYuan.Bean bean = data.get(position);
                Intent intent = new Intent(TyZhiYuanActivity.this, TyZhiYuanDetails.class);
                intent.putExtra("data", bean);
                // Request code 103 is matched in onActivityResult to reload the list.
                startActivityForResult(intent, 103);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 103 triggers a full reload from page 1; other results
        // leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    page = 1;
                    this.data.clear();
                    adapter.notifyDataSetChanged();
                    moreData = true;
                    initData();
                    break;
            }
        }
    }

    @Override
    public void OnResponse(String result, int requestType) {
        switch (requestType) {
            case 1:
                loading = false;
                if (result != null) {
                    // Example: page 1 returns 15 rows, so page becomes 2 and moreData stays true.
                    // Page 2 then returns 7 rows, so moreData becomes false and page stays 2. A
                    // reply with null data leaves both unchanged.
                    RsTyZhiYuan model = DataPaser.json2Bean(result, RsTyZhiYuan.class);
                    if (model != null && model.getCode().equals("101")) {
                        if (model.getData() != null) {
                            data.addAll(model.getData());
                            if (model.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                        }
                    }
                }


                // Runs for every reply, including failed ones, so the empty image appears whenever
                // no rows have been loaded.
                if (data != null && data.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
                break;
        }

    }
}
