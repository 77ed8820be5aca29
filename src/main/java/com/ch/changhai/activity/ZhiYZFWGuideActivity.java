/*
 * Shows a paged list of guide entries fetched from the server, with pull-to-refresh, load-more,
 * and a tap that opens the detail screen. init builds the request helper, and initData sends one
 * page request under request code 1. OnResponse appends the parsed beans to the data list, then
 * updates the adapter and the empty-state image. The page counter and the static moreData flag
 * carry paging state between requests. data and adapter are created in initEvent, so it must run
 * before any response is handled.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ZhiYZFWGuideAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYFWGuide;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWGuideActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    private C2BHttpRequest c2BHttpRequest;
    private int page=1;
    /**
     * The listing type is read from the launching intent and defaults to 1. It is sent to the
     * server and forwarded to the detail screen, and 2 selects the alternate title.
     */
    private int TYPE=1;
    /**
     * Because it is static, one flag is shared by every instance of this activity, and refresh
     * sets it back to true.
     */
    public static boolean moreData=true;

    private List<RsZhiYFWGuide.Bean>data;
    ZhiYZFWGuideAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhi_yzfwguide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        TYPE=getIntent().getIntExtra("TYPE",1);
        if (TYPE==2){
            setTitle("联合激励");
        }else {
            setTitle("办事指南");
        }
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
        String USERID = PrefrenceUtils.getStringUser("userId", this);//String	用户ID
        long timestamp = System.currentTimeMillis();
        // The helper derives the key from the user id and the same timestamp that is sent as
        // TIMESTAMP, so both must come from this one reading of the clock.
        String key = c2BHttpRequest.getKey(USERID + "", timestamp + "");
        // Asks for page number page at 15 entries per page, and the reply comes back through
        // OnResponse with code 1. NUM must stay equal to the 15 that OnResponse uses to detect the
        // last page.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appVolunteers/volunInformationlistAll.do?"
                + "USERID=" + USERID
                + "&TYPE=" + TYPE
                + "&PAGE=" + page
                + "&NUM=15"
                + "&FKEY=" + key
                + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data=new ArrayList<>();
        adapter=new ZhiYZFWGuideAdapter(ZhiYZFWGuideActivity.this,data);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over with page 1, an empty list and paging re-enabled, then sends
                // a fresh request. finishRefresh(2000) closes the header after two seconds,
                // without waiting for the response.
                page=1;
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
                // The footer closes at once, and the new rows appear later when OnResponse appends
                // them. Once moreData is false, load-more only shows the all-loaded toast.
                if (moreData) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(ZhiYZFWGuideActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes data directly, which works because the adapter was built on
                    // this same list.
                    RsZhiYFWGuide.Bean bean = data.get(position);

                    Intent intent = new Intent(ZhiYZFWGuideActivity.this, ZhiYZFWGuidDetailActivity.class);
                    intent.putExtra("data",bean);
                    intent.putExtra("TYPE",TYPE);
                    startActivity(intent);
                }

        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result skips everything, including the empty-state update below.
        if (requestCode==1 && result!=null){
            RsZhiYFWGuide rsZhiYFWGuide=DataPaser.json2Bean(result,RsZhiYFWGuide.class);
            if (rsZhiYFWGuide!=null){
                // "101" counts as success. Any other code adds nothing, but the empty-state check
                // still runs.
                if(rsZhiYFWGuide.getCode().equals("101")){
                    if(rsZhiYFWGuide.getData()!=null){
                        data.addAll(rsZhiYFWGuide.getData());
                        // A short page ends paging. For example, 7 items sets moreData to false,
                        // while exactly 15 moves page from 1 to 2 so the next load-more asks for
                        // page 2.
                        if (rsZhiYFWGuide.getData().size()<15) {
                            moreData = false;
                        }else{
                            page++;
                            moreData = true;
                        }
                    }
                }
            }
            if(null!=data&&data.size()>0){
                ivNoData.setVisibility(View.GONE);
            }else{
                ivNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
