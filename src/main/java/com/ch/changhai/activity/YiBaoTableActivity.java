/*
 * Loads the tables for the entry's FORMS id and opens YiBaoTableListActivity for the tapped table.
 * onResume calls initData only while the static isRefresh is true, and initData clears it. So
 * coming back to this screen repeats the request only after isRefresh has been set true again,
 * while pull-to-refresh always repeats it. OnResponse replaces the adapter when the code is "101".
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.YiBaoTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHealthyList;
import com.ch.changhai.vo.RsYiBaoList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class YiBaoTableActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private RsHealthyList.HealthyList yiBaoList;
    private C2BHttpRequest c2BHttpRequest;

    RsYiBaoList rsYiBaoList;

    /**
     * Static, so it is shared across instances and keeps its value after this activity is
     * finished.
     */
    public static  boolean isRefresh = true;
    @Override
    protected int getContentView() {
        return R.layout.activity_yi_bao_table;
    }

    @Override
    protected void init(Bundle state) {
        ButterKnife.bind(this);
        // Comes from YiBaoDetails under the "yibao" key. Its FORMS value goes into the request.
        yiBaoList = (RsHealthyList.HealthyList) getIntent().getSerializableExtra("yibao");
        setTitle("在线填表");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                YiBaoTableActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh)
            initData();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", YiBaoTableActivity.this);
        String timeStamp = System.currentTimeMillis() + "";
        String fKey = c2BHttpRequest.getKey(userId, timeStamp);
        // FORMS is joined into the query string as it is, with no encoding.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/fillform?" +
                "USERID=" + userId +
                "&FORMS=" + yiBaoList.getFORMS() +
                "&FKEY=" + fKey +
                "&TIMESTAMP=" + timeStamp,1);
        // Cleared as soon as the request is sent, whether or not the response later succeeds.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rsYiBaoList's data, the list behind the current adapter.
                // rsYiBaoList is only set by a "101" response.
                RsYiBaoList.YiBaoTable data = rsYiBaoList.getData().get(position);

                Intent intent = new Intent(YiBaoTableActivity.this,YiBaoTableListActivity.class);
                intent.putExtra("table",data);
                startActivity(intent);
            }
        });

    }

    @Override
    public void OnResponse(String response, int flg) {
        // flg is not checked here, so every response is parsed as RsYiBaoList.
        if (response == null) return;
        RsYiBaoList list = DataPaser.json2Bean(response, RsYiBaoList.class);
        if (list == null) return;

        // Putting the literal first means a null code simply fails the test.
        if ("101".equals(list.getCode())) {
            rsYiBaoList = list;
            lvTable.setAdapter(new YiBaoTableAdapter(this, rsYiBaoList.getData()));
        }
    }
}
