/*
 * Shows a paged, pull-to-refresh list of RsTyXxzxVO.Bean items fetched over HTTP for the TYPE
 * passed in the starting intent. The user can open an item in WebViewContentActivity or, once
 * verified, open TyAddBfjkActivity. init creates the request helper and reads TYPE, so it must run
 * before initData sends the request. initEvent creates data and the adapter, which must exist
 * before OnResponse appends to them. Each reply arrives in OnResponse as request type 1 and
 * updates data, page and moreData. A refresh resets all three before requesting again.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.TyBfjkAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.StatusBarUtil;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsTyXxzxVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TyBfjkActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lv_message)
    MyListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    NestedScrollView scrollViewShowMessages;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Backing list for the adapter; refresh clears it and each reply appends to it, and
     * adapter.notifyDataSetChanged follows each change.
     */
    private List<RsTyXxzxVO.Bean> data;
    TyBfjkAdapter adapter;
    /**
     * Page number sent as PAGE, starting at 1; it advances only after a reply holds a full page of
     * 15.
     */
    private int page = 1;
    /**
     * Static, so the flag has one value for the class rather than one per screen; load more only
     * sends a request while it is true.
     */
    public static boolean moreData = true;
    /**
     * Read from the starting intent in init and sent URL-encoded as the TYPE parameter.
     */
    private String TYPE="";
    @Override
    protected int getContentView() {
        return R.layout.activity_layout_1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest=new C2BHttpRequest(this,this);
        TYPE=getIntent().getStringExtra("TYPE");
    }

    @Override
    protected void initData() {
        String userId= PrefrenceUtils.getStringUser("userId",this);
        String timestamp=System.currentTimeMillis()+"";
        // FKEY is computed from the user id and this timestamp, and the same timestamp is sent as
        // TIMESTAMP, so both must come from this one value.
        String key=c2BHttpRequest.getKey(userId+"",timestamp);

        // NUM=15 must match the 15 that OnResponse uses to decide whether another page exists.
        String url="http://203.0.113.13:8080/chcloud/appSoldier/soldierInfolistAll.do?USERID="+userId+"&TYPE="+Uri.encode(TYPE)+"&PAGE="+page+"&NUM=15&FKEY="+key+"&TIMESTAMP="+timestamp;
        // Request type 1 is the value OnResponse switches on to handle this reply.
        c2BHttpRequest.getHttpResponse(url,1);

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setColor(TyBfjkActivity.this, 0xff18388c, 1);
        scrollViewShowMessages.smoothScrollTo(0,20);
        lvMessage.setFocusable(false);
        tvTitle.setText("帮扶解困");
        tvRight.setText("申请帮扶");
        data = new ArrayList<>();
        adapter = new TyBfjkAdapter(this, data);
        lvMessage.setAdapter(adapter);
        lvMessage.setDividerHeight(Util.dip2px(this,8));
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and empties the list before requesting, so the reply replaces
                // the old items instead of being appended after them.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                // The header is closed after a fixed delay, not when the reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore is called at once in both branches, before any reply, so the
                // footer does not wait for the data.
                if (moreData) {
                    initData();
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showMessage(TyBfjkActivity.this, "数据已全部加载完毕!");
                }
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsTyXxzxVO.Bean bean=data.get(position);
                // The selected bean is handed over through the BigDataHolder singleton under the
                // key "web_data" rather than as an intent extra.
                BigDataHolder.getInstance().setData("web_data",bean);
                Intent intent=new Intent(TyBfjkActivity.this,WebViewContentActivity.class);
                intent.putExtra("TYPE","");
                intent.putExtra("hasPointsByRead",false);
                startActivity(intent);
            }
        });
    }


    @Override
    public void OnResponse(String response, int requestType) {
        switch (requestType){
            case 1:
                if(response!=null){
                    RsTyXxzxVO rsTyXxzxVO= DataPaser.json2Bean(response,RsTyXxzxVO.class);
                    // Only code "101" counts as success; any other code, or a reply that does not
                    // parse, leaves data unchanged.
                    if(rsTyXxzxVO!=null&&rsTyXxzxVO.getCode().equals("101")){
                        if(rsTyXxzxVO.getData()!=null){
                            data.addAll(rsTyXxzxVO.getData());
                            // A short page ends paging. For example, 15 items on page 1 move page
                            // to 2 and keep moreData true, while 7 items set moreData false and
                            // leave page at 1.
                            if (rsTyXxzxVO.getData().size()<15){
                                moreData=false;
                            }else {
                                page++;
                                moreData=true;
                            }
                        }
                    }
                }
                // The empty-state image follows the list size, so it also appears after a failed
                // or empty first reply.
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

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @OnClick({R.id.regis_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_right:
                // Only a stored TY_STATE of "1" opens the form directly; any other value,
                // including none, shows a dialog that leads to TyMeInfoActivity.
                if ("1".equals(PrefrenceUtils.getStringUser("TY_STATE",this))){
                    startActivity(new Intent(this, TyAddBfjkActivity.class));
                }else {
                    CommonHintDialog commonDialog = new CommonHintDialog(this, R.style.dialog, -1);
                    commonDialog.setTitle("您尚未校验身份，是否前往身份校验？");
                    commonDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                        @Override
                        public void getChoiceData(int index) {
                            // The index is ignored, so any choice the dialog reports opens
                            // TyMeInfoActivity.
                            startActivity(new Intent(TyBfjkActivity.this, TyMeInfoActivity.class));
                        }
                    });
                    commonDialog.show();
                    commonDialog.getSure().setText("前往校验");
                    commonDialog.getSure().setTextColor(getResources().getColor(R.color.orange));
                }
                break;
            default:
                break;
        }
    }

}
