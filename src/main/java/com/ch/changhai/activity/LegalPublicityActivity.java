/*
 * Shows a paged list of legal publicity entries fetched over HTTP, with pull-to-refresh and
 * load-more. init creates the request helper. initEvent builds the shared entry list and adapter
 * and wires the refresh, load-more and item-click listeners. initData sends a request for the
 * current page, and OnResponse appends the returned entries, recomputes the page count and
 * restores the list position. The page, pageCount and currentPosition fields carry state between
 * the listeners and the response handler.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.adapter.LegalPublicityAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsLegalPublicityVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class LegalPublicityActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    Context mContext;
    LegalPublicityAdapter adapter;

    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<RsLegalPublicityVO.LegalPublicityBean> legalPublicityBeanList;
    private RsLegalPublicityVO rsLegalPublicityVO;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * 1-based page number sent as PAGE; reset to 1 on refresh and incremented on each load-more.
     */
    private int page = 1;
    /**
     * Total number of pages, set from the server total in OnResponse; it stays 0 until a
     * successful response, so a load-more before then only reports that everything is loaded.
     */
    private int pageCount = 0;
    private View mView;
    /**
     * First visible list row captured before a load-more, so the list can be scrolled back to it
     * after new rows are appended; reset to 0 on refresh.
     */
    private int currentPosition = 0;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;//滚动控件
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("普法宣传");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mContext = this;
        // The activity itself receives the responses through OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        // The company id prefers MYCOMPANYID and falls back to COMPANYID when that value is empty.
        String courtCompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID", LegalPublicityActivity.this);
        if (TextUtils.isEmpty(courtCompanyId)) {
            courtCompanyId = PrefrenceUtils.getStringUser("COMPANYID", LegalPublicityActivity.this);
        }
        String timestamp = "" + System.currentTimeMillis();
        // The key is derived from the user id and this timestamp, and the same timestamp is sent
        // with it in the request.
        String key = c2BHttpRequest.getKey(userId + "", timestamp);
        // Asks for type 2 entries, 15 per page; this 15 must agree with the divisor used for
        // pageCount in OnResponse.
        String url = "http://203.0.113.13:8080/chcloud/appGovernment/communityCourt?USERID="
                + userId + "&COMMUNITYID=" + communityId + "&TYPE=2" + "&PAGE=" + page + "&NUM=" + "15" + "&FKEY=" + key + "&TIMESTAMP=" + timestamp + "&COMPANYID=" + courtCompanyId;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        //不让scrollview一进页面就获取焦点（默认让listview第一个item获取焦点）
        scrollViewShowMessages.smoothScrollTo(0, 20);
        //listview设置不可以获取焦点
        lvMessage.setFocusable(false);

        //设置banner是否显示
        bannerHome.setVisibility(View.GONE);
        // The adapter gets this same list instance, so appending to it and calling
        // notifyDataSetChanged is enough to update the rows.
        legalPublicityBeanList = new ArrayList<>();
        adapter = new LegalPublicityAdapter(this, legalPublicityBeanList);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list first, so the refetched page
                // replaces the rows instead of duplicating them. finishRefresh gets a fixed 2000
                // ms delay and is not tied to the response arriving.
                page = 1;
                currentPosition = 0;
                legalPublicityBeanList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                page++;
                // With pageCount 3, for example, the third load-more makes page 4, which only
                // shows the toast and sends no request.
                if (page > pageCount) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(LegalPublicityActivity.this, "数据已全部加载完毕!");
                } else {
                    initData();
                    refreshLayout.finishLoadMore();
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected entry is handed to WebViewContentActivity through BigDataHolder
                // under the key "web_data" instead of through the intent.
                RsLegalPublicityVO.LegalPublicityBean legalPublicityBean = legalPublicityBeanList.get(position);
                BigDataHolder.getInstance().setData("web_data", legalPublicityBean);
                Intent intent = new Intent(mContext, WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response != null) {
            rsLegalPublicityVO = DataPaser.json2Bean(response, RsLegalPublicityVO.class);
            // Only a parsed response with code "101" and a non-empty data list changes anything.
            // Any other response, including a null one, is silently ignored, and the request code
            // is not checked. This relies on legalPublicityBeanList having been created in
            // initEvent.
            if (rsLegalPublicityVO != null && rsLegalPublicityVO.getCode().equals("101")) {
                if (rsLegalPublicityVO.getData() != null && rsLegalPublicityVO.getData().size() > 0) {
                    legalPublicityBeanList.addAll(rsLegalPublicityVO.getData());
                    images.clear();
                    titles.clear();
                    // Ceiling division of TOTAL by the page size 15: TOTAL 31 gives 31 / 15 = 2
                    // with remainder 1, so pageCount becomes 3, while TOTAL 30 gives exactly 2.
                    pageCount = rsLegalPublicityVO.getMap().getTOTAL() / 15;
                    if (rsLegalPublicityVO.getMap().getTOTAL() % 15 != 0) {
                        pageCount++;
                        Log.e("1234", "有余数");
                    }
                    adapter.setData(legalPublicityBeanList);
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the row saved in onLoadMore, or to the top after a refresh.
                    lvMessage.setSelection(currentPosition);
                }
            }

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_banner_listview_one;
    }
}
