/*
 * Shows a paged list of notices. When the TYPE extra is empty it loads property notices for the
 * stored community, cell and block; when TYPE is set it loads station notices. initData builds the
 * request URL for the current page, and OnResponse appends the parsed rows to the shared data
 * list, advancing page only when a full page of 15 arrives. The page, loading and moreData fields
 * coordinate pull-to-refresh, which restarts from page 1, with load-more, which skips a request
 * while one is pending or after a short page. Tapping a row opens its Msg in Message_detail.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.NoticeListAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.Msg;
import com.ch.changhai.vo.RsFWZNotice;
import com.ch.changhai.vo.RsMsg;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeList extends BaseActivity implements HttpListener, AdapterView.OnItemClickListener {

    private C2BHttpRequest c2BHttpRequest;

    @BindView(R.id.lv_notice)
    MyListView lvNotice;
    private NoticeListAdapter adapter;
    /**
     * The adapter shares this list, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Msg> data;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    RsMsg rsMsg;
    /**
     * The next page to request. It starts at 1 and only grows when a response fills a whole page.
     */
    private int page = 1;
    /**
     * True between sending a request and receiving its response, so load-more does not send a
     * second request for the same page.
     */
    private boolean loading = false;
    /**
     * 是否还有更多数据
     */
    public static boolean moreData = true;
    private String TYPE = "";//公告类型，为空时为物业公告
    private String NAME = "";//公告名称

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        c2BHttpRequest = new C2BHttpRequest(this, this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        PrefrenceUtils.saveUser("SUPERCRIPT", "true", this);

        // TYPE is null when the extra is absent; TextUtils.isEmpty treats null and "" alike, so
        // both select property-notice mode.
        TYPE = getIntent().getStringExtra("TYPE");
        NAME = getIntent().getStringExtra("NAME");


        if (TextUtils.isEmpty(TYPE)) {
            setTitle("物业公告");
            // Activity usage is reported only in property-notice mode.
            UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.物业公告, Util.ONEMINUTEMILLIS, 1);
        } else {
            setTitle(NAME + "公告");
        }
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String URL;
        if (TextUtils.isEmpty(TYPE)) {
            String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);
            String CELLID = PrefrenceUtils.getStringUser("CELLID", this);
            String BLOCKID = PrefrenceUtils.getStringUser("BLOCKID", this);
            String time = System.currentTimeMillis() + "";
            String fkey = c2BHttpRequest.getKey(COMMUNITYID, time);
            // The page size of 15 is fixed here and in OnResponse; changing one without the other
            // breaks the end-of-list check.
            URL = "http://203.0.113.10:8080/chcloud/appcity/getNotice.do?COMMUNITYID=" + COMMUNITYID
                    + "&CELLID=" + CELLID
                    + "&BLOCKID=" + BLOCKID
                    + "&PAGE=" + page
                    + "&NUM=15"
                    + "&FKEY=" + fkey
                    + "&TIMESTAMP=" + time;
        } else {
            String userId = PrefrenceUtils.getStringUser("userId", this);
            String STATIONID = PrefrenceUtils.getStringUser("STATIONID", this);
            if (TextUtils.isEmpty(STATIONID)) {//若没有STATIONID，则默认为1
                STATIONID = "1";
            }
            String time = System.currentTimeMillis() + "";
            String fkey = c2BHttpRequest.getKey(userId, time);

            URL = "http://203.0.113.10:8080/chcloud/appOto/getStationNoticeList.do?USERID=" + userId
                    + "&STATIONID=" + STATIONID
                    + "&PAGE=" + page
                    + "&NUM=15"
                    + "&FKEY=" + fkey
                    + "&TIMESTAMP=" + time;

        }
        // Set just before sending. OnResponse clears it for request id 1 even when the result is
        // null, so a failed request does not block later load-more.
        loading = true;
        c2BHttpRequest.getHttpResponse(URL, 1);
    }


    @Override
    protected void initEvent() {
        adapter = new NoticeListAdapter(this, data);
        lvNotice.setAdapter(adapter);
        lvNotice.setOnItemClickListener(this);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvNotice.setFocusable(false);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying at once empties the view before the new first page
                // arrives. moreData is static and shared across instances, so it is reset here to
                // re-enable load-more after an earlier short page.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header closes after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {
                    // While a request is pending this only closes the footer; the rows from that
                    // request are appended when it returns.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(NoticeList.this, "数据已全部加载完毕!");
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_notice_list;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(NoticeList.this, Message_detail.class);
        // The position indexes data directly, and the tapped Msg is passed under the key "msg".
        intent.putExtra("msg", data.get(position));
        startActivity(intent);
    }


    @Override
    public void OnResponse(String result, int id) {
        if (id == 1) {
            loading = false;
        }
        if (result != null && id == 1) {
            if (TextUtils.isEmpty(TYPE)) {
                rsMsg = DataPaser.json2Bean(result, RsMsg.class);
                // A null parse, a code other than "101" or a null data list leaves page and
                // moreData unchanged.
                if (rsMsg != null && rsMsg.getCode().equals("101") && rsMsg.getData() != null) {
                    if (rsMsg.getData().size() > 0) {
                        data.addAll(rsMsg.getData());
                    }
                    // Example: page 1 returns 15 rows, so page becomes 2 and moreData stays true.
                    // Page 2 then returns 7 rows, which are appended; moreData turns false and
                    // page stays 2.
                    if (rsMsg.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123", "有余数");
                        moreData = true;
                    }

                }
            } else if ("FWZ".equals(TYPE)) {
                RsFWZNotice rsFWZNotice = DataPaser.json2Bean(result, RsFWZNotice.class);
                if (rsFWZNotice != null && rsFWZNotice.getCode().equals("101") && rsFWZNotice.getData() != null) {
                    if (rsFWZNotice.getData().size() > 0) {
                        for (int i = 0; i < rsFWZNotice.getData().size(); i++) {
                            Msg msg = new Msg();
                            msg.setCREDATE(rsFWZNotice.getData().get(i).getCREATEDATE());
                            msg.setNOTICETITLE(rsFWZNotice.getData().get(i).getTITLE());
                            msg.setREMARK(rsFWZNotice.getData().get(i).getCONTENT());
                            data.add(msg);
                        }
                    }
                    if (rsFWZNotice.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123", "有余数");
                        moreData = true;
                    }

                }
            }
        }
        // This runs for every response, including ignored or failed ones.
        adapter.notifyDataSetChanged();
    }
}
