/*
 * Shows a server list of items 15 at a time, with pull-to-refresh, load-more and a tap that opens
 * a detail screen. onCreateView binds the views, makes the request object, sends the page request,
 * then builds the list and adapter and sets the listeners. Each response appends to the list the
 * adapter draws from and decides whether another page exists. Pull-to-refresh and an OK result
 * from a launched activity both reset to page 1, empty the list and request again.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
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
import android.widget.ListView;

import butterknife.BindView;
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
import com.ch.changhai.vo.RsWxyList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;


public class WXYFragment extends Fragment implements HttpListener {

    private View mView;
    Unbinder unbinder;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    Context mContext;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Number of the next page to ask for; only OnResponse raises it, and only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * True from sending a request until any response arrives; load-more uses it to avoid asking
     * for a page twice.
     */
    private boolean loading = false;
    /**
     * Static, so every instance of this fragment reads and writes the same flag.
     */
    static public boolean moreData = true;

    private List<RsWxyList.WxyBean> data;
    WXYAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_wxy, container, false);
        unbinder = ButterKnife.bind(this, mView);

        mContext = getActivity();

        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);

        initData();
        initEvent();
        return mView;
    }

    private void initData() {
        Log.e("1234", "正在请求Page=" + page);
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String TIMESTAMP = System.currentTimeMillis() + "";
        // The key is computed from the same user id and timestamp that are sent in the query
        // beside it.
        String FKEY = c2BHttpRequest.getKey(USERID + "", TIMESTAMP);
        loading = true;
        // Request code 1; OnResponse here does not look at the code.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/welfareList?USERID=" + USERID + "&PAGE=" + page + "&NUM=15&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP, 1);
    }

    private void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);

        data = new ArrayList<>();
        adapter = new WXYAdapter(getActivity(), data, true);
        lvMessage.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset order matters: the page, the list and the flag are restored before the
                // request for page 1 goes out.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The library ends the refresh indicator after 2000 ms, whether or not the
                // response has come.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (moreData) {
                    // While a request is pending, nothing is sent, but the load-more indicator is
                    // still closed below.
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
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header view, so the row position is the index into data.
                RsWxyList.WxyBean bean = data.get(position);
                Intent intent = new Intent(mContext, WxyDetailActivity.class);
                // putExtra only takes the bean as Serializable or Parcelable, so WxyBean must be
                // one of these.
                intent.putExtra("data",bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter named data hides the field, hence this.data for the list.
        if (resultCode == Activity.RESULT_OK){
            page = 1;
            this.data.clear();
            adapter.notifyDataSetChanged();
            moreData = true;
            initData();
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // Cleared first, so a failed or unparsable response still lets the next load-more send a
        // request.
        loading = false;
        if (response != null) {
            RsWxyList rsWxyList = DataPaser.json2Bean(response, RsWxyList.class);
            // Only code "101" with a non-empty list counts; otherwise page and moreData keep their
            // values.
            if (rsWxyList != null && rsWxyList.getCode().equals("101") && rsWxyList.getData() != null && rsWxyList.getData().size() > 0) {
                data.addAll(rsWxyList.getData());
                // With 15 items page goes from 1 to 2 and more may follow; with 7 items page stays
                // at 1 and moreData turns false.
                if (rsWxyList.getData().size() < 15) {
                    moreData = false;
                } else {
                    page++;
                    moreData = true;
                }
            }
            // Runs for every non-null response, so views are also redrawn after a clear with no
            // new data.
            adapter.notifyDataSetChanged();
        }
    }

}
