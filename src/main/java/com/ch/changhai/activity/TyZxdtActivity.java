/*
 * A paged list of info items for the category given by the "TYPE" extra, shown in a RecyclerView.
 * initData sends a GET for page `page` of 15 items, signed with a key derived from the userId and
 * a timestamp. OnResponse appends the items and then either advances page or clears moreData when
 * fewer than 15 arrive. Refresh clears the list and reloads page 1. Load-more fetches only while
 * moreData is set and no request is in flight. Tapping an item hands it to WebViewContentActivity
 * through BigDataHolder.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.TyXxzxAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.RecycleViewDivider;
import com.ch.changhai.vo.RsTyXxzxVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TyZxdtActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private TyXxzxAdapter adapter;
    private List<RsTyXxzxVO.Bean> data;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Never reassigned in this class, so the check in initEvent leaves refresh enabled.
     */
    private boolean enableRefresh = true;
    /**
     * Static, so it is shared across instances. Refresh sets it back to true before reloading.
     */
    public static boolean moreData = true;
    /**
     * Sent as the TYPE query parameter. Values outside the checked set get no title from init.
     */
    private String TYPE="";
    private int page = 1;
    /**
     * Set in initData and cleared by every type-1 response, even a null or failed one. This keeps
     * load-more from starting a second overlapping request.
     */
    private boolean loading = false;
    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);
        data = new ArrayList<>();
        // If the extra is absent this is null, no title is set, and string concatenation sends
        // "TYPE=null".
        TYPE=getIntent().getStringExtra("TYPE");
        if("1".equals(TYPE)){
            setTitle("资讯动态");
        }else if("3".equals(TYPE)){
            setTitle("政策解读");
        }else if("4".equals(TYPE)){
            setTitle("双拥工作");
        }else if("7".equals(TYPE)){
            setTitle("最美退役军人");
        }else if("8".equals(TYPE)){
            setTitle("创业之星");
        }else if("9".equals(TYPE)){
            setTitle("褒扬奖励");
        }else if("11".equals(TYPE)){
            setTitle("军人传承");
        }
    }

  @Override
    protected int getContentView() {
        return R.layout.fragment_ty_xxzx;
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        long timestamp = System.currentTimeMillis();
        // The key and the TIMESTAMP parameter come from the same timestamp value, so they stay
        // consistent.
        String key=c2BHttpRequest.getKey(userId,""+timestamp);
        loading = true;
        // NUM 15 must match the threshold of 15 in OnResponse, or the end-of-data check will be
        // wrong.
        c2BHttpRequest.getHttpResponse( "http://203.0.113.10:8080/chcloud/appSoldier/soldierInfolistAll.do?"+
                "USERID="+ userId+ "&" +
                "TYPE="+ TYPE+ "&" +
                "PAGE="+ page+ "&" +
                "NUM="+ 15 + "&" +
                "FKEY="+ key + "&" +
                "TIMESTAMP="+ timestamp, 1);
    }

    @Override
    protected void initEvent() {
        adapter = new TyXxzxAdapter(this, data, new TyXxzxAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes data directly, so data must match what the adapter was last
                // told to show.
                RsTyXxzxVO.Bean bean = data.get(position);
                // The bean goes through the shared holder under "web_data" and is not put on the
                // Intent.
                BigDataHolder.getInstance().setData("web_data", bean);
                Intent intent = new Intent(TyZxdtActivity.this, WebViewContentActivity.class);
                intent.putExtra("TYPE", "");
                intent.putExtra("hasPointsByRead", false);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.whitesmoke)
        ));

        if (!enableRefresh) {
            smartRefresh.setEnableRefresh(false);
        }
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            // The list is emptied and the adapter notified at once, so old rows are not shown
            // while page 1 reloads.
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            moreData = true;
            c2BHttpRequest.setShow(true);
            initData();
            // The header closes after a 2000 ms delay, whether or not the response has arrived.
            refreshlayout.finishRefresh(2000);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(moreData){
                    c2BHttpRequest.setShow(true);
                    // While a request is in flight no new one is sent, but the load-more indicator
                    // still finishes.
                    if (!loading) {
                        initData();
                    }
                    refreshlayout.finishLoadMore();
                }else{
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(TyZxdtActivity.this, "数据已全部加载完毕!");
                }


            }
        });
    }

    @Override
    public void OnResponse(String responseInfo, int requestType) {
        if(requestType==1){
            loading = false;
            if (null != responseInfo) {
                RsTyXxzxVO rsTyXxzxVO = DataPaser.json2Bean(responseInfo, RsTyXxzxVO.class);
                if (rsTyXxzxVO != null) {
                    // Worked example: page 1 returns 15 items, so page becomes 2 and moreData
                    // stays true. Page 2 returns 7 items, which are appended, moreData becomes
                    // false, and page stays 2.
                    if (rsTyXxzxVO.getCode().equals("101") && rsTyXxzxVO.getData() != null) {
                        if (rsTyXxzxVO.getData().size() > 0) {
                            data.addAll(rsTyXxzxVO.getData());
                        }
                        if (rsTyXxzxVO.getData().size() < 15) {
                            moreData = false;
                        } else {
                            page++;
                            moreData = true;
                        }
                    }
                }
            }
            // This runs even when parsing fails, so after a refresh has cleared the list an empty
            // list is shown.
            adapter.notifyDataSetChanged();
        }
    }
}
