/*
 * Lists volunteer organisations in a pull-to-refresh list inside a scroll view, and shows an
 * empty-state image when there are none. initEvent creates the list and an adapter that share the
 * same backing list. initData sends a signed request, and OnResponse appends a successful result
 * to that list and then notifies the adapter. A refresh clears the list before asking again, and
 * tapping a row opens its detail screen with that record.
 */
package com.ch.changhai.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.ZhiYZFWActivity;
import com.ch.changhai.activity.ZhiYZFWOrgDetailActivity;
import com.ch.changhai.adapter.ZhiYZFWOrgAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYZFWOrganiztion;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWOrgFragment extends Fragment implements HttpListener {
    Context mContext;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    ZhiYZFWOrgAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private View mView;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Owned by the fragment and shared by reference with the adapter, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<RsZhiYZFWOrganiztion.Bean> data;
    public static boolean moreData = true;
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_zhi_yzfw_org, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        // initEvent creates the data list that OnResponse appends to, so the list must exist
        // before any response is delivered.
        initEvent();
        return mView;
    }

    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(USERID + "", timestamp);
        // Sends no paging values, so each request asks for the whole organisation list at once.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appVolunteers/departlistAll.do?" +
                "USERID=" + USERID + "&" +
                "FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        // Keeps the list from taking focus, which would otherwise make the enclosing scroll view
        // jump down to it.
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new ZhiYZFWOrgAdapter(mContext, data);
        adapter.setStateViewHidden(false);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clearing the list first matters because OnResponse only appends; without it each
                // refresh would list every organisation twice.
                data.clear();
                adapter.notifyDataSetChanged();
                // The page is reset to 1 and moreData is set back to true, alongside clearing the
                // list.
                moreData = true;
                initData();
                // The refresh animation stops after 2000 ms, however long the request takes.
                refreshlayout.finishRefresh(2000);
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions index straight into data because the adapter shows that same list
                // instance.
                RsZhiYZFWOrganiztion.Bean bean = data.get(position);
                Intent intent = new Intent(mContext, ZhiYZFWOrgDetailActivity.class);
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.regis_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                ((ZhiYZFWActivity) mContext).finish();
                break;

        }
    }

    @Override
    public void OnResponse(String result, int way) {
        // ivNoData is null after unbind, so responses that arrive after the view is gone are
        // ignored.
        if (this.isDetached() || ivNoData == null) return;
        if (way == 1) {
            if (result != null) {
                RsZhiYZFWOrganiztion rsOrganization = DataPaser.json2Bean(result, RsZhiYZFWOrganiztion.class);
                if (rsOrganization != null) {
                    // Calling equals on the literal means a null code counts as failure instead of
                    // throwing.
                    if ("101".equals(rsOrganization.getCode()) && rsOrganization.getData() != null) {
                        this.data.addAll(rsOrganization.getData());
                    }
                }
                // The empty-state image depends on the list, not the result: a failed response
                // after a refresh leaves the list empty and shows the image.
                if (this.data != null && this.data.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                } else ivNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
