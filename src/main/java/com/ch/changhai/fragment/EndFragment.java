/*
 * Shows a paged list of entries from one server endpoint in a ListView through EndAdapter, with
 * pull-to-refresh and load-more gestures. initData sends a request carrying the user id, mobile,
 * current page, a page size of 15 and a key built from the user id and a timestamp. The reply
 * arrives in OnResponse, which keeps only entries whose STATE is "F", appends them and decides
 * whether another page exists. The page counter and the loading and moreData flags are the state
 * shared by the request, the response handler and the gesture listeners. Tapping a row opens
 * EndDetails with that row's entry.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.EndDetails;
import com.ch.changhai.adapter.EndAdapter;
import com.ch.changhai.base.RsEndVO;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  已办结
 */

public class EndFragment extends Fragment implements HttpListener {

    Context mContext;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    Unbinder unbinder;
    private View mView;
    private EndAdapter adapter;
    private int page = 1;
    private boolean loading = false;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsEndVO.EndList> dataList;
    /**
     * Static, so one value is shared by every instance of this fragment and carries over to a
     * newly created one.
     */
    private static boolean moreData = true;
    /**
     * First visible row, captured when load-more starts and restored by OnResponse after new rows
     * are added, so the list keeps its scroll position.
     */
    private int currentPosition =0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_end, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        c2BHttpRequest.setShow(false);
        dataList = new ArrayList<>();
        // The adapter starts on this same list; OnResponse later replaces the field with a new
        // list and passes it to adapter.setData.
        adapter = new EndAdapter(getActivity(), dataList);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void initData() {
        Log.w("1234", "刷新已办结");
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The same TIMESTAMP value goes into both the key and the URL.
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        // Set before the request and cleared in OnResponse; onLoadMore sends no new request while
        // it is true, so one page is never requested twice at once.
        loading = true;
        // NUM=15 must match the 15 that OnResponse compares against to decide whether another page
        // exists.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/hiddendangerList?USERID=" + USERID + "&MOBILE=" + MOBILE + "&SCOPE=O&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
    }


    private void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 and emptying the list before the request makes the reply
                // replace the rows instead of being appended to them.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                // Closes the refresh header after a 2000 ms delay, whether or not the response has
                // arrived yet.
                refreshlayout.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPosition= lvMessage.getFirstVisiblePosition();
                // While a request is already running, the gesture only closes the footer; in every
                // branch the footer is closed straight away rather than when data arrives.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes dataList, which is the list last handed to the adapter, so
                // rows and entries line up.
                RsEndVO.EndList endList = dataList.get(i);
                Intent intent = new Intent(mContext, EndDetails.class);
                intent.putExtra("endList", endList);
                // Request code 1; onActivityResult only logs, so returning from the details screen
                // does not reload the list.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w("1234", "进入Fragment刷新");
    }

    /**
     * Only resets the counter and the list; it neither notifies the adapter nor sends a request.
     */
    public void resetData(){
        page = 1;
        dataList.clear();
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        loading = false;
        RsEndVO endVO = DataPaser.json2Bean(result, RsEndVO.class);
        if (endVO != null) {
            if (endVO.getCode().equals("101")) {
                if (endVO.getData() != null && endVO.getData().size() > 0) {
                    // Appends to a fresh copy of the current list, which setData then hands to the
                    // adapter.
                    dataList = new ArrayList<>(dataList);
                    for (int i=0;i<endVO.getData().size();i++){
                        // Entries with any STATE other than "F" are dropped, so a full page of 15
                        // can add fewer than 15 rows.
                        if (endVO.getData().get(i).getSTATE().equals("F")){
                            dataList.add(endVO.getData().get(i));
                        }
                    }
                    // Decided by the raw page size, not the filtered count: 15 entries with 10 in
                    // state "F" still move page from 1 to 2 with moreData true, while 9 entries
                    // set moreData false and page stays.
                    if (endVO.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123", "有余数");
                        moreData = true;
                    }
                    adapter.setData(dataList);
                    lvMessage.setSelection(currentPosition);
                }
            } else if (endVO.getCode().equals("204")) {
                // Code 204 on page 1 empties the list; on later pages the rows already shown stay.
                // Either way no further pages are requested.
                if (page == 1) {
                    dataList = new ArrayList<>();
                }
                adapter.setData(dataList);
                moreData = false;
            }
        }
    }
}
