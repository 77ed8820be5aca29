/*
 * Shows a paged list of job postings fetched from the server and lets the user open or delete
 * them. initData builds a signed list request for the current page. OnResponse appends each page
 * to data, which the JobAdapter displays, and uses the page size to decide whether more pages
 * exist. Pull-to-refresh, onResume and a delete reply all go back to page 1 and reload, while
 * load-more asks for the next page only when no list request is pending. The static isRefresh flag
 * is shared with JobDetailsActivity, so an application or a delete there makes this screen reload
 * when it resumes.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JobAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsJob;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 招聘信息
 */
public class JobActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Sends every request of this screen and reports back through OnResponse with the request id
     * passed in: 1 for a list page, 3 for a delete.
     */
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Next page to request. It starts at 1 and only advances when a full page of 15 comes back.
     */
    private int page = 1;
    /**
     * True while a list request is outstanding, so load-more does not send a second request for
     * the same page. Only a request-id-1 reply clears it.
     */
    private boolean loading = false;
    /**
     * Backing list shared with the adapter. It is cleared and appended in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<RsJob.Job> data;
    JobAdapter adapter;

    public static boolean moreData = true;//是否有更多数据
    /**
     * Static so JobDetailsActivity can set it from outside. initData clears it, so each set causes
     * exactly one reload on the next onResume.
     */
    public static boolean isRefresh = true;//是否要刷新


    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("招聘信息");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The activity serves as both context and HttpListener, so every reply arrives in
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page only when isRefresh is set, either by its initial value or
        // by JobDetailsActivity. Otherwise the current list and page are kept.
        if (isRefresh) {
            page = 1;
            data.clear();
            moreData = true;
            initData();
        }
    }

    @Override
    protected void initData() {
        // c2BHttpRequest computes the key from the user id and this timestamp, and both values are
        // sent with it. NUM fixes the page size at 15, the same number OnResponse compares
        // against.
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);

        String url = "http://203.0.113.10:8080/chcloud/appGovernment/listJobs?" +
                "USERID=" + USERID +
                "&PAGE=" + page +
                "&NUM=" + 15 +
                "&FKEY=" + FKEY +
                "&TIMESTAMP=" + TIMESTAMP;
        // loading is set before sending so a load-more during the request is skipped. isRefresh is
        // cleared so the next onResume does not reload again.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new JobAdapter(data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this, 8));

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // finishRefresh(2000) ends the refresh animation after a 2000 ms delay instead of
                // waiting for the reply. The rows arrive later through OnResponse.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When more pages may exist, a request is sent only if none is pending. The
                // load-more indicator closes at once either way, and new rows appear when
                // OnResponse appends them.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(JobActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(JobActivity.this, JobDetailsActivity.class);
                // Passes the whole row object. JobDetailsActivity reads it back under the same
                // "JOB" key.
                intent.putExtra("JOB", (Serializable) data.get(i));
                startActivity(intent);
            }
        });
        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                final RsJob.Job job = data.get(i);
                String userId = PrefrenceUtils.getStringUser("userId", JobActivity.this);
                // Only the user who posted the job gets the delete prompt, and the ids are
                // compared as strings. Returning true consumes every long press, so it does not
                // also fire the item click.
                if (String.valueOf(job.getUSERID()).equals(userId)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(JobActivity.this);
                    builder.setMessage("确定删除该职位吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //执行删除
                            String userId = PrefrenceUtils.getStringUser("userId", JobActivity.this);
                            String TIMESTAMP = System.currentTimeMillis() + "";
                            String FKEY = c2BHttpRequest.getKey(userId + "", TIMESTAMP);

                            String url = "http://203.0.113.10:8080/chcloud/appGovernment/deleteJob?" +
                                    "USERID=" + userId +
                                    "&JID=" + job.getJID() +
                                    "&FKEY=" + FKEY +
                                    "&TIMESTAMP=" + TIMESTAMP;
                            // Request id 3 routes the reply to the delete branch of OnResponse,
                            // which reloads the list.
                            c2BHttpRequest.getHttpResponse(url, 3);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                return true;
            }
        });

    }

    @Override
    public void OnResponse(String response, int requestId) {
        // loading is cleared for any list reply, even a null one, so load-more cannot stay blocked
        // after a failed request.
        if (requestId == 1) {
            loading = false;
        }
        if (response != null) {
            switch (requestId) {
                case 1:
                    if (response != null) {
                        RsJob rsJob = DataPaser.json2Bean(response, RsJob.class);
                        if (rsJob != null) {
                            if (rsJob.getCode().equals("101")) {
                                if (rsJob.getData() != null) {
                                    data.addAll(rsJob.getData());
                                    // A short page marks the end. For example, 15 rows move page
                                    // from 1 to 2, while 7 rows set moreData to false and leave
                                    // page unchanged, so no further page is requested.
                                    if (rsJob.getData().size() < 15) {
                                        moreData = false;
                                    } else {
                                        page++;
                                        moreData = true;
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is notified even when parsing fails or the code is not 101, so
                    // the view matches data after it was cleared for a reload.
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    // The server message is shown whether or not the delete succeeded, and the
                    // list is reloaded in both cases.
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null) {
                        Toast.makeText(JobActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // 删除后从第一页重新加载列表
                    page = 1;
                    data.clear();
                    moreData = true;
                    initData();
                    break;
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_job;
    }
}
