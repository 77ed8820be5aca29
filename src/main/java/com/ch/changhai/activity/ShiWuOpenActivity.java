/*
 * Shows a paged list of public-affairs entries from the server, fifteen per page, with
 * pull-to-refresh and load-more. init creates the request helper and ties the adapter to
 * shiWuOpenBeanList. initData needs that helper and builds the GET query from the stored user,
 * community and company ids and the current page. OnResponse appends the entries, recomputes the
 * page count from the total and restores the scroll position. Tapping a row or a banner item
 * stores the chosen bean in BigDataHolder under "web_data" and opens WebViewContentActivity.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ch.changhai.adapter.ShiWuOpenAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsShiWuOpenVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 事务公开
 */
public class ShiWuOpenActivity extends BaseActivity implements OnBannerListener, HttpListener {
    @BindView(R.id.banner_home)
    Banner bannerHome;

    /**
     * Banner image URLs and titles, rebuilt on every successful response while the banner view
     * itself stays hidden.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * The same list the adapter holds; each page is appended to it and a refresh clears it.
     */
    private List<RsShiWuOpenVO.ShiWuOpenBean> shiWuOpenBeanList;
    ShiWuOpenAdapter adapter;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.footer_layout)
    LinearLayout footerLayout;
    RsShiWuOpenVO rsShiWuOpenVO;
    /**
     * One-based page number sent as PAGE; a refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * Page count from the last response. It is 0 until one arrives, so a load-more before then
     * moves page to 2, fails 2 <= 0 and shows the all-loaded toast.
     */
    private int pageCount = 0;
    /**
     * First visible row saved by load-more and restored after the new page is shown, so the list
     * does not jump back to the top.
     */
    private int currentPosition = 0;
    private C2BHttpRequest c2BHttpRequest;


    @Override
    protected int getContentView() {
        return R.layout.activity_shi_wu_open;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("事务公开");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        bannerHome.setVisibility(View.GONE);

        shiWuOpenBeanList = new ArrayList<>();
        adapter = new ShiWuOpenAdapter(this, shiWuOpenBeanList);
        lvMessage.setAdapter(adapter);
        /*---------------- 上传用户行为 开始 ----------------*/
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.事务公开, Util.ONEMINUTEMILLIS, 1);
        /*---------------- 上传用户行为 结束 ----------------*/
    }

    @Override
    protected void initData() {
        // 获取 userId
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // 获取 communityId
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", this);

        String myCompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID", this);


        // Falls back to COMPANYID when MYCOMPANYID is missing or empty.
        if (TextUtils.isEmpty(myCompanyId)) {
            myCompanyId = PrefrenceUtils.getStringUser("COMPANYID", this);
        }


        // 获取当前时间
        String time = System.currentTimeMillis() + "";

        String fKey = c2BHttpRequest.getKey("" + userId, time);

        // NUM=15 must match the divisor 15 used for pageCount in OnResponse, or the page count
        // will not match what the server returns.
        String urlSub = "http://203.0.113.10:8080/chcloud/appGovernment/representative" +
                "?USERID=" + userId +
                "&COMMUNITYID=" + communityId +
                "&COMPANYID=" + myCompanyId +
                "&PAGE=" + page +
                "&NUM=15" +
                "&FKEY=" + fKey +
                "&TIMESTAMP=" + time +
                "&TYPE=1";
        c2BHttpRequest.getHttpResponse(urlSub, 1);

    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before the request so the reply replaces the old entries;
                // finishRefresh(2000) ends the spinner after 2000 ms whether or not the reply has
                // come.
                page = 1;
                shiWuOpenBeanList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 获取当前页面展示的item位置
                currentPosition = lvMessage.getFirstVisiblePosition();
                // Incremented before the check: with pageCount 3 and page 3 it becomes 4, no
                // request is sent, and only the toast shows.
                page++;
                if (page <= pageCount) {
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(ShiWuOpenActivity.this, "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as the index into shiWuOpenBeanList, the
                // adapter's backing list.
                RsShiWuOpenVO.ShiWuOpenBean shiWuOpenBean = shiWuOpenBeanList.get(position);
                BigDataHolder.getInstance().setData("web_data", shiWuOpenBean);
                Intent intent = new Intent(ShiWuOpenActivity.this, WebViewContentActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // Indexes the images of the most recent parsed response; rsShiWuOpenVO stays null until
        // one has been parsed.
        RsShiWuOpenVO.ImagesBean dataBean = rsShiWuOpenVO.getImages().get(position);
        // 放到静态缓存
        BigDataHolder.getInstance().setData("web_data", dataBean);
        startActivity(new Intent(this, WebViewContentActivity.class));


    }

    @Override
    public void OnResponse(String response, int flag) {
        if (null == response) {
            return;
        }
        switch (flag) {
            case 1:
                rsShiWuOpenVO = DataPaser.json2Bean(response, RsShiWuOpenVO.class);
                // A failing code, a missing data list or an empty page leaves the list, the banner
                // data and pageCount unchanged.
                if (null != rsShiWuOpenVO && rsShiWuOpenVO.getCode().equals("101") &&
                        rsShiWuOpenVO.getData() != null &&
                        rsShiWuOpenVO.getData().size() > 0) {
                    shiWuOpenBeanList.addAll(rsShiWuOpenVO.getData());
                    images.clear();
                    titles.clear();
                    if (null != rsShiWuOpenVO.getImages()) {
                        for (RsShiWuOpenVO.ImagesBean ib : rsShiWuOpenVO.getImages()) {
                            images.add("http://203.0.113.10:8080/images/" + ib.getIMAGE());
                            titles.add(ib.getTITLE());
                        }
                    }
                    // Ceiling division. A TOTAL of 31 gives 31 / 15 = 2, and the remainder 1
                    // raises it to 3 pages; a TOTAL of 30 gives exactly 2.
                    pageCount = rsShiWuOpenVO.getMap().getTOTAL() / 15;
                    if (rsShiWuOpenVO.getMap().getTOTAL() % 15 != 0) {
                        pageCount++;
                        Log.e("1234", "有余数");
                    }
                    // setData receives the same list object the adapter was built with.
                    adapter.setData(shiWuOpenBeanList);
                    adapter.notifyDataSetChanged();
                    // Scrolls back to the row saved by the last load-more; it is 0 until the first
                    // load-more.
                    lvMessage.setSelection(currentPosition);
                }
                break;
        }
    }
}
