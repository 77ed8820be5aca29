/*
 * Lists guide entries of TYPE 05 from the server and opens a detail screen for the tapped one.
 * init creates the request helper and records a user-action upload. initData sends the request,
 * and OnResponse with flag 1 and code "101" keeps the result and replaces the adapter.
 * Pull-to-refresh repeats the same request. Item clicks read from the kept result, which is the
 * same list the adapter shows.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HealthyAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsHealthyList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class YiBaoActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_yibao)
    ListView lvYibao;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Last result with code "101". It stays null until the first such response, and the item click
     * reads its data list.
     */
    RsHealthyList rsHealthyList;

    @Override
    protected int getContentView() {
        return R.layout.activity_yi_bao;
    }
    @Override
    protected void init(Bundle state) {
        ButterKnife.bind(this);
        setTitle("医保");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                YiBaoActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);

        //用户上传
        UserActionUpload.activeUpload(YiBaoActivity.this,c2BHttpRequest, UserUpload.医保, Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", YiBaoActivity.this);
        String compid = PrefrenceUtils.getStringUser("MYCOMPANYID", YiBaoActivity.this);
        // TextUtils.isEmpty is true for both null and "", so either case falls back to COMPANYID.
        if(TextUtils.isEmpty(compid)) compid = PrefrenceUtils.getStringUser("COMPANYID", YiBaoActivity.this);

        String timeStamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId,timeStamp);
        // The response comes back to OnResponse with flag 1, the only flag this screen handles.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList?"+
            "USERID="+userId+
            "&COMPANYID="+compid+
            "&TYPE=05"+
            "&FKEY="+fKey+
            "&TIMESTAMP="+timeStamp,1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The header closes after 2000 ms, apart from when the response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        lvYibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rsHealthyList's data, the very list the current adapter was
                // built from.
                RsHealthyList.HealthyList healthyList = rsHealthyList.getData().get(position);
                Intent intent = new Intent(YiBaoActivity.this,YiBaoDetails.class);
                // Sent as a Serializable extra under "yibao", the key YiBaoDetails reads.
                intent.putExtra("yibao",healthyList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int flg) {
        if(response == null) return;
        if(flg == 1){
            RsHealthyList list = DataPaser.json2Bean(response, RsHealthyList.class);
            if(list != null){
                // Any other code keeps the earlier list and adapter on screen.
                if(list.getCode().equals("101")){
                    rsHealthyList = list;
                    // Each response gets a new adapter, so a refresh replaces the list rather than
                    // adding to it.
                    lvYibao.setAdapter(new HealthyAdapter(this, rsHealthyList.getData()));
                }
            }
        }
    }
}
