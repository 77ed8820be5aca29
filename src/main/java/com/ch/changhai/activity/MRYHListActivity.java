/*
 * Shows a paged list of daily items, fetched 15 at a time with a GET request carrying USERID,
 * PAGE, a FKEY from getKey and TIMESTAMP. OnResponse appends each page to two parallel lists and
 * works out the page count from the reported total. Pull-to-refresh clears everything and reloads
 * page 1, while load-more asks for the next page until pageCount is reached. Tapping an item
 * passes it through BigDataHolder to WebViewContentActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ListViewStyleOneAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsMRYHV0;
import com.ch.changhai.vo.WebViewBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MRYHListActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    private ListViewStyleOneAdapter adapter;
    /**
     * Holds the same items in the same order as data; item clicks index data by adapter position,
     * so both lists must always be filled together.
     */
    private List<WebViewBean> adapterData;
    private List<RsMRYHV0.MRYHBean> data;
    /**
     * page is 1-based. pageCount stays 0 until a non-empty response arrives, so a load-more before
     * that shows the "all loaded" toast.
     */
    private int page = 1, pageCount = 0;
    /**
     * First visible row saved before load-more; OnResponse scrolls back to it after appending.
     */
    private int currentPosition = 0;
    private C2BHttpRequest c2BHttpRequest;
    @Override
    protected int getContentView() {
        return R.layout.activity_mryhlist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("每日一慧");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = new ArrayList<>();
        adapterData = new ArrayList<>();
        adapter = new ListViewStyleOneAdapter(this, adapterData);
        lvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        // The user id and timestamp feed getKey, and the same timestamp is sent as TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(userId + "", time);
        // NUM=15 must match the divisor 15 used in OnResponse, or pageCount will not match the
        // pages the server returns.
        String url = "http://203.0.113.10:8080/chcloud/appLife/dailyWisdomList.do?USERID=" + userId + "&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + time;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging and empties both lists before fetching, so the refreshed page 1
                // replaces the old rows instead of being appended.
                page = 1;
                currentPosition = 0;
                data.clear();
                adapterData.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The refresh animation ends after a 2000 ms delay, whether or not the response
                // has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();//更新数据前要把CurrentPosition记住
                // page is incremented before the check, so after the last page each further pull
                // keeps raising page and shows the toast again.
                page++;
                // Example: TOTAL 31 gives pageCount 3, so pull-ups request pages 2 and 3, and the
                // next one only shows the toast.
                if (page <= pageCount) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(MRYHListActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        //监听
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsMRYHV0.MRYHBean osItem = data.get(position);
                // The item is handed over through BigDataHolder under "web_data" rather than as an
                // Intent extra.
                BigDataHolder.getInstance().setData("web_data", osItem);
                Intent intent = new Intent(MRYHListActivity.this, WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }
    RsMRYHV0 rsMRYHV0;

    /**
     * The flag is not checked; every non-null reply is parsed as a list page.
     */
    @Override
    public void OnResponse(String msg, int flag) {
        if (msg != null) {
            rsMRYHV0 = DataPaser.json2Bean(msg, RsMRYHV0.class);
            if (rsMRYHV0 != null) {
                if (rsMRYHV0.getCode().equals("101")) {
                    // An empty or missing page leaves both lists and pageCount unchanged.
                    if (rsMRYHV0.getData() != null && rsMRYHV0.getData().size() > 0) {
                        data.addAll(rsMRYHV0.getData());
                        adapterData.addAll(rsMRYHV0.getData());
                        // Ceiling division by the page size: TOTAL 30 gives 2 pages, while TOTAL
                        // 31 gives 31 / 15 = 2 plus 1, so 3.
                        if (rsMRYHV0.getMap().getTOTAL() % 15 == 0) {
                            pageCount = rsMRYHV0.getMap().getTOTAL() / 15;
                        } else {
                            pageCount = rsMRYHV0.getMap().getTOTAL() / 15;
                            pageCount++;
                        }
                        adapter.setData(adapterData);
                        adapter.notifyDataSetChanged();
                        // Restores the saved row so appending a page does not jump the list to the
                        // top; after a refresh this is row 0.
                        lvMessage.setSelection(currentPosition);
                    }
                }
            }
        }
    }
}
