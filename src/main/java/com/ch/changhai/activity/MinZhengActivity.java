/*
 * Lists guide entries fetched from the server and opens a detail screen for the tapped one.
 * initData builds a keyed GET URL from the stored user and company ids and sends it with request
 * code 1. OnResponse parses the reply into RsGuide and, when the code is "101", stores it and
 * fills the ListView. Pull-to-refresh reruns initData. Item taps index into the stored RsGuide,
 * whose data is the same list the adapter shows.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.GuideAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsGuide;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MinZhengActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_minzheng)
    ListView lvMinzheng;

    RsGuide rsGuide;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_min_zheng;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("民政");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Created here with this activity as the listener, so every reply comes back through
        // OnResponse. activeUpload on the next line uses this object, so it must be built first.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.民政, Util.ONEMINUTEMILLIS,1);

    }

    @Override
    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", this);

        // Falls back to the COMPANYID preference when MYCOMPANYID is empty or missing, so the
        // request still carries a company id.
        if (TextUtils.isEmpty(MYCOMPANYID)) {
            MYCOMPANYID = PrefrenceUtils.getStringUser("COMPANYID", this);
        }

        String TIMESTAMP = System.currentTimeMillis() + "";

        // FKEY is derived from the user id and this exact TIMESTAMP, and both are sent in the
        // query, so the same TIMESTAMP string must go into the URL.
        String FKEY = c2BHttpRequest.getKey(USERID , TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList?USERID=" + USERID + "&COMPANYID=" + MYCOMPANYID + "&TYPE=" + "01" + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        // Request code 1 selects the parsing branch in OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);

    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Closes the refresh header 2000 ms later, whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });

        lvMinzheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into rsGuide's data because that same list was handed to
                // the adapter.
                RsGuide.GuideList guideList = rsGuide.getData().get(position);
                Intent intent = new Intent(MinZhengActivity.this, MinZhengDetails.class);
                intent.putExtra("minzheng", guideList);
                startActivity(intent);

            }
        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result is ignored, and the list stays as it was.
        if (result != null) {
            switch (requestCode) {
                case 1:
                    RsGuide guide = DataPaser.json2Bean(result, RsGuide.class);
                    // Any code other than "101" shows the server message in a toast and keeps the
                    // previous rsGuide and adapter, so taps still map to the old list.
                    if ("101".equals(guide.getCode())) {
                        rsGuide = guide;
                        lvMinzheng.setAdapter(new GuideAdapter(this, rsGuide.getData()));
                    } else {
                        Toast.makeText(this, guide.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }

        }
    }

}
