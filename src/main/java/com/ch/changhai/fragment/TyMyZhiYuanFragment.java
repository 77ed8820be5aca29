/*
 * Presents, in pages of 15, the records from the myVplanlistAll request for the user id saved in
 * preferences, with pull-to-refresh and load-more. onCreateView binds the views, resets page,
 * fires the first request and then sets up the adapter and listeners through initEvent. initData
 * sends whatever page currently holds, and OnResponse adds the returned items, updates page and
 * moreData, and shows or hides the empty image. The data list, page and moreData are read and
 * written by the listeners and the reply handler alike. Selecting a row opens TyZhiYuanDetails
 * with the item and an apply_state extra.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.TyZhiYuanDetails;
import com.ch.changhai.adapter.TyZhiYuanAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsTyZhiYuan;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * As its own HttpListener, the fragment receives every c2BHttpRequest reply in OnResponse along
 * with the code used in initData.
 */
public class TyMyZhiYuanFragment extends Fragment implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    Unbinder unbinder;

    private View mView;
    /**
     * Holds the rows the adapter displays. initEvent replaces it, and that replacement is what
     * OnResponse appends to and clicks index into.
     */
    private List<RsTyZhiYuan.Bean> data; // 消息数据
    TyZhiYuanAdapter adapter;
    /**
     * Page number sent as PAGE, starting at 1. It is incremented only on a full reply of 15.
     */
    private int page = 1;

    Context mContext;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Each instance keeps its own flag. It is cleared when a page
     * returns fewer than 15 items and set again on pull-to-refresh.
     */
    public boolean moreData = true; //是否还有更多数据

    /**
     * fragment 对外静态的方法
     */
    public static TyMyZhiYuanFragment newInstance() {
        // Arguments are an empty bundle, and nothing here reads them.
        Bundle args = new Bundle();
        TyMyZhiYuanFragment fragment = new TyMyZhiYuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout params are not applied against a
        // container.
        mView = inflater.inflate(R.layout.fragment_item_list2, null);
        // Populates the @BindView fields. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<>();
        page = 1; // a view made again (the pager drops it two tabs away) lists from the first page
        // This request leaves before initEvent builds the list and adapter that OnResponse
        // updates, so the reply must not be handled until onCreateView has finished.
        initData();
        initEvent();
        return mView;
    }

    /**
     * Fetches the page held in page at 15 per page, the threshold OnResponse uses to decide
     * whether more pages exist.
     */
    private void initData() {
        String useId = PrefrenceUtils.getStringUser("userId", mContext);
        // A single timestamp string is used for getKey and for TIMESTAMP, keeping the two
        // parameters consistent within one request.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(useId + "", timestamp);
        // The user id is sent as both USERID and USERFLAG. Code 1 is the only code OnResponse acts
        // on.
        c2BHttpRequest.getHttpResponse
                ("http://203.0.113.10:8080/chcloud/" + "appSoldier/myVplanlistAll.do?USERID=" + useId + "&USERFLAG=" + useId + "&PAGE="
                        + page + "&NUM=15&" + "FKEY=" + key + "&TIMESTAMP=" +
                        timestamp, 1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false); //不获取焦点
        // Overwrites the list created in onCreateView. The adapter holds this instance, so the
        // list must only be cleared or added to from here on.
        data = new ArrayList<>();
        adapter = new TyZhiYuanAdapter(mContext, data);
        lvMessage.setAdapter(adapter);
        // Uses 8 dp dividers between rows, converted to pixels.
        lvMessage.setDividerHeight(Util.dip2px(mContext, 8));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        //刷新监听事件
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page returns to 1 and the rows are cleared before the request, so the refreshed
                // first page replaces the old list instead of being appended to it.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header closes after a fixed 2000 ms delay, not when the reply lands.
                refreshLayout.finishRefresh(2000);
            }
        });
        //加载监听事件
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes straight after the request is sent. The rows show up once
                // OnResponse notifies the adapter.
                if (moreData) { //如果有更多
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    // When moreData has been cleared by a short page, loading only shows this
                    // toast until a refresh turns the flag back on.
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
        //设置点击监听
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps directly to an index in data.
                RsTyZhiYuan.Bean bean = data.get(position);
                Intent intent = new Intent(mContext, TyZhiYuanDetails.class);
                intent.putExtra("data", bean);
                // apply_state is always passed as true from this list.
                intent.putExtra("apply_state",true);
                // The details screen is started for a result with request code 103.
                startActivityForResult(intent, 103);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the bound fields are nulled here, OnResponse's getView() check stops a late reply
        // from using them.
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // The reply can arrive after the fragment has left its activity or lost its view; returning
        // here leaves the views untouched then.
        if (getActivity() == null || isDetached() || getView() == null) {
            return;
        } else if (requestCode == 1) {
            if (null != response) {
                RsTyZhiYuan rsTyZhiYuan = DataPaser.json2Bean(response, RsTyZhiYuan.class);
                if (rsTyZhiYuan != null) {
                    // Only code "101" appends rows. A null or unparsable response, or any other
                    // code, keeps the list as is, but the empty image is still updated below.
                    if (rsTyZhiYuan.getCode().equals("101")) {
                        if (rsTyZhiYuan.getData() != null) {
                            data.addAll(rsTyZhiYuan.getData());
                            // For example, a reply of 15 items takes page from 1 to 2, while a
                            // reply of 4 leaves page at 1 and blocks further loads. A final page
                            // of exactly 15 needs one more request to reach the end.
                            if (rsTyZhiYuan.getData().size() < 15) { //如果集合小于15
                                moreData = false;
                            } else {
                                ++page;
                                moreData = true;
                            }
                        }
                    }
                }
            }
            // Evaluated for every code-1 reply, failed ones included, so the empty image tracks
            // the list's current size.
            if (data != null && data.size() > 0) {
                ivNoData.setVisibility(View.GONE);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
