/*
 * Fetches a list of records from a server, shows it in a ListView, and supports pull-to-refresh
 * and tapping a row to open its details. init creates the HTTP helper that initData later uses to
 * send a signed GET request built from stored user and company ids. OnResponse parses the reply
 * and, on code "101", keeps it in rsHuJiList and installs a new adapter over its data. The row
 * click handler reads the same rsHuJiList by position.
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
import com.ch.changhai.adapter.HuJiAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsHuJiList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HujiActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_huji)
    ListView lvHuji;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Holds the last successful reply; the adapter and the click handler both index its data list,
     * so it is replaced together with the adapter.
     */
    RsHuJiList rsHuJiList;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("户籍");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Passing this activity as the listener routes every reply to OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.户籍, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {
        // USERID is both sent in the query and hashed with TIMESTAMP into FKEY, so both must use
        // the same TIMESTAMP value.
        final String USERID = PrefrenceUtils.getStringUser("userId", HujiActivity.this);
        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", HujiActivity.this);
        String COMPANYID;
        // An empty MYCOMPANYID falls back to the stored COMPANYID; e.g. MYCOMPANYID "" and
        // COMPANYID "12" sends COMPANYID=12.
        if (TextUtils.isEmpty(MYCOMPANYID)) {
            COMPANYID = PrefrenceUtils.getStringUser("COMPANYID", HujiActivity.this);
        } else {
            COMPANYID = MYCOMPANYID;
        }
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList?USERID=" + USERID + "&COMPANYID=" + COMPANYID + "&TYPE=08&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        // Flag 1 is the only flag OnResponse handles.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_huji;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh just re-sends the request; finishRefresh(2000) closes the header after
                // two seconds whether or not a reply has arrived.
                initData();
                refreshlayout.finishRefresh(2000);
            }

        });
        lvHuji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after OnResponse has set rsHuJiList and built the adapter from
                // its data, so position indexes that same list.
                RsHuJiList.HuJiList huJiList = rsHuJiList.getData().get(position);
                Intent intent = new Intent(HujiActivity.this, HuJiDetails.class);
                intent.putExtra("huji", huJiList);
                startActivity(intent);
            }
        });

    }

    @Override
    public void OnResponse(String json, int flag) {
        // Null replies and other flags are dropped silently, leaving any current list in place.
        if (json!=null&&flag == 1) {
            RsHuJiList result = DataPaser.json2Bean(json, RsHuJiList.class);
            if (result != null) {
                // Any code other than "101" keeps the previous list and adapter.
                if (result.getCode().equals("101")) {
                    rsHuJiList = result;
                    HuJiAdapter huJiAdapter = new HuJiAdapter(HujiActivity.this, rsHuJiList.getData());
                    lvHuji.setAdapter(huJiAdapter);
                }
            }
        }
    }

}
