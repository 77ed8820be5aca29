/*
 * Shows the signed-in user's skill-training applications as a list that loads 15 rows per page,
 * with pull-to-refresh and load-more. init creates the request helper, and initEvent creates the
 * shared data list, its adapter and the listeners. initData builds a request for the current page
 * from the stored user id and a key derived from that id and a timestamp. OnResponse appends the
 * returned rows, decides whether another page exists and shows or hides the no-data image. The
 * callbacks share page, loading and moreData, so a refresh resets all three before it asks for
 * page 1 again.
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
import com.ch.changhai.adapter.TyMyApplyJnpxAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsTyMyApplyJnpx;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TyMyApplyJnpxActivity extends BaseActivity implements HttpListener {
    /**
     * Created in init; initData dereferences it, so init has to run before the first request is
     * sent.
     */
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    TyMyApplyJnpxAdapter adapter;
    /**
     * The adapter holds this same list, so the code changes it in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<RsTyMyApplyJnpx.Bean> data;
    /**
     * Next page to request, starting at 1; it only advances after a full page of 15 rows arrives.
     */
    private int page = 1;
    /**
     * True while a list request is outstanding, so load-more does not send a second request for
     * the same page.
     */
    private boolean loading = false;

    /**
     * Static, so one value is shared by every instance of this screen and outlives it; it becomes
     * false after a short page and is set back to true by refresh.
     */
    public static boolean moreData = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我报名的技能培训");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);

        // Milliseconds since the epoch, sent as TIMESTAMP and also fed into the key, so both
        // values come from the same instant.
        String TIME = "" + System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey("" + USERID, TIME);
        // NUM=15 has to match the size test in OnResponse that decides whether more pages exist.
        String url = "http://203.0.113.10:8080/chcloud/appSoldier/technicalAplylistAll.do?USERID=" + USERID + "&USERFLAG=" + USERID + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIME;
        // Set before sending so a load-more that arrives meanwhile does not start a duplicate
        // request.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(this, 0xFF18388C, 1);
        getToolbar().setBackgroundColor(0xFF18388C);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new TyMyApplyJnpxAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this, 8));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn first so stale rows vanish at once; then
                // moreData is reset and page 1 is requested.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Closes the header after a fixed 2000 ms delay whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (moreData) {
                    // If a request is already in flight, the footer is only closed and the pending
                    // response does the appending.
                    if (!loading) {
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(TyMyApplyJnpxActivity.this, "数据已全部加载完毕!");
                }

            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, which holds only while the list has no header
                // rows.
                RsTyMyApplyJnpx.Bean bean = data.get(position);
                Intent intent = new Intent(TyMyApplyJnpxActivity.this, TyMyApplyJnpxDetails.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 103);
            }
        });
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // Only request code 1 is used here; other codes are ignored.
        switch (requestCode) {
            case 1:
                // Cleared on every outcome, so a failed or empty reply does not block later
                // load-more attempts.
                loading = false;
                if (response != null) {
                    RsTyMyApplyJnpx rs = DataPaser.json2Bean(response, RsTyMyApplyJnpx.class);
                    if (rs != null) {
                        // Rows are added only when the code is "101"; any other code leaves the
                        // list as it was.
                        if (rs.getCode().equals("101")) {
                            if (rs.getData() != null) {
                                data.addAll(rs.getData());
                                // A full page of 15 moves page from 1 to 2 and keeps moreData
                                // true, while 9 rows leave page at 1 and set moreData false, so
                                // the next load-more only shows the toast; a last page of exactly
                                // 15 costs one more request that returns fewer.
                                if (rs.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page += 1;
                                    moreData = true;
                                }
                            }
                        }
                    }
                }
                // Runs even when the reply failed, so an empty list after a failed first page
                // shows the no-data image.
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
