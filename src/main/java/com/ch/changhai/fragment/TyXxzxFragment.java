/*
 * Shows a paged list of server records for one TYPE, with pull-to-refresh and load-more.
 * onCreateView reads TYPE and the refresh switch from the arguments that newInstance stores.
 * initData then sends a page request with request code 1, and initEvent wires the adapter and the
 * refresh layout listeners. Replies come back through OnResponse, which appends items to the list
 * the adapter shares. A full page of 15 advances page, and a shorter one clears moreData. The
 * loading flag is set when a request goes out and cleared on any reply, and load-more only sends
 * while it is false.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.adapter.TyXxzxAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.RecycleViewDivider;
import com.ch.changhai.vo.RsTyXxzxVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to C2BHttpRequest as the HttpListener, so every reply for this screen lands in
 * OnResponse.
 */
public class TyXxzxFragment extends Fragment implements HttpListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    /**
     * Held per instance. A refresh or a short last page changes load-more behaviour for this
     * instance only.
     */
    public boolean moreData = true;

    private TyXxzxAdapter adapter;
    Context mContext;
    private View mView;
    private boolean enableRefresh=true;
    private String TYPE="";
    /**
     * The adapter is built on this same list instance, so clear or addAll followed by
     * notifyDataSetChanged is all it takes to update the rows.
     */
    private List<RsTyXxzxVO.Bean> data;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * One-based number of the next page to request; it only grows after a reply that holds a full
     * page.
     */
    private int page = 1;
    /**
     * True while a request is in flight; it keeps load-more from sending a second request for the
     * same page.
     */
    private boolean loading = false;



    /**
     * Stores the type and refresh switch in the fragment arguments under "TYPE" and
     * "EnableRefresh", the keys onCreateView reads back, so they survive the framework recreating
     * the fragment.
     */
    public static TyXxzxFragment newInstance(String type,boolean enableRefresh) {
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        args.putBoolean("EnableRefresh", enableRefresh);
        TyXxzxFragment fragment = new TyXxzxFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_ty_xxzx, null);
        unbinder = ButterKnife.bind(this, mView);
        mContext=getActivity();
        // The helper reports to this fragment; the first load runs with setShow(false), while
        // refresh and load-more switch it to true before sending.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        c2BHttpRequest.setShow(false);
        data=new ArrayList<>();
        // getArguments() must be non-null here, which holds when the fragment comes from
        // newInstance.
        TYPE=getArguments().getString("TYPE");
        enableRefresh=getArguments().getBoolean("EnableRefresh");
        initData();
        initEvent();
        return mView;
    }



    /**
     * The signature key is derived from the user id and the current millisecond timestamp, and
     * both are sent as FKEY and TIMESTAMP. NUM is fixed at 15, the same size OnResponse uses to
     * detect the last page; with page 2 the query carries PAGE=2&NUM=15.
     */
    private void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String signString = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(USERID, signString);
        // Set before sending so a load-more gesture that arrives during the request does not issue
        // a duplicate.
        loading = true;
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appSoldier/soldierInfolistAll.do" +
                "?USERID=" + USERID +
                "&TYPE=" + TYPE +
                "&PAGE=" + page +
                "&NUM=15" +
                "&FKEY=" + fKey +
                "&TIMESTAMP=" + signString, 1);
    }

    private void initEvent() {
        // Clicks index into the shared data list, so position must match the list the adapter is
        // drawing.
        adapter=new TyXxzxAdapter(mContext, data, new TyXxzxAdapter.OnItemListener() {

            @Override
            public void onItemClick(View view, int position) {
                RsTyXxzxVO.Bean bean = data.get(position);
                // Hands the clicked bean over through BigDataHolder under the key "web_data"
                // instead of as an intent extra.
                BigDataHolder.getInstance().setData("web_data",bean);
                Intent intent = new Intent(mContext,WebViewContentActivity.class);
                intent.putExtra("TYPE","");
                intent.putExtra("hasPointsByRead",false);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //添加自定义分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.whitesmoke)));

        // Only pull-to-refresh is switched off; load-more stays active either way.
        if(!enableRefresh){
            smartRefresh.setEnableRefresh(false);
        }

        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets to page 1 and empties the list, and it notifies the adapter at
                // once so stale rows vanish before the new page arrives. It also re-enables
                // moreData after an earlier short page.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                c2BHttpRequest.setShow(true);
                initData();
                // Ends the header animation after 2000 ms on a timer, not when the reply arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore is called right away in both branches, so the footer never waits
                // for the reply; when moreData is false only a toast is shown.
                if (moreData) {
                    c2BHttpRequest.setShow(true);
                    if (!loading) {
                        initData();
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
    }

    /**
     * Performs the same reset as the refresh listener, but closes the header after 1000 ms.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        moreData = true;
        c2BHttpRequest.setShow(true);
        initData();
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; recyclerView and smartRefresh must not be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void OnResponse(String responseString, int requestCode) {
        // Cleared before the early return, so a reply that arrives after detach still frees
        // load-more.
        loading = false;
        if (getActivity() == null || isDetached()) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (responseString != null) {
                    // A null body, a failed parse, a code other than "101" or null data leaves
                    // both page and moreData unchanged.
                    RsTyXxzxVO rsTyXxzxVO = DataPaser.json2Bean(responseString, RsTyXxzxVO.class);
                    if (rsTyXxzxVO != null) {
                        String resultCode = rsTyXxzxVO.getCode();
                        if (resultCode.equals("101")) {
                            if(rsTyXxzxVO.getData()!=null){
                                if (rsTyXxzxVO.getData().size()>0) {
                                    data.addAll(rsTyXxzxVO.getData());
                                }
                                // Example: page 1 returns 15 items, so they are appended, page
                                // becomes 2 and moreData stays true; page 2 then returns 7 items,
                                // so they are appended, moreData turns false and page stays 2.
                                if(rsTyXxzxVO.getData().size()<15){//小于15条 即为最后一页
                                    moreData=false;
                                }else {
                                    page++;
                                    moreData=true;
                                }
                            }
                        }
                    }
                }
                // Runs for every code-1 reply, including ones that added nothing.
                adapter.notifyDataSetChanged();
                break;

        }
    }


}
