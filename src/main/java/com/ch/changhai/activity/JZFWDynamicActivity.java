/*
 * Shows a paged list of items fetched from the server, with pull-to-refresh and load-more. init
 * binds the views and creates the request helper with this activity as its listener. initData
 * builds a signed URL for the current page and marks a request as in flight. OnResponse appends
 * the results, then either advances the page or clears moreData. When the user taps an item, it is
 * copied into a WebViewBean, which is stored in BigDataHolder, and WebViewContentActivity is
 * opened. The list, the adapter and the page counters are shared by the refresh, load-more and
 * response handlers.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWDynamicAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsJZFWDynamic;
import com.ch.changhai.vo.WebViewBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JZFWDynamicActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 1-based page number sent as PAGE, which advances only after a full page of 15 items arrives.
     */
    private int page = 1;
    /**
     * True from the moment a request is sent until OnResponse handles request id 1, so load-more
     * does not start a second request while one is pending.
     */
    private boolean loading = false;
    private List<RsJZFWDynamic.Bean> data;
    JZFWDynamicAdapter adapter;
    /**
     * Static, so its value is shared by every instance of this activity, and refresh resets it to
     * true.
     */
    public static boolean moreData = true;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("家政动态");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                JZFWDynamicActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, JZFWDynamicActivity.this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", JZFWDynamicActivity.this);
        String timestamp = System.currentTimeMillis() + "";
        // FKEY is derived by getKey from the user id and the same timestamp that is sent as
        // TIMESTAMP.
        String key = c2BHttpRequest.getKey(userId + "", timestamp);
        // NUM=15 is the page size that OnResponse compares against to decide whether more pages
        // exist.
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/findInformationlistAll.do?USERID=" + userId + "&PAGE=" + page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        loading = true;
        // Request id 1 routes the reply to case 1 of OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new JZFWDynamicAdapter(JZFWDynamicActivity.this, data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the page to 1 and clears the list and the adapter before
                // requesting, so old items disappear at once.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The refresh header is closed after a 2000 ms delay, whether or not the response
                // has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (moreData) {
                    // If a request is already loading, the gesture is simply ended and no new
                    // request is sent.
                    if (!loading) {
                        initData();
                    }
                    // Load-more is finished right away rather than when the response arrives, and
                    // new rows appear later through notifyDataSetChanged.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(JZFWDynamicActivity.this, "数据已全部加载完毕!");
                }

            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes directly into data, which is the list the adapter
                // displays.
                RsJZFWDynamic.Bean bean = data.get(position);
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setCONTENT(bean.getCONTENT());
                // The item's LASTEDITTIME is shown as the creation date, and URL is left null.
                webViewBean.setCREATEDATE(bean.getLASTEDITTIME());
                webViewBean.setIMAGE(bean.getPICURL());
                webViewBean.setORIGIN(bean.getORIGIN());
                // Integer.parseInt throws NumberFormatException if RID is not numeric.
                webViewBean.setRID(Integer.parseInt(bean.getRID()));
                webViewBean.setTITLE(bean.getTITLE());
                webViewBean.setURL(null);
                // The bean is handed over through BigDataHolder under the key "web_data" instead
                // of as an Intent extra.
                BigDataHolder.getInstance().setData("web_data", webViewBean);
                Intent intent = new Intent(JZFWDynamicActivity.this, WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int requestId) {
        switch (requestId) {
            case 1:
                // loading is cleared before parsing, so a null or failed result still allows the
                // next load-more.
                loading = false;
                if (result != null) {
                    RsJZFWDynamic rsJZFWDynamic = DataPaser.json2Bean(result, RsJZFWDynamic.class);
                    if (rsJZFWDynamic != null && "101".equals(rsJZFWDynamic.getCode())) {
                        if (rsJZFWDynamic.getData() != null) {
                            data.addAll(rsJZFWDynamic.getData());
                            // For example, if page 1 returns 15 items, page becomes 2 and moreData
                            // stays true. If page 2 then returns 7 items, page stays 2 and
                            // moreData becomes false. If data is null, neither value changes.
                            if (rsJZFWDynamic.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page += 1;
                                moreData = true;
                            }
                        }
                    }
                }
                // The empty image is updated after every response, including failed ones, based
                // only on the accumulated list.
                if (data.size() > 0) {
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
