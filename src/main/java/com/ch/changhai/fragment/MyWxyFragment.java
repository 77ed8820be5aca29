/*
 * Pages through the current user's items of one TYPE, 15 per request, into a list with
 * pull-to-refresh and load-more. onCreateView binds the views and reads the type. initEvent then
 * sets up the adapter and listeners over the shared data list, and initData sends the first
 * request. The answer arrives in OnResponse, which appends to data and redraws. The fields page,
 * loading and moreData are shared by refresh, load-more, the return from the detail screen and the
 * response. Every reload path resets them the same way before asking for page one again.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.WxyDetailActivity;
import com.ch.changhai.adapter.WXYAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsWxyList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own wishes in "my wishes": TYPE "1" those the user started, "2" those the user signed
 * up for; 15 a page, like WXYFragment. Its views are bound by MyWxyFragment_ViewBinding.
 */
public class MyWxyFragment extends Fragment implements HttpListener {

    MyListView lvMessage;
    SmartRefreshLayout smartRefresh;
    NestedScrollView scrollViewShowMessages;
    ImageView ivNoData;
    private Unbinder unbinder;
    private Context mContext;
    private C2BHttpRequest c2BHttpRequest;
    private String type;
    /**
     * The next page to request, from 1; OnResponse advances it only after a full page.
     */
    private int page = 1;
    /**
     * True while a request is out; load-more won't send another until OnResponse clears it.
     */
    private boolean loading = false;
    /**
     * Turns false once a page comes back short, which makes load-more show a toast until a reload
     * resets it.
     */
    private boolean moreData = true;
    private List<RsWxyList.WxyBean> data = new ArrayList<>();
    private WXYAdapter adapter;

    public static MyWxyFragment newInstance(String type) {
        MyWxyFragment fragment = new MyWxyFragment();
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wxy, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Falls back to "1" when there are no arguments or no TYPE entry.
        type = getArguments() == null ? "1" : getArguments().getString("TYPE", "1");
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initEvent();
        initData();
        return view;
    }

    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        // The same timestamp string feeds getKey and the TIMESTAMP parameter, so the key matches
        // the time sent with it.
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        loading = true;
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/myWelfareList.do?USERID=" + userId
                + "&TYPE=" + type + "&PAGE=" + page + "&NUM=15&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);
    }

    private void initEvent() {
        lvMessage.setFocusable(false);
        adapter = new WXYAdapter(getActivity(), data, "1".equals(type));
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the list before page one comes back, so the rows are replaced, not
                // appended to.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header closes after 2000 ms whether or not the answer has come.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes at once; new rows appear when OnResponse runs.
                refreshLayout.finishLoadMore();
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                } else {
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WxyDetailActivity.class);
                intent.putExtra("data", data.get(position));
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result, whatever the request code, reloads from page one as a pull-to-refresh
        // does.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            moreData = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // Cleared first, so a null or failed response still lets the next load-more go out.
        loading = false;
        if (response == null) {
            return;
        }
        RsWxyList rsWxyList = DataPaser.json2Bean(response, RsWxyList.class);
        // Rows are appended only for a parsed result with code "101" and a data list. For example,
        // page 1 returns 15 rows, so page becomes 2. Page 2 then returns 7, so moreData turns
        // false and page stays 2. If the last page is exactly full, one more request returning 0
        // rows is needed before moreData drops.
        if (rsWxyList != null && "101".equals(rsWxyList.getCode()) && rsWxyList.getData() != null) {
            data.addAll(rsWxyList.getData());
            if (rsWxyList.getData().size() < 15) {
                moreData = false;
            } else {
                page++;
            }
        }
        if (ivNoData != null) {
            ivNoData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
