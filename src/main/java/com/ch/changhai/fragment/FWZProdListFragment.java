/*
 * Shows one service station's products in a RecyclerView, 15 per page, either for one category or,
 * with id -1, for all categories. initData builds the request from the stored user and station
 * ids, the location in App.Lat/App.Lng and the host FuWuZhanActivity's mDistance. OnResponse
 * appends each page to the shared data list that FWZProdListAdapter draws. Pull-to-refresh,
 * distance changes and location changes all reset paging to page 1, clear the list and request
 * again. The host must be a FuWuZhanActivity, since it is cast to one when the fragment is
 * created, when the request object is built and on every request.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.app.App;
import com.ch.changhai.R;
import com.ch.changhai.activity.FuWuZhanActivity;
import com.ch.changhai.activity.HJSCDetailActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.callback.UpdateListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.FWZProdListItem;
import com.ch.changhai.vo.RsFWZProdList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of a service station's products, optionally filtered by category.
 */
public class FWZProdListFragment extends Fragment implements HttpListener, FWZProdListAdapter.OnItemListener, UpdateListener {

    /**
     * Category filter read from the arguments; it stays 0 when no arguments were set, and -1 means
     * all categories.
     */
    private int PRODCATEGORYID;
    private Context mContext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private Unbinder binder;
    private FWZProdListAdapter adapter;
    private int page = 1;
    private List<FWZProdListItem> data;
    public boolean moreData=true;
    private boolean loading;

    /**
     * Keeps the id in the arguments Bundle so that onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static FWZProdListFragment newInstance(int categoryId) {
        FWZProdListFragment fragment = new FWZProdListFragment();
        Bundle args = new Bundle();
        args.putInt("PRODCATEGORYID", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers this fragment with the host activity as an UpdateListener so that distance and
     * location changes reach onDistanceChange and onLocationChange.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            PRODCATEGORYID = getArguments().getInt("PRODCATEGORYID");
        }
        ((FuWuZhanActivity) getActivity()).addUpdateListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        mContext = view.getContext();
        binder = ButterKnife.bind(this, view);
        c2BHttpRequest = new C2BHttpRequest((FuWuZhanActivity) mContext, this);
        // The list is created here and never replaced; the adapter built in initEvent keeps a
        // reference to it, so later changes go through clear and addAll.
        data = new ArrayList<>();
        initData();
        initEvent();
        return view;
    }

    C2BHttpRequest c2BHttpRequest;

    public void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        // If no station id is stored, station "1" is requested.
        String STATIONID = PrefrenceUtils.getStringUser("STATIONID", mContext);
        if (TextUtils.isEmpty(STATIONID))
            STATIONID = "1";

        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        // Set before sending and cleared in OnResponse. The two request URLs differ only in the
        // PRODCATEGORYID parameter; both send the location and the host's mDistance as RAIDUS.
        loading = true;
        // -1 means all categories
        if (PRODCATEGORYID == -1)
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/getStationProdList.do?USERID=" + USERID + "&PAGE=" + page + "&NUM=15&STATIONID=" + STATIONID +
                    "&LAT=" + App.Lat + "&LNG=" + App.Lng + "&RAIDUS=" + ((FuWuZhanActivity) mContext).mDistance +
                    "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
        else
            c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appOto/getStationProdList.do?USERID=" + USERID + "&PAGE=" + page + "&NUM=15&STATIONID=" + STATIONID +
                    "&PRODCATEGORYID=" + PRODCATEGORYID + "&LAT=" + App.Lat + "&LNG=" + App.Lng + "&RAIDUS=" + ((FuWuZhanActivity) mContext).mDistance +
                    "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    private void initEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setFocusable(false);
        adapter = new FWZProdListAdapter(data, this);
        recyclerView.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Unlike a load-more, refresh also sets moreData back to true, so paging can
                // continue after an earlier short page.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // Closes the refresh header after a 2000 ms delay, whether or not the response has
                // arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A running request is checked first, so repeated gestures do not send a second
                // request for the same page.
                if (loading) {
                    refreshlayout.finishLoadMore();
                } else if (moreData) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(mContext, HJSCDetailActivity.class);
        // Both ids are turned into strings with + "" before being put into the Intent.
        intent.putExtra("ShopId", data.get(position).getSHOPID() + "");
        intent.putExtra("GoodId", data.get(position).getRID() + "");
        mContext.startActivity(intent);
    }

    @Override
    public void OnResponse(String result, int state) {
        // Cleared for every reply, including ones that are null, cannot be parsed or carry another
        // code; in those cases the list and page stay as they were.
        loading = false;
        if (result != null) {
            RsFWZProdList rsFWZProdList = DataPaser.json2Bean(result, RsFWZProdList.class);
            if (rsFWZProdList != null) {
                // Only code 101 with a non-null data list changes the list or the paging state.
                if (rsFWZProdList.getCode().equals("101")) {
                    if (rsFWZProdList.getData() != null) {
                        if (rsFWZProdList.getData().size() > 0)
                            data.addAll(rsFWZProdList.getData());

                        // A full page of 15 moves page from, say, 2 to 3 and keeps moreData true;
                        // 0 to 14 items mean the last page has been reached.
                        if (rsFWZProdList.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            Log.w("123", "有余数");
                            moreData = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onDistanceChange() {
        // Same reset as pull-to-refresh, so the list reloads from page 1 with the new RAIDUS
        // value.
        page=1;
        moreData=true;
        data.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLocationChange() {
        // Reloads from page 1 so the request carries the current App.Lat and App.Lng.
        page=1;
        moreData=true;
        data.clear();
        adapter.notifyDataSetChanged();
        initData();
    }
}
