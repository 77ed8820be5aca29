/*
 * Shows a paged, pull-to-refresh list of JudgeDisabuse entries for the current user, fetched 15 at
 * a time through C2BHttpRequest. initData builds the request for the current page and marks a load
 * as in progress. OnResponse, the listener callback, appends the parsed entries, advances the
 * page, decides whether more remain and refreshes the adapter. Refresh, load-more and a return
 * from the add screen all reset or check page, loading and moreData before calling initData again.
 * Tapping an entry opens JudgeDisabuseDetail with that entry.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.JudgeDisabuseAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsJudgeDisabuse;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JudgeDisabuseActivity  extends BaseActivity implements HttpListener {
    Context mContext;


    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter must keep this same instance.
     */
    private List<RsJudgeDisabuse.DataBean> data;
    JudgeDisabuseAdapter adapter;
    /**
     * Next page to request, starting at 1. Only OnResponse advances it, and only after a full page
     * arrives.
     */
    private int page=1;
    private int pageCount=0;
    /**
     * True from the moment a request is sent until OnResponse runs. Load-more skips initData while
     * it is set.
     */
    private boolean loading = false;

    //是否还有更多数据
    public static boolean moreData = true;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mContext=this;
        // Passing this as the listener routes every response to OnResponse.
        c2BHttpRequest=new C2BHttpRequest(this,this);
    }

    private C2BHttpRequest c2BHttpRequest;
    @Override
    protected void initData() {
        String userId=PrefrenceUtils.getStringUser("userId",mContext);
        String timestamp=System.currentTimeMillis()+"";
        // The request key is derived from the user id and the same timestamp that is sent in the
        // URL.
        String fkey=c2BHttpRequest.getKey(userId+"",timestamp);
        // NUM=15 sets the page size that OnResponse compares against to detect the last page.
        String url="http://203.0.113.10:8080/chcloud/appGovernment/getUfrienddatas.do?USERID="+userId+"&JUDGEFLAG=0&PAGE="+page+"&NUM=15&FKEY="+fkey+"&TIMESTAMP="+timestamp;
        loading = true;
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0,20);
        lvMessage.setFocusable(false);
        // The submit button is shown only when the stored JUDGEFLAG preference is exactly "1". Any
        // other value, including null, hides it.
        if("1".equals(PrefrenceUtils.getStringUser("JUDGEFLAG",mContext))){
            tvSubmit.setVisibility(View.VISIBLE);
        }else{
            tvSubmit.setVisibility(View.GONE);
        }
        data=new ArrayList<>();
        adapter=new JudgeDisabuseAdapter(this,data);
        lvMessage.setAdapter(adapter);

//        对SmartRefreshLayout进行初始化：
        BezierCircleHeader header = new BezierCircleHeader(mContext);
        smartRefresh.setRefreshHeader(header); // 设置下拉刷新Header

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //refresh为刷新事件结束，并隐藏刷新头
                page=1;
                // Clearing and redrawing before the reload empties the list while page 1 is
                // fetched again. finishRefresh(2000) closes the header after a two-second delay,
                // whenever the response arrives.
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // When moreData is false, no request is made and the user is told everything is
                // loaded. Both branches close the footer at once, because OnResponse does not
                // close it.
                if (moreData) {
                    if (!loading) {
                        initData();
                    }
                    //刷新结束
                    refreshlayout.finishLoadMore();
                } else {
                    //刷新结束
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(JudgeDisabuseActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, which holds because the adapter is built on this
                // same list.
                RsJudgeDisabuse.DataBean item = data.get(position);
                Intent intent=new Intent(mContext,JudgeDisabuseDetail.class);
                intent.putExtra("data",item);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.regis_back,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                this.finish();
                break;
            case R.id.tv_submit:
                Intent intent=new Intent(this,AddJudgeDisabuseActivity.class);
                // onActivityResult matches request code 1 to reload after a successful add.
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads. Any other result leaves the list as
        // it was.
        if(resultCode == RESULT_OK&&requestCode==1){
            page=1;
            this.data.clear();
            moreData=true;
            initData();
        }
    }

    @Override
    public void OnResponse(String response, int type) {
        // Cleared first, so a failed or unparseable response still lets the next load-more send a
        // request.
        loading = false;
        if (response != null) {
                RsJudgeDisabuse rs = DataPaser.json2Bean(response,RsJudgeDisabuse.class);
                if (rs != null) {
                    // Only code "101" counts as success. Any other code leaves the list and paging
                    // state unchanged.
                    if (rs.getCode().equals("101")) {
                        if (rs.getData() != null) {
                            if (rs.getData().size() > 0) {
                                data.addAll(rs.getData());
                                // A short page ends paging. With 15 items, page goes from 1 to 2
                                // and more may follow. With 7 items, moreData becomes false and
                                // page stays the same. An empty page also stops paging.
                                if (rs.getData().size() < 15) {
                                    moreData = false;
                                } else {
                                    page+=1;
                                    moreData = true;
                                }
                            } else {
                                moreData = false;
                            }
                        }
                    }
            }
        }
        // Runs on every response, including failures, so the list always redraws from data after a
        // reload has cleared it.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_judge_disabuse;
    }
}
