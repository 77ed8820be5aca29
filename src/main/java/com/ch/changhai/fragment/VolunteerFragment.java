/*
 * Shows volunteer teams in a list under a bold header row, 15 per page. initData sends a page
 * request and OnResponse appends the returned teams to data, which the adapter displays, advancing
 * page when a full page arrives. Pull-to-refresh clears the list, resets paging and moreData, and
 * reloads; pull-up asks for the next page only while moreData is true and no request is pending.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.adapter.VolunteerAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsVolunteer;
import com.ch.changhai.vo.RsZhengwuVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VolunteerFragment extends Fragment implements HttpListener {
    private View mView;
    Unbinder unbinder;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    VolunteerAdapter adapter;
    Context mContext;
    private C2BHttpRequest c2BHttpRequest;
    private RsZhengwuVO rsZhengwuList;
    private List<RsVolunteer.VolunteerBean> data;
    private int page = 1;
    private boolean loading = false;
    /**
     * Public and static, so the value is shared by all instances and can be read or changed from
     * outside the class.
     */
    public static boolean moreData = true;      //是否有更多数据
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_volunteer, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        page = 1;
        // Each new view starts over at page 1 with a fresh empty list; the list must exist before
        // initEvent hands it to the adapter.
        data = new ArrayList<>();
        initData();
        initEvent();

        return mView;

    }

    private void initData() {
        Log.e("1234", "正在请求Page=" + page);
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = "" + System.currentTimeMillis();
        // The key is built from the user id as a string and the same timestamp that is sent as
        // TIMESTAMP below.
        String FKEY = c2BHttpRequest.getKey("" + USERID, TIMESTAMP);
        StringBuilder url = new StringBuilder();
        url.append("http://203.0.113.10:8080/chcloud/appCommInformation/userteamlist.do?");
        url.append("USERID=" + USERID);
        url.append("&PAGE=" + page);
        url.append("&NUM=" + 15);
        url.append("&FKEY=" + FKEY);
        url.append("&TIMESTAMP=" + TIMESTAMP);
        // Cleared by OnResponse on every reply, whatever its content.
        loading = true;
        c2BHttpRequest.getHttpResponse(url.toString(), 1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        // The list is made unfocusable so it does not take focus inside the outer scroll view.
        lvMessage.setFocusable(false);
        // The header is added before setAdapter, which older ListView versions require; it takes
        // position 0, so list positions run one ahead of indexes in data.
        lvMessage.addHeaderView(initListHeadView());
        adapter = new VolunteerAdapter(getActivity(), data);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                // Refresh also sets moreData back to true, so paging can resume after the last
                // page was reached.
                moreData = true;
                initData();
                // finishRefresh(2000) closes the indicator after a fixed delay, not when the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });


        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With no more pages or a request pending, the gesture only closes the indicator
                // and shows no message.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                }
                refreshlayout.finishLoadMore();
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
        // The header reuses the volunteer_item layout, filling its four text fields with bold
        // column titles.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.volunteer_item, null);
        // 名称
        TextView ytName = (TextView) headView.findViewById(R.id.tv_name);
        ytName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ytName.setText("队伍名称");
        // 简介
        TextView ytDescription = (TextView) headView.findViewById(R.id.tv_description);
        ytDescription.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ytDescription.setText("简介");
        // 单位
        TextView ytDd = (TextView) headView.findViewById(R.id.tv_org);
        ytDd.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ytDd.setText("单位");
        // 责任单位
        TextView ytZrdw = (TextView) headView.findViewById(R.id.tv_resp_org);
        ytZrdw.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ytZrdw.setText("责任单位");
        return headView;
    }

    @Override
    public void OnResponse(String result, int method) {
        // The flag is cleared before any check, so even a null or failed reply lets load-more try
        // again.
        loading = false;
        if (result != null) {
            RsVolunteer rs = DataPaser.json2Bean(result, RsVolunteer.class);
            if (rs != null) {
                if (rs.getCode().equals("101")) {
                    // 如果有数据，把数据加入到ListView
                    if(rs.getData()!=null && rs.getData().size()>0) {
                        data.addAll(rs.getData());
                        // Example: 15 teams advance page from 1 to 2 and keep moreData true; 7
                        // teams stop further loading until a refresh.
                        if (rs.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                }
            }

        }
        // The list is redrawn after every reply, including one that added nothing.
        adapter.notifyDataSetChanged();

    }
}
