/*
 * Shows a paged list of entries fetched from the server, titled and filtered by the TYPE extra.
 * initData builds the request URL for the current page. OnResponse appends the parsed items,
 * recomputes the page count and restores the scroll position. Pull-to-refresh resets to page 1 and
 * clears the list, and load-more moves to the next page while one remains. Tapping an item hands
 * its bean to WebViewContentActivity through BigDataHolder.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.DaiBiaoWeiYuanAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsDBWYVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DaiBiaoWeiYuanActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Shared with the adapter. Items from every loaded page build up here in order, so a list
     * position is also an index into this list.
     */
    private List<RsDBWYVO.DaiBiaoWeiYuanBean> daiBiaoWeiYuanBeanList;
    private DaiBiaoWeiYuanAdapter adapter;
    /**
     * The 1-based page that the next initData call requests.
     */
    private int page = 1;
    /**
     * Stays 0 until a response with at least one item arrives, so a load-more before then shows
     * the all-loaded message.
     */
    private int pageCount = 0;
    /**
     * The first visible row, saved before load-more and scrolled back to once new items are
     * appended.
     */
    private int currentPosition = 0;
    RsDBWYVO rsDBWYVO;
    private String type = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(DaiBiaoWeiYuanActivity.this, DaiBiaoWeiYuanActivity.this);
        // The same TYPE value is also sent in the request URL.
        type = getIntent().getStringExtra("TYPE");
        switch (type) {
            case "4":
                setTitle("党代表");
                // Only TYPE "4" records a usage upload, using Util.ONEMINUTEMILLIS.
                UserActionUpload.activeUpload(DaiBiaoWeiYuanActivity.this,c2BHttpRequest,UserUpload.党代表, Util.ONEMINUTEMILLIS,1);
                break;
            case "5":
                setTitle("人大风采");
                break;
            case "6":
                setTitle("政协委员");
                break;
        }
        daiBiaoWeiYuanBeanList = new ArrayList<>();
        adapter = new DaiBiaoWeiYuanAdapter(DaiBiaoWeiYuanActivity.this, daiBiaoWeiYuanBeanList);
        lvMessage.setAdapter(adapter);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_dai_biao_wei_yuan;
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", DaiBiaoWeiYuanActivity.this);
        //小区id
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", DaiBiaoWeiYuanActivity.this);
        // Uses MYCOMPANYID first and falls back to COMPANYID only when MYCOMPANYID is empty.
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", DaiBiaoWeiYuanActivity.this);
        if (TextUtils.isEmpty(companyId)) {
            companyId = PrefrenceUtils.getStringUser("COMPANYID", DaiBiaoWeiYuanActivity.this);
        }
        String pageDate = page + "";
        String timeStamp = System.currentTimeMillis() + "";
        // The key is computed from the user id and the same timestamp that is sent with it.
        String Fkey = c2BHttpRequest.getKey(userId, timeStamp);
        // OnResponse handles only flag 1, so this value links the reply to the list.
        int flag = 1;
        // The page size of 15 here has to match the divisor used in OnResponse.
        String url = "http://203.0.113.10:8080/chcloud/appGovernment/representative?USERID=" + userId + "&FKEY=" + Fkey + "&PAGE=" +
                pageDate + "&NUM=" + 15 + "&TIMESTAMP=" + timeStamp + "&COMMUNITYID=" + communityId + "&COMPANYID=" +
                companyId + "&TYPE=" + type ;
        c2BHttpRequest.getHttpResponse(url, flag);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(DaiBiaoWeiYuanActivity.this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the fetch so that the reloaded first page is not
                // appended after old rows.
                page = 1;
                daiBiaoWeiYuanBeanList.clear();
                adapter.notifyDataSetChanged();
                initData();
                // The refresh indicator closes after 2000 ms, whenever the response actually
                // arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPosition = lvMessage.getFirstVisiblePosition();
                // Pre-increment: with pageCount 3 and page 2, page becomes 3 and is fetched; with
                // page 3, page becomes 4 and the all-loaded message is shown.
                if (++page <= pageCount) {
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(DaiBiaoWeiYuanActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the accumulated list directly.
                RsDBWYVO.DaiBiaoWeiYuanBean bean = daiBiaoWeiYuanBeanList.get(position);
                // The bean is stored in the singleton under "web_data" rather than put into the
                // Intent, for the next screen to read.
                BigDataHolder.getInstance().setData("web_data", bean);
                Intent intent = new Intent(DaiBiaoWeiYuanActivity.this, WebViewContentActivity.class);
                DaiBiaoWeiYuanActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    public void OnResponse(String content, int flag) {
        if (content != null && flag == 1) {
            //将返回的json字符串转化为javabean对象
            rsDBWYVO = DataPaser.json2Bean(content, RsDBWYVO.class);
            if (rsDBWYVO == null) {
                return;
            }
            // Only code "101" counts as success; any other code leaves the list unchanged.
            if (!rsDBWYVO.getCode().equals("101")) {
                return;
            }
            daiBiaoWeiYuanBeanList.addAll(rsDBWYVO.getData());
            if (rsDBWYVO.getData().size() > 0) {
                    // 15 items per page
                    pageCount = rsDBWYVO.getMap().getTOTAL() / 15;
                    if (rsDBWYVO.getMap().getTOTAL() % 15 != 0) {
                        pageCount++;
                        Log.e("1234", "有余数");
                    }
                    adapter.setData(daiBiaoWeiYuanBeanList);
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the row saved by load-more; after a refresh, currentPosition
                    // still holds its last value.
                    lvMessage.setSelection(currentPosition);
                }
        }

    }
}
