/*
 * Loads the 残联 entries (TYPE=03) from governmentGuideList for the signed-in user and company,
 * lists them, and opens CanLianDetails with the tapped entry. The last successful result stays in
 * rsCanLianVO so the click handler can map a row position back to its entry. It is replaced only
 * when a response has code "101".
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
import com.ch.changhai.adapter.CanLianAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsCanLianVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *
 * 残联
 */

public class CanLianActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_canlian)
    ListView lvCanlian;
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_can_lian;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("残联");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(CanLianActivity.this, this);
        UserActionUpload.activeUpload(this,c2BHttpRequest,UserUpload.残联, Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void initData() {
        String userid = PrefrenceUtils.getStringUser("userId", this);
        // MYCOMPANYID takes priority; TextUtils.isEmpty also catches null, and either case falls
        // back to COMPANYID.
        String myCompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        if (TextUtils.isEmpty(myCompanyId)) {
            myCompanyId = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        String timestamp = System.currentTimeMillis() + "";
        // Unlike the bill screens, FKEY here is derived from the user id, together with the same
        // timestamp sent as TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(userid, timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/governmentGuideList?USERID=" + userid + "&COMPANYID=" + myCompanyId + "&TYPE=03&FKEY=" + fkey + "&TIMESTAMP=" + timestamp, 1);

    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh resends the same request; the spinner closes after 2000 ms
                // whatever the response.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        lvCanlian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same data list handed to the adapter, so rows and entries
                // match one to one.
                RsCanLianVO.CanLianVO canLianVO = rsCanLianVO.getData().get(position);
                Intent intent = new Intent(CanLianActivity.this, CanLianDetails.class);
                // The entry travels as an extra, so its type must be one putExtra accepts, such as
                // Serializable or Parcelable.
                intent.putExtra("canlian", canLianVO);
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the last "101" result; the click handler above reads it.
     */
    RsCanLianVO rsCanLianVO;

    @Override
    public void OnResponse(String data, int requestCode) {
        if (data == null || requestCode != 1) {
            return;
        }
        RsCanLianVO result = DataPaser.json2Bean(data, RsCanLianVO.class);
        if (result == null) {
            return;
        }
        // A failed or non-"101" response keeps the previous result and list on screen.
        if (!result.getCode().equals("101")) {
            return;
        }
        // Stored before the adapter is set, so a click always indexes the list that is on screen.
        rsCanLianVO = result;
        lvCanlian.setAdapter(new CanLianAdapter(CanLianActivity.this, rsCanLianVO.getData()));
    }
}
