/*
 * Loads pages of records fifteen at a time with the same request as the arrange list, but keeps
 * only rows whose STATE is "Y". Refresh clears the rows and restarts at page 1. Load-more asks for
 * the next page when moreData is true and no request is pending. Each reply appends the matching
 * rows and decides whether paging continues. dataList starts as the list given to the adapter, and
 * rows are appended to it in place. Tapping a row opens its details with request code 1.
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
import com.ch.changhai.activity.AssignedDetails;
import com.ch.changhai.adapter.HandleAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHandle;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssignedFragment extends Fragment implements HttpListener {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    Unbinder unbinder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Context mContext;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    private int page = 1;
    private boolean loading = false;
    private HandleAdapter adapter;
    private int currentPosition= 0;
    /**
     * Static, so it is shared by all instances of this fragment and kept across view recreation.
     */
    private static boolean moreData=true;
    private  List<RsHandle.HandleList> dataList;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_assigned, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        c2BHttpRequest.setShow(false);
        dataList = new ArrayList<>();
        adapter = new HandleAdapter(getActivity(),dataList);
        lvMessage.setAdapter(adapter);
        initData();
        initEvent();
        return mView;
    }


    /**
     * 销毁视图绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 前置接口请求参数
     */
    public void initData() {
        Log.w("1234", "刷新待办");
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String mobile = PrefrenceUtils.getStringUser("MOBILE", mContext);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, timestamp);
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/hiddendangerList?USERID=" + userId + "&MOBILE=" + mobile + "&STATE=YP&PAGE=" + page + "&NUM=15&FKEY=" + key + "&TIMESTAMP=" + timestamp;
        // Set before sending and cleared when OnResponse starts; load-more checks it so the same
        // page is not fetched twice.
        loading = true;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    /**
     * 刷新事件
     */
    private void initEvent() {
        /*mtrl下拉刷新样式*/
        smartRefresh.setRefreshHeader(new BezierCircleHeader(mContext));
        /*刷新*/
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page and clearing rows first keeps the refreshed first page from
                // landing after stale rows.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        /*加载*/
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                /*记录当前第一条可见数据的位置*/
                currentPosition = lvMessage.getFirstVisiblePosition();
                /*判断lv是否还有数据加载*/
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    // Closes the load-more indicator immediately; new rows appear later when the
                    // reply is handled.
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(getActivity(), "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsHandle.HandleList handleList = dataList.get(position);
                Intent intent = new Intent(mContext, AssignedDetails.class);
                intent.putExtra("handleList", handleList);
                // Request code 1 identifies this detail screen's result when it returns.
                AssignedFragment.this.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // Resets paging and empties the rows without fetching; call initData afterwards to reload.
        page = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnResponse(String response, int code) {
        // Cleared before parsing, so even an unparsable reply lets load-more request again.
        loading = false;
        RsHandle rs = DataPaser.json2Bean(response, RsHandle.class);
        if (rs != null) {
            String msgCode = rs.getCode();
            if (msgCode.equals("101")) {
                if (rs.getData() != null && rs.getData().size() > 0) {
                    // Matching rows are appended to the existing list in place, so earlier pages
                    // stay on screen.
                    for (int i=0;i<rs.getData().size();i++){
                        if (rs.getData().get(i).getSTATE().equals("Y")){
                            dataList.add(rs.getData().get(i));
                        }
                    }
                    // The raw page size decides paging. Example: a page of 15 rows with 4 marked
                    // "Y" adds 4 rows and advances page to 2; a page of 12 rows ends paging and
                    // leaves page unchanged.
                    if (rs.getData().size() < 15) {
                        moreData = false;
                    } else {
                        page++;
                        Log.w("123","有余数");
                        moreData = true;
                    }
                    adapter.setData(dataList);
                }
            } else if (msgCode.equals("204")) {
                // Only on the first page does "204" replace the rows with an empty list; on later
                // pages the loaded rows stay and paging stops.
                if (page == 1) {
                    dataList=new ArrayList<>();
                }
                adapter.setData(dataList);
                moreData = false;
            }
        }
    }
}
