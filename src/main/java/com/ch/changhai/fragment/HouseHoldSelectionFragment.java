/*
 * Shows a paged list of service companies for one category, near the location held in App.Lat and
 * App.Lng. newInstance stores the category id in the arguments, and onCreate reads it back.
 * onCreateView binds the views, builds the request helper and list, then sends the first page
 * request. Requests go out through initData, which replaces the list, or loadMore, which appends
 * to it. Both answers reach OnResponse and parseAndLoadData, which share page, moreData and
 * loading with the location and distance callbacks.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.activity.JZFWCompanyDetailActivity;
import com.ch.changhai.adapter.JZFWCompanyAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.callback.UpdateListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsJZFWCompany;
import com.ch.util.Util;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 居住服务分类
 */
public class HouseHoldSelectionFragment extends Fragment implements HttpListener,UpdateListener,JZFWCompanyAdapter.OnItemListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder binder;
    private Context mContext;
    /**
     * Argument key under which newInstance stores the category id; onCreate reads it back with the
     * same key.
     */
    private static final String CATEGORYID = "CATEGORYID";
    private int categoryId;
    C2BHttpRequest c2BHttpRequest;
    /**
     * Backing list shared with the adapter. After initEvent it is only cleared or appended in
     * place, so the adapter keeps seeing the same list.
     */
    private List<RsJZFWCompany.Bean> data;
    /**
     * Next page number to request; it advances only when a full page of 15 comes back.
     */
    private int page=1;
    /**
     * True from sending a request until OnResponse runs. Load-more checks it so that the same page
     * is not requested twice while page has not yet advanced.
     */
    private boolean loading = false;
    public boolean moreData=true;
    private JZFWCompanyAdapter adapter;

    public HouseHoldSelectionFragment() {

    }
    public static HouseHoldSelectionFragment newInstance(int categoryId) {
        HouseHoldSelectionFragment fragment = new HouseHoldSelectionFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORYID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(CATEGORYID);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        mContext = view.getContext();
        binder= ButterKnife.bind(this,view);
        c2BHttpRequest=new C2BHttpRequest((Activity) mContext,this);
        data=new ArrayList<>();
        page=1;
        initData();
        initEvent();
        return view;
    }
    public void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        // FKEY is computed from the user id and the very timestamp sent with it. NUM=15 is the
        // page size that parseAndLoadData tests against.
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/companylistAll.do?USERID=" + userId+"&PAGE="+page+"&NUM=15"+"&CATEGORYID="+ categoryId+"&LAT="+ App.Lat+"&LNG="+App.Lng+"&FKEY="+fkey+"&TIMESTAMP="+timestamp;
        loading = true;
        // Type 1 makes OnResponse clear the list before adding, so this call replaces what is
        // shown; loadMore sends type 2 to append.
        c2BHttpRequest.getHttpResponse(url,1);
    }
    public void loadMore() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/companylistAll.do?USERID=" + userId+"&PAGE="+page+"&NUM=15"+"&CATEGORYID="+ categoryId+"&LAT="+App.Lat+"&LNG="+App.Lng+"&FKEY="+fkey+"&TIMESTAMP="+timestamp;
        loading = true;
        c2BHttpRequest.getHttpResponse(url,2);
    }

    private void initEvent() {

        // Pull-to-refresh is turned off, and the listener below closes the header whenever it is
        // dragged, so only load-more at the bottom stays active.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if(isDragging){
                    smartRefresh.closeHeaderOrFooter();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFocusable(false);
        adapter = new JZFWCompanyAdapter(mContext,data,this);
        recyclerView.setAdapter(adapter);
        BezierCircleHeader header=new BezierCircleHeader(mContext);
        smartRefresh.setRefreshHeader(header);
        header.getLayoutParams().height=Util.dp2px(mContext,50.0F);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                data.clear();
                moreData=true;
                initData();
                refreshlayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When more data exists, a request goes out only if none is pending, and the
                // footer closes at once rather than when the answer arrives. Once a short page has
                // cleared moreData, the user only gets a toast.
                if (moreData){
                    if (!loading) {
                        loadMore();
                    }
                    refreshlayout.finishLoadMore();
                }else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext,"数据已全部加载完毕!");
                }

            }
        });
    }

    public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        data.clear();
        adapter.notifyDataSetChanged();
        moreData=true;
        initData();
        refreshlayout.finishRefresh(1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The chosen company is passed through BigDataHolder under the key "data" instead of as an
        // intent extra.
        BigDataHolder.getInstance().setData("data", data.get(position));
        startActivity(new Intent(mContext, JZFWCompanyDetailActivity.class));
    }

    @Override
    public void OnResponse(String str, int urlType) {
        // loading is cleared before the detach check, so a late answer cannot leave load-more
        // blocked.
        loading = false;
        if (isDetached()){
            return;
        }
        switch (urlType) {
            case 1:
                data.clear();
                parseAndLoadData(str);
                break;
            case 2:
                parseAndLoadData(str);
                break;
        }
    }

    private void parseAndLoadData(String str) {
        if (str != null) {
            RsJZFWCompany rs = DataPaser.json2Bean(str, RsJZFWCompany.class);
            // Only code "101" counts as success. Any other code, a parse failure or null input
            // adds nothing, though the adapter is still refreshed below.
            if (rs != null && rs.getCode().equals("101")) {
                if (rs.getData() != null) {
                    if (rs.getData().size()>0){
                        data.addAll(rs.getData());
                    }

                    // A page shorter than 15 marks the end. Example: page 1 returns 15 items, so
                    // page becomes 2 and moreData stays true. Page 2 then returns 7 items, so
                    // moreData turns false and page stays at 2.
                    if (rs.getData().size()<15){
                        moreData=false;
                    }else {
                        page++;
                        moreData=true;
                    }

                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDistanceChange() {
        // The list restarts at page one. It is emptied here at once, and the type 1 response
        // clears it again before filling it.
        page=1;
        moreData=true;
        data.clear();
        initData();

    }
    @Override
    public void onLocationChange() {
        // Same reset as onDistanceChange; the new request picks up the current App.Lat and App.Lng
        // when its URL is built.
        page=1;
        moreData=true;
        data.clear();
        initData();
    }
}
