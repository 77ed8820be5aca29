/*
 * Shows a paged list of the user's training records for one exam state, passed in as TYPE and sent
 * as EXAMSTATE. initData requests the current page, both for the first load and for each further
 * page, and OnResponse appends the rows and advances the page. Pull-to-refresh resets to page one
 * and empties the list before reloading.
 */
package com.ch.changhai.fragment;

import android.content.Context;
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
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JZFWMyTrainAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsJZFWTrain;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JZFWMyTrainFragment extends Fragment implements HttpListener {

    /**
     * Turns false once a page returns fewer than 15 rows, after which load-more only shows a
     * toast.
     */
    public boolean moreData = true;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private View mView;
    /**
     * Next page to request; only OnResponse moves it forward, and refresh resets it.
     */
    private int page = 1;
    /**
     * True from sending a request until its reply arrives; load-more sends no second request
     * meanwhile.
     */
    private boolean loading = false;
    Unbinder unbinder;
    private C2BHttpRequest c2BHttpRequest;
    private JZFWMyTrainAdapter adapter;
    /**
     * Exam state read from the arguments in onCreate; stays null when no arguments were supplied.
     */
    private String type;
    private List<RsJZFWTrain.Bean> data;
    Context mContext;


    public static JZFWMyTrainFragment newInstance(String type) {
        JZFWMyTrainFragment fragment = new JZFWMyTrainFragment();
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_item_list2, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // mContext must be set before initData, which reads the user id with it.
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        data = new ArrayList<RsJZFWTrain.Bean>();
        this.page = 1;

        initData();
        initEvent();
        return mView;
    }


    /**
     * Serves the first load and every later page: it uses the current page, which OnResponse moves
     * forward, and the reply always comes back as type 1. The key is derived from the user id and
     * the millisecond timestamp also sent as TIMESTAMP.
     */
    private void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String appTs = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey("" + userId, appTs);
        String url = "http://203.0.113.10:8080/chcloud/appHomeMarking/categorylistByWorkerId.do?"
                + "USERID=" + userId
                + "&EXAMSTATE=" + type
                + "&PAGE=" + page
                + "&NUM=15"
                +"&FKEY=" + fKey
                + "&TIMESTAMP=" + appTs;
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    private void initEvent() {
        // The adapter keeps the same list object as data, so changes show after
        // notifyDataSetChanged.
        adapter = new JZFWMyTrainAdapter(getActivity(), data);
        lvMessage.setAdapter(adapter);
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);

        // 设置 Header 为 贝塞尔圆圈样式
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        // 设置下拉刷新监听器
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page reset and list clear come before the request so the reply becomes the
                // new first page; the header closes after 2000 ms regardless of the reply.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                initData();

                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads the next page only when more rows exist and nothing is in flight; the
                // footer closes at once, and rows appear in OnResponse.
                if (moreData){
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                }else {
                    refreshlayout.finishLoadMore();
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

    @Override
    public void OnResponse(String response, int type) {
        switch (type){
            case 1: // 列表数据
                loading = false;
                if (response != null) {
                    RsJZFWTrain rs = DataPaser.json2Bean(response, RsJZFWTrain.class);
                    if (rs != null) {
                        // Only code "101" counts as success; any other code, a null reply or an
                        // unparsable one changes neither data nor paging.
                        if ("101".equals(rs.getCode())) {
                            if (rs.getData() != null) {
                                data.addAll(rs.getData());
                            }
                            // A short page ends paging; a full page, or a reply with no data list,
                            // falls to the else branch and advances page. Example: 15 rows on page
                            // 1 make page 2, while 4 rows set moreData false.
                            if (rs.getData() != null && rs.getData().size() < 15) {
                                moreData = false;
                            } else {
                                page++;
                                moreData = true;
                            }
                        }
                    }
                }
                // Views are null after onDestroyView unbinds them, so a late reply stops here,
                // with its rows already added to data.
                if (ivNoData == null) {
                    break;
                }
                if (data != null && data.size() > 0) {
                    ivNoData.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
