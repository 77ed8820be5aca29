/*
 * Shows a point chart list from the server below a fixed header view, 15 rows per request, with
 * pull-to-refresh and load-more. onCreateView resets the page, creates the list, sends the page-1
 * request and then builds the adapter over that same list. OnResponse appends each non-empty page,
 * raises the page after a full one and clears the static moreData flag after a short one. Refresh
 * empties the list and starts again from page 1.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.adapter.WxyPointChartsAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsVolunteerPointCharts;
import com.ch.changhai.vo.RsZhengwuVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WxyPointChartsFragment extends Fragment implements HttpListener {
    private View mView;

    Unbinder unbinder;

    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;

    Context mContext;

    private C2BHttpRequest c2BHttpRequest;
    private RsZhengwuVO rsZhengwuList;

    private int page = 1;
    /**
     * Static, so the flag is shared by every instance of this fragment.
     */
    static public boolean moreData = true;

    private List<RsVolunteerPointCharts.VolunteerPointCharts> data;
    WxyPointChartsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_item_list2, container, false);
        unbinder = ButterKnife.bind(this, mView);

        mContext = getActivity();

        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        // The list is created before initEvent so the adapter and OnResponse share this one
        // instance. A new view starts empty, so it loads again from the first page.
        page = 1;
        data = new ArrayList<>();

        initData();
        initEvent();
        return mView;
    }

    private void initData() {
        Log.e("1234", "正在请求Page=" + page);
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
        // Request code 1; OnResponse does not check it.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/welfareUserList.do?USERID=" + USERID
                + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);

        // The header goes in before setAdapter, an order older platform versions require for
        // ListView headers.
        lvMessage.addHeaderView(initListHeadView());
        adapter = new WxyPointChartsAdapter(getActivity(), data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The indicator closes after 2000 ms, independent of when the response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike refresh, load-more sends a request for the current page; page itself only
                // rises in OnResponse.
                if (moreData) {
                    initData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showMessage(mContext, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private View initListHeadView() {
        // Inflated with no parent, so the root layout parameters of the header file are not
        // applied.
        return LayoutInflater.from(mContext).inflate(R.layout.wxy_point_charts_head, null);
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response != null) {
            RsVolunteerPointCharts charts = DataPaser.json2Bean(response, RsVolunteerPointCharts.class);
            // Only code "101" with a non-empty list is appended; otherwise page and moreData stay
            // as they were.
            if (charts != null && charts.getCode().equals("101") && charts.getData() != null && charts.getData().size() > 0) {
                data.addAll(charts.getData());
                // Example: 15 rows move page from 2 to 3; 9 rows leave page at 2 and end further
                // loading.
                if (charts.getData().size() < 15) {
                    moreData = false;
                } else {
                    page++;
                    moreData = true;
                }
            }
        }
        // Called for every response, null or not, so the list is always redrawn.
        adapter.notifyDataSetChanged();
    }
}
