/*
 * Lists the subcategories of one household-service category, passed in the intent extra "BEAN", as
 * a two-column staggered grid loaded page by page. initData builds a request carrying the user id,
 * the parent id, the page number, and a key computed from the user id and a timestamp, and sends
 * it with message id 1. OnResponse appends the returned items and either advances the page or
 * marks the end. It also toggles the empty-state image. Pull-to-refresh starts again from page 1,
 * and load-more requests the next page while moreData is true. Tapping an item opens
 * JZFWSmallCategoryDetails with that item.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HouseHoldCategoryAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.GoodSearchDivider;
import com.ch.changhai.vo.RsJZFWMenu;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HouseHoldCategory2Activity extends BaseActivity implements HttpListener, HouseHoldCategoryAdapter.OnItemListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private C2BHttpRequest c2BHttpRequest;
    private RsJZFWMenu.Bean bean;
    private HouseHoldCategoryAdapter adapter;
    private List<RsJZFWMenu.Bean2> data;
    /**
     * This is static, so it is shared by every instance of this activity. Refresh sets it to true,
     * and OnResponse sets it to false when a page comes back with fewer than 15 items.
     */
    public static boolean moreData = true;
    /**
     * This is the page number for the next request. It starts at 1 and is advanced only in
     * OnResponse, after a full page.
     */
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
        Intent intent = getIntent();
        // The caller must put a RsJZFWMenu.Bean under "BEAN"; it supplies both the title and the
        // PARENTID of every request.
        bean = (RsJZFWMenu.Bean) intent.getSerializableExtra("BEAN");
        setTitle(bean.getNAME());
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                HouseHoldCategory2Activity.this.finish();
            }
        });
        data = new ArrayList<>();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same timestamp goes into both the key and the TIMESTAMP parameter, so both must come
        // from this single reading.
        long timestamp = System.currentTimeMillis();
        String key = c2BHttpRequest.getKey(userId, timestamp + "");
        String url = "http://203.0.113.13:8080/chcloud/appHomeMarking/categorylistAll.do?" +
                "USERID=" + userId +
                "&PARENTID=" + bean.getRID() +
                "&PAGE=" + page +
                "&FKEY=" + key +
                "&TIMESTAMP=" + timestamp;
        // The reply comes back through OnResponse with messageID 1.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        adapter = new HouseHoldCategoryAdapter(this, data, this);
        // With no item animator, the full-list notifyDataSetChanged calls redraw the grid without
        // change animations.
        recyclerView.setItemAnimator(null);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager does not rearrange items to fill column gaps
        // on its own; the scroll listener below triggers that instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GoodSearchDivider(this, 10, 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //RecyclerView的newState一共有三个状态值：
                //分别是RecyclerView.SCROLL_STATE_DRAGGING（用户拖动状态）=1
                //RecyclerView.SCROLL_STATE_SETTLING（自动滚动状态）=2
                //RecyclerView.SCROLL_STATE_IDLE（闲置状态）=0
                int[] positions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                // When scrolling stops with position 1 as the first fully visible item in either
                // column, meaning the list is back near its top, the span assignments are
                // recomputed so the columns line up again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (positions[0] == 1 || positions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(HouseHoldCategory2Activity.this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page, list and end flag are reset before the request, so the reply replaces the
                // list instead of being appended to the old items.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header is closed after a fixed 2000 ms delay, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {
                    initData();
                    // The load-more spinner closes right away while the request is still in
                    // flight. page advances only when OnResponse gets a full page.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(HouseHoldCategory2Activity.this, "数据已全部加载完毕!");
                }
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_house_hold_category2;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter was built over this same list, so the clicked position indexes it directly.
        RsJZFWMenu.Bean2 bean = data.get(position);
        Intent intent = new Intent(HouseHoldCategory2Activity.this, JZFWSmallCategoryDetails.class);
        // The item is handed over through BigDataHolder under the key "data" instead of as an
        // intent extra.
        BigDataHolder.getInstance().setData("data", bean);
        startActivity(intent);
    }

    @Override
    public void OnResponse(String data, int messageID) {
        switch (messageID) {
            case 1:
                if (data != null) {
                    RsJZFWMenu rs = DataPaser.json2Bean(data, RsJZFWMenu.class);
                    // Only code "101" counts as success; a parse failure or any other code adds
                    // nothing, but the steps below still run.
                    if (rs != null && rs.getCode().equals("101")) {
                        if (rs.getData2() != null) {
                            if (rs.getData2().size() > 0) {
                                this.data.addAll(rs.getData2());
                            }
                            // Pages are taken to hold 15 items. For example, 15 items move page
                            // from 1 to 2 and keep moreData true. 7 items, or an empty list, set
                            // moreData false and leave page unchanged.
                            if (rs.getData2().size() < 15) {
                                moreData = false;
                            } else {
                                page += 1;
                                moreData = true;
                            }
                        }
                    }
                }
                // This runs for every message-1 reply, including failed ones, so the empty image
                // shows exactly when the list holds no items.
                if (this.data.size() > 0) ivNoData.setVisibility(View.GONE);
                else ivNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
        }
    }
}
