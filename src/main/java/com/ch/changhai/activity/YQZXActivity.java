/*
 * Shows a paged list of items fetched from the server, appending each page to the list and opening
 * a web-view screen for a tapped item. init creates the request helper and two parallel lists.
 * initData asks for page `page`, 15 items at a time, and OnResponse with flag 1 appends the
 * results and either advances the page or ends paging. Pull-to-refresh resets the page, the lists
 * and moreData before requesting again. Load-more sends a request only while moreData is true and
 * the loading flag shows no request pending.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsYQZXVO;
import com.ch.changhai.vo.WebViewBean;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YQZXActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;


    /**
     * Static, so its value is shared by every instance and outlives the activity. It turns false
     * when a page brings fewer than 15 items or the code is "204", and refresh sets it back to
     * true.
     */
    public static boolean moreData = true;

    /**
     * Holds the beans looked up by list position on click. adapterData gets the same items for the
     * adapter, and both are appended and cleared together so one position means the same item in
     * each.
     */
    private List<RsYQZXVO.Bean> data;
    private List<WebViewBean> adapterData;
    /**
     * Next page to request, starting at 1. It grows only after a full page of 15 items arrives.
     */
    private int page = 1;
    /**
     * Set true in initData and false at the top of OnResponse, so load-more does not fire a second
     * request while one is in flight.
     */
    private boolean loading = false;

    ListViewStyleOneAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_yqzx;
    }

    @Override
    protected void init(Bundle state) {
        ButterKnife.bind(this);
        setTitle("疫情资讯");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                YQZXActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = new ArrayList<RsYQZXVO.Bean>();
        adapterData = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", YQZXActivity.this);
        String timeStamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and this timestamp, and both are sent in the query.
        String fKey = c2BHttpRequest.getKey(userId + "", timeStamp);

        loading = true;
        // NUM=15 must match the 15 checked in OnResponse to tell a full page from the last one.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appSick/sicklistAll.do?" +
                "USERID=" + userId +
                "&PAGE=" + page + "&NUM=15" +
                "&FKEY=" + fKey +
                "&TIMESTAMP=" + timeStamp, 1);

    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        adapter = new ListViewStyleOneAdapter(this,adapterData);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page, both lists and moreData before initData makes the request start
                // again from page 1 with nothing left over to duplicate.
                page = 1;
                data.clear();
                adapterData.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Ends the header animation after 2000 ms, whether or not the response has come
                // back.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    // The spinner is closed at once, even while the request sent by initData is
                    // still pending.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(YQZXActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid in data because data and adapterData are filled in the
                // same order. The bean is handed over through BigDataHolder under "web_data"
                // instead of the intent.
                RsYQZXVO.Bean item = data.get(position);
                BigDataHolder.getInstance().setData("web_data",item);
                Intent intent = new Intent(YQZXActivity.this,WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int flg) {
        // Cleared before the null check so a failed request still lets load-more fire again.
        loading = false;
        if (response == null) return;
        if (flg == 1) {
            RsYQZXVO rsYQZXVO = DataPaser.json2Bean(response, RsYQZXVO.class);
            if (rsYQZXVO != null) {
                if (rsYQZXVO.getCode().equals("101")) {
                    // An empty page with code "101" leaves page and moreData as they are, so the
                    // next load-more asks for the same page again.
                    if (rsYQZXVO.getData() == null || rsYQZXVO.getData().size() <= 0)
                        return;

                    data.addAll(rsYQZXVO.getData());
                    adapterData.addAll(rsYQZXVO.getData());
                    // With 15 items on page 1, page becomes 2 and moreData stays true; with 7
                    // items, page stays 1 and moreData becomes false.
                    if (rsYQZXVO.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123","有余数");
                        moreData = true;
                    }
                    adapter.notifyDataSetChanged();
                } else if (rsYQZXVO.getCode().equals("204")) {
                    moreData = false;
                }

            }
        }
    }
}
