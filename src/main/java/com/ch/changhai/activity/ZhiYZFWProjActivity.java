/*
 * Lists volunteer projects matching a keyword, fetched from the server 15 at a time, with
 * pull-to-refresh, load-more and a search button. initData requests the current page, and
 * OnResponse with tag 1 appends the rows to the shared list. A full page advances page; a short
 * one sets moreData to false so later load-more calls only show a toast. Search and refresh both
 * reset page, moreData and the list before calling initData. The loading flag stops load-more from
 * sending a second request while one is pending, and tapping a row opens AddZhiYZFWProjActivity
 * with that project.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ZhiYZFWProjAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYZFWProj;
import com.ch.changhai.widget.ClearEditText;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWProjActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private C2BHttpRequest c2BHttpRequest;
    ZhiYZFWProjAdapter adapter;
    private List<RsZhiYZFWProj.Bean> data;
    /**
     * Static, so its value is shared by every instance of this activity; it stays false after a
     * short page until a refresh or a search sets it back to true.
     */
    public static boolean moreData = true;
    /**
     * One-based page number; OnResponse raises it only after a full page arrives.
     */
    private int page = 1;
    /**
     * Set in initData and cleared in OnResponse before the null check, so even a null result
     * reopens load-more.
     */
    private boolean loading = false;
    private String KEYWORD = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfwproj;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The initial keyword comes from the "keyword" extra and also fills the search box in
        // initEvent.
        KEYWORD = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String time = "" + System.currentTimeMillis();
        // The key is derived from userId and the same timestamp that is sent as TIMESTAMP, so both
        // values travel together.
        String key = c2BHttpRequest.getKey("" + userId, time);
        loading = true;
        // NUM=15 must match the 15 tested in OnResponse, or paging will stop early or never stop;
        // Uri.encode escapes spaces and non-ASCII characters in the keyword.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appVolunteers/voProgramlistAll.do?USERID=" + userId + "&KEYWORD=" + Uri.encode(KEYWORD) + "&PAGE=" + page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + time, 1);
    }

    @Override
    protected void initEvent() {
        etSearch.setText(KEYWORD);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        // Created once here and handed to the adapter; clear and addAll later mutate this same
        // instance, followed by notifyDataSetChanged.
        data = new ArrayList<>();
        adapter = new ZhiYZFWProjAdapter(this, data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page and flag are reset before the request so it asks for page 1.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header closes after a fixed 2000 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {
                    // While a request is pending the gesture is just finished, without sending a
                    // duplicate request.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(ZhiYZFWProjActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data, the list the adapter displays.
                RsZhiYZFWProj.Bean bean = data.get(position);

                Intent intent = new Intent(ZhiYZFWProjActivity.this, AddZhiYZFWProjActivity.class);
                intent.putExtra("data", bean);
                startActivityForResult(intent, 103);
            }
        });
    }


    @OnClick({R.id.regis_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search discards loaded rows and starts again from page 1 with the box's
                // current text.
                KEYWORD = etSearch.getText().toString();
                page = 1;
                moreData = true;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
                break;
        }
    }

    @Override
    public void OnResponse(String result, int tag) {
        // Tag 1 is the only request tag this activity sends.
        if (tag == 1) {
            loading = false;
            if (result != null) {
                RsZhiYZFWProj rs = DataPaser.json2Bean(result, RsZhiYZFWProj.class);
                // "101" marks success; any other code appends nothing and leaves page and moreData
                // as they were.
                if (rs != null && rs.getCode().equals("101")) {
                    if (rs.getData() != null) {
                        data.addAll(rs.getData());
                        // With 15 rows, page goes from 1 to 2 and more may follow; with 7 rows,
                        // moreData becomes false and page stays at 1.
                        if (rs.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page += 1;
                            moreData = true;
                        }
                    }

                }
                // After any non-null response, including a failed one, the placeholder shows
                // exactly when the list is empty.
                if (data != null && data.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
