/*
 * Lists entries fetched from the server for the category named by the "TYPE" extra, under the
 * title given by "TITLE", and opens TongZhanDetails for the tapped entry. initData signs the
 * request with the stored user id and timestamp and picks a company id. OnResponse accepts only
 * request code 1 with result code "101", keeps that result and shows it through HealthyAdapter.
 * Pull-to-refresh repeats initData.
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
import com.ch.changhai.vo.RsHealthyList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TongZhanActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.lv_yibao)
    ListView lvYibao;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * The last accepted result; the item click handler indexes its data.
     */
    RsHealthyList rsHealthyList;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("TITLE"));
        // 设置左侧按钮 返回按钮
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                TongZhanActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        // MYCOMPANYID is preferred, and COMPANYID is used when it is null or empty.
        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        if (TextUtils.isEmpty(MYCOMPANYID)) {
            MYCOMPANYID = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        // A missing TYPE extra is concatenated into the query as the text "null".
        String TYPE = getIntent().getStringExtra("TYPE");
        String TIMESTAMP = System.currentTimeMillis() + "";//时间戳
        // The key is derived from the same USERID and TIMESTAMP that are sent alongside it.
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList?" + "USERID=" + USERID + "&COMPANYID=" + MYCOMPANYID + "&TYPE=" + TYPE + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        //下拉刷新
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh header closes after a fixed 2000 ms, independent of the reply.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvYibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the list from the last accepted result, the same list the
                // adapter shows.
                RsHealthyList.HealthyList healthyList = rsHealthyList.getData().get(i);
                Intent intent = new Intent(TongZhanActivity.this, TongZhanDetails.class);
                // The detail screen receives the entry under the key "yibao".
                intent.putExtra("yibao", healthyList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response != null && requestCode == 1) {
            RsHealthyList result = DataPaser.json2Bean(response, RsHealthyList.class);
            // Any other code leaves the previous list and adapter unchanged.
            if (result != null && result.getCode().equals("101")) {
                rsHealthyList = result;
                lvYibao.setAdapter(new HealthyAdapter(this, rsHealthyList.getData()));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tong_zhan;
    }
}
