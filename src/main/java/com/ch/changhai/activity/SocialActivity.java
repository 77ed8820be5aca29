/*
 * Shows the list of social-insurance guide entries (request TYPE 06) for the user's company and
 * opens SocialDetails for the tapped entry. initData relies on the request object created in init;
 * a response with code "101" becomes the adapter's data and the item-click source. Pull-to-refresh
 * repeats the same request.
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
import com.ch.changhai.adapter.SocialAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsSocialList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SocialActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_shebao)
    ListView lvShebao;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Holds the last successful response. Item clicks index into its data, so it must be the same
     * list that the current adapter shows.
     */
    RsSocialList rsSocialList;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("社保");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        //社保
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.社保, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String company = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // A non-empty MYCOMPANYID is used. If it is null or "", TextUtils.isEmpty sends the
        // COMPANYID preference instead.
        String moren_companyId;
        if (TextUtils.isEmpty(company)) {
            moren_companyId = PrefrenceUtils.getStringUser("COMPANYID", this);
        } else {
            moren_companyId = company;
        }
        long systemTime = System.currentTimeMillis();
        String fkey = c2BHttpRequest.getKey(userId, systemTime + "");
        String URL = "http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList" + "?USERID=" + userId + "&COMPANYID=" + moren_companyId + "&TYPE=06&FKEY=" + fkey + "&TIMESTAMP=" + systemTime;
        c2BHttpRequest.getHttpResponse(URL, 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh header closes after a fixed 2000 ms delay, whether or not the
                // response has arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        lvShebao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps straight onto rsSocialList's data because the adapter was
                // built from that same list.
                RsSocialList.SheBaoList sheBaoList = rsSocialList.getData().get(position);
                Intent i = new Intent(SocialActivity.this, SocialDetails.class);
                i.putExtra("shebao", sheBaoList);
                startActivity(i);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_social;
    }

    @Override
    public void OnResponse(String response, int requestId) {
        if (null != response) {
            switch (requestId) {
                case 1:
                    RsSocialList result = DataPaser.json2Bean(response, RsSocialList.class);
                    if (result != null) {
                        // Any other code leaves the previous list and adapter in place. The switch
                        // has only case 1, so other request ids are ignored.
                        if (result.getCode().equals("101")) {
                            rsSocialList = result;
                            lvShebao.setAdapter(new SocialAdapter(this, rsSocialList.getData()));
                        }
                    }
            }
        }
    }
}
