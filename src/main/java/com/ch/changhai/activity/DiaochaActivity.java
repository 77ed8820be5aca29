/*
 * Lists the surveys for the stored user, community and company, and opens DiaoChaDetails for a
 * tapped row. loaddata requests the list under code 1, and OnResponse installs a new adapter when
 * a successful reply contains at least one survey. The list is fetched again on every onResume and
 * on each pull-to-refresh, and the row that was tapped is passed on as the "survey" extra.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.InvestigationAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.Rslistsurveys;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class DiaochaActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_investigation)
    ListView lvInvestigation;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_diaocha;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setTitle("民意调查");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Created before the upload call below, which receives this same helper.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        //用户行为上传
        UserActionUpload.activeUpload(DiaochaActivity.this,c2BHttpRequest, UserUpload.民意调查, Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loaddata();
    }

    public void loaddata() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String communityid = PrefrenceUtils.getStringUser("COMMUNITYID",this);
        String companyid = PrefrenceUtils.getStringUser("COMPANYID",this);
        String curtime = System.currentTimeMillis()+"";
        // The key is derived from the user id and this timestamp, and both go into the query.
        String md5 = c2BHttpRequest.getKey(userId,curtime);

        String uri =  "http://203.0.113.13:8080/chcloud/appCommInformation/examList.do?USERID=" + userId+
                "&FKEY=" + md5+ "&COMPANYID=" + companyid+ "&TIMESTAMP=" + curtime+ "&COMMUNITYID=" + communityid;
        c2BHttpRequest.getHttpResponse(uri, 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loaddata();
                // The refresh header closes after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvInvestigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rsListsurveysVO is set only when the adapter is installed, so rows exist to tap
                // only after a successful load.
                Rslistsurveys.ListSurveys Survey = rsListsurveysVO.getData().get(position);
                Intent intent = new Intent(DiaochaActivity.this,DiaoChaDetails.class);
                // Sent under the key "survey", which DiaoChaDetails reads back with
                // getSerializableExtra.
                intent.putExtra("survey",Survey);
                startActivity(intent);
            }
        });
    }

    private C2BHttpRequest c2BHttpRequest;
    Rslistsurveys rsListsurveysVO;
    /**
     * Tag for the log line that prints each raw reply.
     */
    private static final String TAG = "DiaochaActivity";
    @Override
    public void OnResponse(String result, int request_code) {
        Log.i(TAG, "result = " + result);
        if (result != null) {
            switch (request_code) {
                case 1:
                    Rslistsurveys listVO = DataPaser.json2Bean(result, Rslistsurveys.class);
                    if (listVO != null) {
                        if (listVO.getCode().equals("101")) {
                            // An empty list keeps the previous adapter and rsListsurveysVO as they
                            // were.
                            if(listVO.getData().size() > 0){
                                rsListsurveysVO = listVO;
                                InvestigationAdapter adapter = new InvestigationAdapter(DiaochaActivity.this, rsListsurveysVO.getData());
                                lvInvestigation.setAdapter(adapter);
                            }
                        }
                    }
                    break;
            }

        }
    }
}
