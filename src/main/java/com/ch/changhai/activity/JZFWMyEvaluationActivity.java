/*
 * Shows the user's own evaluations as a paged list with pull-to-refresh and load-more. initData
 * sends a signed request for the current page. OnResponse appends the returned items to data,
 * advances page and decides whether more pages remain. The refresh and load-more listeners drive
 * that loop by resetting or reusing page. init must run before initData because it creates the
 * request helper, and initEvent must create data and the adapter before any response arrives.
 * Tapping an item opens a detail screen with the item converted to another bean type.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWMyEvaluationAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsHouseHoldYY;
import com.ch.changhai.vo.RsJZFWEvaluation;
import com.ch.videomanage.Utils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JZFWMyEvaluationActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    JZFWMyEvaluationAdapter adapter;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Next page to request, starting at 1. OnResponse increments it only after a full page, and
     * refresh resets it.
     */
    private int page = 1;
    /**
     * True while a request is in flight, so load-more does not send a second request for the same
     * page.
     */
    private boolean loading = false;
    /**
     * Static, so one value is shared by every instance of this screen and outlives it. A short or
     * empty response clears it, and refresh sets it back to true.
     */
    public static boolean moreData = true;
    private List<RsJZFWEvaluation.Bean> data;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的评价");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(JZFWMyEvaluationActivity.this, JZFWMyEvaluationActivity.this);

    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String currentTime = System.currentTimeMillis() + "";
        // The key is derived from the user id and the same timestamp sent in the query, so both
        // must come from this single call.
        String fKey = c2BHttpRequest.getKey(userId + "", currentTime);
        // NUM=15 sets the page size that OnResponse compares against to detect the last page.
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/commentlist.do" + "?USERID=" + userId + "&PAGE=" + page + "&NUM=15&FKEY=" + fKey + "&TIMESTAMP=" + currentTime;
        // Set before sending, and cleared only in OnResponse.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);//设置它的滚动位置
        lvMessage.setFocusable(false);//让LIstView失去焦点。（因为把ScrollView的位置调整在LIstView顶部，窗口刚一打开ListView会自动获取焦点）

        // The adapter holds this same list, so later addAll and clear calls only need
        // notifyDataSetChanged to show.
        data = new ArrayList<>();
        adapter = new JZFWMyEvaluationAdapter(this, data);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first, so the new first page is
                // not appended after the old items.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Closes the refresh animation after 2000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If a request is already running, the gesture is just closed without a new
                // request. The pending response will still append its page.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(JZFWMyEvaluationActivity.this, "数据已全部加载完毕!");
                }

            }
        });

        lvMessage.setDivider(new ColorDrawable(0xFFF2F2F2));
        // Gaps of 10 dp between items, drawn in the divider colour above.
        lvMessage.setDividerHeight(Utils.dp2px(this, 10));

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Round-trips the item through JSON to turn an evaluation bean into the bean type
                // the detail screen expects. The position indexes data directly because the
                // adapter was built on the same list.
                RsHouseHoldYY.Bean bean = DataPaser.json2Bean(DataPaser.bean2Json(data.get(position)), RsHouseHoldYY.Bean.class);
                Intent intent = new Intent(JZFWMyEvaluationActivity.this, HouseholdYYDetails.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });

    }

    @Override
    public void OnResponse(String result, int req) {
        // Only request code 1, the one initData sends, is handled.
        if (req == 1) {
            // Cleared before parsing, so even an unparsable or null result lets load-more send
            // again.
            loading = false;
            if (result != null) {
                RsJZFWEvaluation rsJZFWEvaluation = DataPaser.json2Bean(result, RsJZFWEvaluation.class);
                if (rsJZFWEvaluation != null) {
                    // Items are appended only when the code is "101". Any other code leaves data,
                    // page and moreData unchanged.
                    if ("101".equals(rsJZFWEvaluation.getCode())) {
                        if (rsJZFWEvaluation.getData() != null) {
                            data.addAll(rsJZFWEvaluation.getData());
                        }
                        // Example: 15 items moves page from 1 to 2 and keeps paging, while 7 items
                        // or a null list marks the end.
                        if (rsJZFWEvaluation.getData() == null || rsJZFWEvaluation.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                }
            }
            // The empty-state image follows the whole accumulated list, not just this response.
            if (data != null && data.size() > 0) {
                ivNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
