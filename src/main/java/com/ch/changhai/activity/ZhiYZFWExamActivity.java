/*
 * Lists volunteer applications awaiting review in pages of 15, with pull-to-refresh and load-more
 * through SmartRefreshLayout. initData sends the request for the current page and sets loading.
 * OnResponse clears loading, appends the items to data (the list shared with the adapter) and
 * decides from the item count whether another page exists. Both refresh and onResume reset to page
 * 1 and clear data before requesting again, and tapping a row opens ZhiYZFWExamDetailActivity with
 * that row's bean.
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
import com.ch.changhai.adapter.ZhiYZFWExamAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYZFWEXAM;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者审核列表
 */
public class ZhiYZFWExamActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    ZhiYZFWExamAdapter adapter;
    private List<RsZhiYZFWEXAM.Bean> data;
    /**
     * Public static, so the value is shared across instances. True means a further page may exist.
     */
    public static boolean moreData = true;
    /**
     * Public static flag checked in onResume. When it is true, the list is reloaded from page 1
     * and the flag is cleared.
     */
    public static boolean isRefresh = false;
    private int page = 1;
    /**
     * True while a request is outstanding, so load-more does not send a second request for the
     * same page.
     */
    private boolean loading = false;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfwexam;
    }

    @Override
    protected void init(Bundle bundle) {
        ButterKnife.bind(this);
        setTitle("志愿者审核列表");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userID = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userID + "", timestamp);
        // Requests page this.page with 15 items. The key from getKey is computed over the user id
        // and the same timestamp sent in the URL, and tag 1 routes the reply to OnResponse.
        String url = "http://203.0.113.1:8080/chcloud/appVolunteers/examVolunteerlist.do?USERID=" + userID + "&PAGE=" + this.page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new ZhiYZFWExamAdapter(this, data);
        lvMessage.setAdapter(adapter);
        //设置 Header 为 贝塞尔圆圈 样式
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging and clears the rows before asking for page 1, so the reply
                // replaces the list instead of being appended to old rows.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The refresh animation closes after 2000 ms, whenever the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While a request is in flight, the pull is just closed and the pending reply will
                // append its rows. With moreData false, no request is sent and a message says all
                // data has been loaded.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(ZhiYZFWExamActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsZhiYZFWEXAM.Bean bean = data.get(position);
                Intent intent = new Intent(ZhiYZFWExamActivity.this, ZhiYZFWExamDetailActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset first, so the reload happens once each time the flag is set.
        if (isRefresh) {
            isRefresh = false;
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void OnResponse(String response, int tag) {
        switch (tag) {
            case 1:
                // Cleared before any check, so a null or failed reply still lets the next
                // load-more request go out.
                loading = false;
                if (response != null) {
                    RsZhiYZFWEXAM rsZhiYZFWEXAM = DataPaser.json2Bean(response, RsZhiYZFWEXAM.class);
                    if (rsZhiYZFWEXAM != null && rsZhiYZFWEXAM.getCode().equals("101")) {
                        if (rsZhiYZFWEXAM.getData() != null) {
                            data.addAll(rsZhiYZFWEXAM.getData());
                            // Example: page 1 returns 15 rows, so page becomes 2 and moreData
                            // stays true. Page 2 then returns 7 rows, so moreData turns false and
                            // page stays 2.
                            if (rsZhiYZFWEXAM.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page += 1;
                                moreData = true;
                            }
                        }
                    }
                    // The empty-state image shows only when no rows are held after the reply,
                    // including after a refresh whose reply is empty or cannot be parsed.
                    if (data != null && data.size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                    } else {
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
