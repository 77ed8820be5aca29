/*
 * Shows a pull-to-refresh list of mediation entries for the current user. init creates the request
 * helper and calls UserActionUpload.activeUpload, initData requests the list with the user,
 * company and community ids, and OnResponse puts the returned data into a new MediateAdapter.
 * Pulling down runs initData again.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.MediateAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsMediateVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MinshiMediateActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    private C2BHttpRequest c2BHttpRequest;
    RsMediateVO rsMediateList;

    @Override
    protected int getContentView() {
        return R.layout.activity_minshi_mediate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("民事调解");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        UserActionUpload.activeUpload(this,c2BHttpRequest, UserUpload.民事调解, Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String communityId = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        String companyId = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // MYCOMPANYID is preferred; COMPANYID is read only when it is null or empty.
        if (TextUtils.isEmpty(companyId)) {
            companyId = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        String timeStamp = System.currentTimeMillis() + "";
        // FKEY is computed from the user id and this same timestamp, which is also sent as
        // TIMESTAMP.
        String fKey = c2BHttpRequest.getKey(userId, timeStamp);
        String urlStr = "http://203.0.113.10:8080/chcloud/appCommInformation/mediationList?USERID=" + userId
                + "&FKEY=" + fKey + "&COMPANYID=" + companyId + "&TIMESTAMP=" + timeStamp + "&COMMUNITYID=" + communityId;

        c2BHttpRequest.getHttpResponse(urlStr, 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator closes after 2000 ms whether or not the new request has
                // answered.
                refreshLayout.finishRefresh(2000);
            }
        });
    }


    @Override
    public void OnResponse(String result, int reqid) {
        // A null result is ignored for every request id.
        if (result == null) return;
        switch (reqid) {
            case 1:
                rsMediateList = DataPaser.json2Bean(result, RsMediateVO.class);
                if (rsMediateList != null) {
                    // Code "101" replaces the list's adapter with a new one over the returned
                    // data; any other code shows the server message and keeps the current list.
                    if (rsMediateList.getCode().equals("101")) {

                        MediateAdapter mediateAdapter = new MediateAdapter(this, rsMediateList.getData());
                        lvMessage.setAdapter(mediateAdapter);
                    } else {
                        Toast.makeText(this, rsMediateList.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

}
