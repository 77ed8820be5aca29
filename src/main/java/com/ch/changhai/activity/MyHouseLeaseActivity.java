/*
 * Shows the current user's own rental listings in a pull-to-refresh list and opens a listing's
 * detail screen when one is tapped. init binds the views and creates the HTTP helper. initData
 * signs a request with the stored user id and a millisecond timestamp and sends it as request type
 * 1. OnResponse parses the reply and, on code "101", stores it in rsHouseLease and installs a new
 * adapter. The item click handler reads rows from that same rsHouseLease, and pulling down simply
 * re-runs initData.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.HouseLeaseAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHouseLease;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @describe:我出租的房子
 */
public class MyHouseLeaseActivity extends BaseActivity implements HttpListener {

    /**
     * Static, so one flag is shared by every instance; initData clears it each time it sends a
     * request.
     */
    public static boolean isRefresh=true;
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.regis_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_my_lease)
    TextView tvMyLease;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.lv_houselease)
    ListView lvHouselease;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_house_lease;
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The activity is passed both as context and as the HttpListener whose OnResponse receives
        // replies.
        c2BHttpRequest=new C2BHttpRequest(this,this);

    }

    @Override
    protected void initData() {
        PrefrenceUtils.getStringUser("COMMUNITYID", this);
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same ts string feeds getKey and the TIMESTAMP parameter, so key and timestamp always
        // travel as a matching pair.
        String ts = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, ts);
        String url = "http://203.0.113.10:8080/chcloud/appcity/getMyLeaseHouse.do" + "?USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + ts;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh=false;
    }

    @Override
    protected void initEvent() {
        // The layout's two header actions are hidden on this screen.
        tvMyLease.setVisibility(View.GONE);
        tvRelease.setVisibility(View.GONE);
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Ends the refresh animation after 2000 ms whether or not the response has arrived
                // yet.
                refreshlayout.finishRefresh(2000);
            }
        });

        lvHouselease.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with the adapter because both read the same
                // rsHouseLease.getData() list.
                RsHouseLease.HouseLease listBean = rsHouseLease.getData().get(position);
                Intent intent = new Intent(MyHouseLeaseActivity.this, HouseLeaseDetails.class);
                intent.putExtra("FLAG", 1);
                intent.putExtra("houselease", listBean);
                startActivity(intent);
            }
        });
    }


    /**
     * Holds the last successful response and is replaced on each one.
     */
    RsHouseLease rsHouseLease;
    /**
     * Only regis_back has a case, which closes the screen.
     */
    @OnClick({R.id.regis_back, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
        }
    }


    @Override
    public void OnResponse(String json, int requestType) {
        // A null reply is ignored, so the list keeps its previous content.
        if (json != null) {
            RsHouseLease result = DataPaser.json2Bean(json, RsHouseLease.class);
            // Putting the literal first avoids a NullPointerException when the code is missing; a
            // failed parse or any other code leaves the old data in place.
            if (result != null && "101".equals(result.getCode())) {
                rsHouseLease = result;
                // A fresh adapter is built for every successful reply rather than updating the old
                // one.
                HouseLeaseAdapter adapter = new HouseLeaseAdapter(this,rsHouseLease.getData());
                lvHouselease.setAdapter(adapter);
            }
        }
    }
}
