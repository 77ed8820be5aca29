/*
 * Lists the user's job application records, fifteen per page. initData builds a signed GET request
 * for the current page. OnResponse appends the returned jobs to the list the adapter shows,
 * advances page on a full page and clears moreData on a short one. Pull-to-refresh resets the
 * page, the list and moreData before fetching again. Load-more fetches only while moreData is set,
 * and tapping a row opens JobDetailsActivity for that job.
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
import com.ch.changhai.adapter.ResumeRecordAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsJob;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PostResumeRecordActivity extends BaseActivity implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * A 1-based page number sent as PAGE. It advances only in OnResponse after a full page, so a
     * failed or short reply leaves it unchanged.
     */
    private int page = 1;
    private List<RsJob.Job> data;
    ResumeRecordAdapter adapter;

    /**
     * Static, so the value is shared by every instance and outlives this screen; onRefresh sets it
     * back to true.
     */
    public static boolean moreData = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("投递记录");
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

        String UID = PrefrenceUtils.getStringUser("userId", this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // FKEY is computed from the user id and the same TIMESTAMP sent in the query, so both must
        // come from one request.
        String FKEY = c2BHttpRequest.getKey(UID + "", TIMESTAMP);
        String URL = "http://203.0.113.10:8080/chcloud/appGovernment/postResumelistAll?USERID=" + UID + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        // The reply arrives in OnResponse with request code 1.
        c2BHttpRequest.getHttpResponse(URL, 1);

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        // The list must exist before the adapter, which is given this same list; later addAll and
        // clear calls change it in place, and notifyDataSetChanged redraws it.
        data = new ArrayList<>();
        adapter = new ResumeRecordAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this, 8));

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and emptying the list first keeps the fresh first page from being
                // added after the old rows.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                if (moreData) {
                    initData();
                    // The load-more spinner closes at once, before the reply comes back; new rows
                    // appear when OnResponse notifies the adapter.
                    refreshLayout.finishLoadMore();
                } else {

                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(PostResumeRecordActivity.this, "数据已全部加载完毕!");
                }

            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows match data one to one, so position indexes the job directly.
                RsJob.Job job = data.get(position);
                Intent intent = new Intent(PostResumeRecordActivity.this, JobDetailsActivity.class);
                intent.putExtra("JOB", job);
                startActivityForResult(intent, 103);
            }
        });
    }


    @Override
    public void OnResponse(String data, int rescode) {
        RsJob job;
        switch (rescode) {
            case 1:
                if (data != null) {
                    job = DataPaser.json2Bean(data, RsJob.class);
                    if (job != null) {
                        if (job.getCode().equals("101")) {
                            if (job.getData() != null) {
                                this.data.addAll(job.getData());
                                // NUM=15 in the URL is the page size. For example, 15 items on
                                // page 1 move page to 2, while 9 items mark the end of the data.
                                if (job.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page++;
                                    moreData = true;
                                }
                            }
                        }
                    }
                }

                // The empty-list image shows whenever the list is still empty after any reply,
                // including a failed or unparsable one.
                if (this.data != null && this.data.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }
}
