/*
 * Shows a list of notices for the user's stored community, cell and block, fetched over HTTP and
 * refreshed by pulling down. onCreateView binds the views and creates the request helper with this
 * fragment as listener. It then sends the first request and wires refresh and item clicks.
 * OnResponse parses the reply and, on success with at least one item, keeps it in rsMsg and shows
 * it. Tapping a row opens Message_detail with that row's item.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.activity.Message_detail;
import com.ch.changhai.adapter.NoticeListAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsMsg;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

public class NoticeFragment extends Fragment implements HttpListener {


    @BindView(R.id.lv_notice)
    ListView lvNotice;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    /**
     * Last successful reply; the list adapter is built from its data, so row positions index into
     * it.
     */
    RsMsg rsMsg;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.tab_layout_item, null);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", mContext);
        String cellId = PrefrenceUtils.getStringUser("CELLID", mContext);
        String blockId = PrefrenceUtils.getStringUser("BLOCKID", mContext);
        // One time string feeds both the key and TIMESTAMP, so the two match within the request.
        String time = System.currentTimeMillis() + "";
        //请求地址
        String URL = "http://203.0.113.13:8080/chcloud/appcity/getNotice.do?" +
                "COMMUNITYID=" + communityId +
                "&CELLID=" + cellId +
                "&BLOCKID=" + blockId +
                "&FKEY=" + c2BHttpRequest.getKey(communityId, time) +
                "&TIMESTAMP=" + time;
        // Request code 1 is passed, but OnResponse does not check it.
        c2BHttpRequest.getHttpResponse(URL, 1);
    }

    private void initEvent() {
        // 自定义Header
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        // 下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Closes the header after 2000 ms whether or not the reply has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        lvNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, Message_detail.class);
                // Rows exist only once rsMsg is set together with the adapter, so position indexes
                // the same data the list shows.
                intent.putExtra("msg", (Serializable) rsMsg.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // lvNotice is null once unbind has run, so a reply arriving after the view is destroyed is
        // ignored.
        if (result != null && lvNotice != null) {
            RsMsg msg = DataPaser.json2Bean(result, RsMsg.class);
            if (msg != null) {
                if ("101".equals(msg.getCode())) {
                    // An empty or failed reply leaves the previous list and rsMsg in place.
                    if (msg.getData().size() > 0) {
                        rsMsg = msg;
                        lvNotice.setAdapter(new NoticeListAdapter(mContext, rsMsg.getData()));
                    }
                }
            }
        }
    }
}
