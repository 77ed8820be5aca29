/*
 * Shows a paged list of hidden-danger records fetched from a server, filtered by the EXAMFLAG and
 * STATEFLAG values passed to newInstance. onCreateView binds the views, creates the request helper
 * and the shared data list, sends the first request, then wires the adapter and listeners. Every
 * load path (pull-to-refresh, load-more, refresh() and visibility changes) goes through initData.
 * OnResponse appends each page to data, advances page and shows or hides the empty-state image.
 * The fields page, moreData and loading coordinate these paths, and tapping a row opens a detail
 * screen chosen by the two flags.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.HiddenDangerExamActivity;
import com.ch.changhai.activity.HiddenDangerZhiPaiActivity;
import com.ch.changhai.adapter.HiddenDangerManagerAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsHiddenDangerList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HiddenDangerManagerFrament extends Fragment implements HttpListener {

    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsHiddenDangerList.DataBean> data;
    private HiddenDangerManagerAdapter adapter;
    /**
     * One-based page number sent as PAGE; it advances only after a response returns a full page of
     * 15.
     */
    private int page = 1;
    /**
     * Set just before each request and cleared on any response; load-more sends nothing while it
     * is set.
     */
    private boolean loading = false;
    /**
     * Cleared when a page comes back with fewer than 15 items, which turns load-more into a "all
     * loaded" toast.
     */
    public boolean moreData = true;
    Context mContext;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private String type;
    private String EXAMFLAG = "";
    private String STATEFLAG = "";
    /**
     * True only between onCreateView and onDestroyView, so setUserVisibleHint never reaches data
     * or adapter before they exist or after the views are unbound.
     */
    private boolean isUpdateOnVisiable = false;


    public static HiddenDangerManagerFrament newInstance(String EXAMFLAG, String STATEFLAG) {
        HiddenDangerManagerFrament fragment = new HiddenDangerManagerFrament();
        Bundle args = new Bundle();
        args.putString("EXAMFLAG", EXAMFLAG);
        args.putString("STATEFLAG", STATEFLAG);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            EXAMFLAG = getArguments().getString("EXAMFLAG");
            STATEFLAG = getArguments().getString("STATEFLAG");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("1234", "onHiddenChanged hidden = " + hidden);
    }

    /**
     * ViewPager切换fragment是记得加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("1234", "setUserVisibleHint isVisibleToUser = " + isVisibleToUser);
        // The reload runs on every call once the view exists, whether the fragment becomes visible
        // or hidden.
        if (isUpdateOnVisiable && getActivity()!=null) {
            page = 1;
            moreData = true;
            data.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_item_list2, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<>();
        page = 1;
        initData();
        initEvent();
        isUpdateOnVisiable = true;
        return mView;
    }


    /**
     * 获取json数据
     */
    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        // The same timestamp passed to getKey is also sent as TIMESTAMP alongside the derived
        // FKEY.
        String fkey = c2BHttpRequest.getKey(userId + "", timestamp);
        loading = true;
        // NUM=15 matches the page-size check in OnResponse, and request code 1 routes the reply to
        // case 1 there.
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/hiddendangerList?USERID=" + userId + "&STREETID=" + Home3Fragment.STREET_FLAG + "&EXAMFLAG=" + EXAMFLAG + "&STATEFLAG=" + STATEFLAG + "&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);

    }


    private void initEvent() {
        adapter = new HiddenDangerManagerAdapter(getActivity(), data);
        lvMessage.setAdapter(adapter);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();
                // Closes the refresh header after a fixed 2000 ms delay, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {


                    if (!loading) {
                        initData();
                    }


                    // The load-more footer closes at once; new rows appear later when OnResponse
                    // notifies the adapter.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, so data must hold rows in the order the adapter
                // shows them.
                RsHiddenDangerList.DataBean dataBean = data.get(position);

                Intent intent = new Intent();
                intent.putExtra("EXAMFLAG", EXAMFLAG);
                intent.putExtra("STATEFLAG", STATEFLAG);
                // EXAMFLAG "Y" with STATEFLAG "W" or "Y" opens HiddenDangerZhiPaiActivity; every
                // other combination, such as "N" with "W", opens HiddenDangerExamActivity.
                if ("Y".equals(EXAMFLAG) && "W".equals(STATEFLAG)) {
                    intent.setClass(mContext, HiddenDangerZhiPaiActivity.class);
                } else if ("Y".equals(EXAMFLAG) && "Y".equals(STATEFLAG)) {
                    intent.setClass(mContext, HiddenDangerZhiPaiActivity.class);
                } else {
                    intent.setClass(mContext, HiddenDangerExamActivity.class);
                }
                // The row's bean travels to the detail screen as the "data" extra.
                intent.putExtra("data", dataBean);
                startActivity(intent);
            }
        });
    }


    /**
     * Unlike pull-to-refresh, this also resets moreData, so paging works again after a previous
     * short page.
     */
    public void refresh() {
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        moreData = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops later setUserVisibleHint calls from reloading into unbound views.
        isUpdateOnVisiable=false;
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // Cleared before the detach check, so a dropped response still lets later load-more
        // requests run.
        loading = false;
        if (mContext != null && !isDetached()) {
        } else {
            return;
        }
        switch (requestCode) {
            case 1:
                if (response != null) {
                    RsHiddenDangerList hiddenDangerList = DataPaser.json2Bean(response, RsHiddenDangerList.class);
                    if (hiddenDangerList != null) {
                        // Only code "101" adds rows; any other code or unparsable reply leaves
                        // data unchanged but still updates the empty image.
                        if ("101".equals(hiddenDangerList.getCode())) {
                            if (hiddenDangerList.getData() != null) {
                                data.addAll(hiddenDangerList.getData());
                                // Example: 15 items on page 1 set page to 2 and keep moreData
                                // true; 7 items leave page at 1 and set moreData to false.
                                if (hiddenDangerList.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page++;
                                    moreData = true;
                                }
                            }
                        }
                    }
                }
                // ivNoData becomes null after unbind, so a response arriving after onDestroyView
                // skips the image update.
                if (ivNoData != null) {
                    if (data != null && data.size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                    } else {
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
