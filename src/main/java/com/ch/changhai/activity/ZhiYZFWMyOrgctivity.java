/*
 * Shows the user's organisations as one list fetched in a single request, with pull-to-refresh and
 * a tap that opens the organisation detail screen. init creates the request helper with this
 * activity as listener, and initData sends the request under code 1. OnResponse appends the beans
 * to the data list created in initEvent, then refreshes the adapter and the empty-state image.
 * Unlike the paged screens, the request carries no page or size, and no load-more listener is
 * registered.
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
import com.ch.changhai.adapter.ZhiYZFWOrgAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.MyListView;
import com.ch.changhai.vo.RsZhiYZFWOrganiztion;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZhiYZFWMyOrgctivity extends BaseActivity implements HttpListener{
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
    public static boolean moreData=true;

    /**
     * These rows back the adapter and are only ever appended to in OnResponse or cleared on
     * refresh.
     */
    private List<RsZhiYZFWOrganiztion.Bean>data;
    ZhiYZFWOrgAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_item_list2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("我的组织");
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
        String key = c2BHttpRequest.getKey(USERID + "", timestamp + "");
        // Sends the user id, USERFLAG fixed at 1, and a key derived from the user id and the same
        // timestamp that is passed as TIMESTAMP.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appVolunteers/departlistAll.do?"
                + "USERID=" + USERID
                + "&USERFLAG="+1
                + "&FKEY=" + key
                + "&TIMESTAMP=" + timestamp, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        lvMessage.setFocusable(false);
        data=new ArrayList<>();
        adapter=new ZhiYZFWOrgAdapter(ZhiYZFWMyOrgctivity.this,data);
        adapter.setStateViewHidden(false);
        lvMessage.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared before the new request because OnResponse only appends, so
                // skipping the clear would duplicate every row. The header closes after 2000 ms,
                // whatever the response timing.
                page=1;
                data.clear();
                adapter.notifyDataSetChanged();
                moreData = true;
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position maps straight into data because the adapter wraps that same list.
                    RsZhiYZFWOrganiztion.Bean bean = data.get(position);
                    Intent intent = new Intent(ZhiYZFWMyOrgctivity.this, ZhiYZFWOrgDetailActivity.class);
                    intent.putExtra("data",bean);
                    startActivity(intent);
                }

        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // The empty-state check runs for every code-1 response, even when the result is null. So a
        // failed request with an empty list still shows the no-data image.
        if (requestCode==1){
            if (result!=null){
                RsZhiYZFWOrganiztion rsDepartlistAll=DataPaser.json2Bean(result,RsZhiYZFWOrganiztion.class);
                if (rsDepartlistAll!=null){
                    // Putting the literal first lets a null code count as failure instead of
                    // throwing.
                    if("101".equals(rsDepartlistAll.getCode())){
                        if(rsDepartlistAll.getData()!=null){
                            data.addAll(rsDepartlistAll.getData());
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
