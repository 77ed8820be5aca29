/*
 * A screen with pull-to-refresh and load-more around a ListView backed by expertData. init sets
 * the title, the request helper and the empty list. initEvent attaches the adapter and the refresh
 * listeners, which call initData. initData calls getKey with the stored userId and the current
 * timestamp. OnResponse redraws the list when a type-1 response arrives.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.TyZuiMeiAdapter;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TyZuiMeiActivity extends BaseActivity implements HttpListener{
    /**
     * Reset to 1 on refresh. It is not read anywhere in this class.
     */
    private int page = 1;
    /**
     * Static, so its value is shared by all instances and outlives the activity. Here it is only
     * read, in the load-more handler.
     */
    public static boolean moreData = true;
    C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    TyZuiMeiAdapter adapter;
    /**
     * This same list instance is given to the adapter, so clearing it and notifying the adapter
     * updates the view.
     */
    List<Object> expertData;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("最美退役军人");
        setTopLeftButton(new OnClickListener() {

            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);
        expertData = new ArrayList<>();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ty_zui_mei;
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        long timestamp = System.currentTimeMillis();
        c2BHttpRequest.getKey(userId,timestamp+"");
    }

    @Override
    protected void initEvent() {
        adapter = new TyZuiMeiAdapter(this,expertData);
        lvMessage.setAdapter(adapter);
        // The item click handler is empty, so tapping a row does nothing.
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

            }
        });
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh returns to the first page and empties the shared list before calling
                // initData.
                page = 1;
                expertData.clear();

                initData();
                // The header closes right after initData returns and does not wait for any
                // response.
                refreshlayout.finishRefresh();

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When moreData is false, the load ends with a message and initData is not called.
                if(moreData){
                    initData();
                    refreshlayout.finishLoadMore();
                }else{
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(TyZuiMeiActivity.this, "数据已全部加载完毕!");
                }
            }
        });
    }

    @Override
    public void OnResponse(String responseInfo, int requestType) {
        // Only request type 1 triggers a redraw, and the response text is not read.
        if(requestType==1){
            adapter.notifyDataSetChanged();
        }

    }


}
