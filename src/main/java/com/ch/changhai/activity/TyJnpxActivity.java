/*
 * Shows a paged, pull-to-refresh list of RsTyJnpx.Bean items fetched over HTTP, and opens
 * TyJnpxDetails for a tapped item. When that screen returns RESULT_OK, the list reloads from page
 * 1. initData sends a request for the current page. OnResponse, for request type 1, appends the
 * items, updates page and moreData, and clears the loading flag. Refresh and the result path both
 * reset page, data and moreData before requesting again.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.TyJnpxAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsTyJnpx;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TyJnpxActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsTyJnpx.Bean> data;
    TyJnpxAdapter adapter;
    private int page = 1;
    /**
     * True from the moment a request is sent until OnResponse handles its reply; only load more
     * checks it.
     */
    private boolean loading = false;
    /**
     * Static, so one value is shared across the class; it becomes false after a page shorter than
     * 15.
     */
    public static boolean moreData = true;

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("技能培训");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest=new C2BHttpRequest(this,this);
    }

    @Override
    protected void initData() {
        String userId= PrefrenceUtils.getStringUser("userId",this);
        String timestamp=System.currentTimeMillis()+"";
        String key=c2BHttpRequest.getKey(userId+"",timestamp);

        // NUM=15 must match the full-page size of 15 checked in OnResponse.
        String url="http://203.0.113.13:8080/chcloud/appSoldier/technicallistAll.do?USERID="+userId+"&PAGE="+page+"&NUM=15&FKEY="+key+"&TIMESTAMP="+timestamp;
        loading = true;
        c2BHttpRequest.getHttpResponse(url,1);

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(TyJnpxActivity.this, 0xff18388c, 1);
        getToolbar().setBackgroundColor(0xff18388c);
        scrollViewShowMessages.smoothScrollTo(0,20);
        lvMessage.setFocusable(false);
        data = new ArrayList<>();
        adapter = new TyJnpxAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this,8));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (moreData) {
                    // Skips the request while one is still pending. Without this, a second swipe
                    // before page 2 arrives would request page 2 again, because page advances only
                    // in OnResponse.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(TyJnpxActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsTyJnpx.Bean bean=data.get(position);
                Intent intent=new Intent(TyJnpxActivity.this, TyJnpxDetails.class);
                // The bean is put in the intent as an extra, so its class must be Serializable or
                // Parcelable.
                intent.putExtra("data",bean);
                // Request code 1001 links the returned result to the reload in onActivityResult.
                startActivityForResult(intent,1001);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1001:
                // Any other result, including the user going back without a result, keeps the
                // current list.
                if (resultCode== Activity.RESULT_OK){
                    page = 1;
                    // this.data is needed because the parameter named data hides the field here.
                    this.data.clear();
                    adapter.notifyDataSetChanged();
                    moreData = true;
                    initData();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void OnResponse(String response, int requestType) {
        switch (requestType){
            case 1:
                // Cleared before the reply is parsed, so a failed or unparsable reply does not
                // block later load-more requests.
                loading = false;
                if(response!=null){
                    RsTyJnpx rsTyJnpx= DataPaser.json2Bean(response,RsTyJnpx.class);
                    // Only code "101" counts as success; any other code, or a reply that does not
                    // parse, leaves the list unchanged.
                    if(rsTyJnpx!=null&&rsTyJnpx.getCode().equals("101")){
                        if(rsTyJnpx.getData()!=null){
                            data.addAll(rsTyJnpx.getData());
                            // For example, 15 items on page 1 move page to 2 and keep moreData
                            // true, while 4 items set moreData false and leave page at 1.
                            if (rsTyJnpx.getData().size()<15){
                                moreData=false;
                            }else {
                                page++;
                                moreData=true;
                            }
                        }
                    }
                }
                // The empty-state image follows the list size, so it appears after an empty or
                // failed first reply.
                if(data!=null&&data.size()>0){
                    ivNoData.setVisibility(View.GONE);
                }else {
                    ivNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;

        }
    }
}
