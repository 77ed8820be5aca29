/*
 * Shows a pull-to-refresh list of education items fetched from the server and opens the detail
 * screen for a tapped row. init binds the views, sets the title and back button, creates the
 * shared C2BHttpRequest and starts usage tracking. initData builds a signed request and sends it
 * as task 1. OnResponse parses the reply and installs a new adapter only when the code is "101".
 * The last accepted result is kept in rsEducationList, and the item click listener reads from it
 * by position. initData depends on c2BHttpRequest, which only init creates.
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
import com.ch.changhai.adapter.EducationAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsEducationList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 教育页面
 */
public class EducationActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_education)
    ListView lvEducation;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    RsEducationList rsEducationList;
    /**
     * This helper is used both by the tracking upload and by the list request; this activity is
     * its listener, so replies arrive in OnResponse.
     */
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_education;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("教育");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        //上传埋点数据行为
        c2BHttpRequest=new C2BHttpRequest(this,this);
        // Tracking reuses the helper created on the line above, so that line must run first.
        UserActionUpload.activeUpload(EducationActivity.this,c2BHttpRequest, UserUpload.教育, Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void initData() {
        String userId= PrefrenceUtils.getStringUser("userId",this);
        // Uses MYCOMPANYID when it is set; when it is empty or null (TextUtils.isEmpty counts null
        // as empty), it falls back to COMPANYID.
        String company= PrefrenceUtils.getStringUser("MYCOMPANYID",this);
        if (TextUtils.isEmpty(company)){
            company= PrefrenceUtils.getStringUser("COMPANYID",this);
        }
        // The timestamp is taken once so that the same value goes into both FKEY and TIMESTAMP.
        String timeStr = System.currentTimeMillis()+"";
        //大厅政府引领列表 URL
        String requestUrl="http://203.0.113.13:8080/chcloud/appCommInformation/governmentGuideList?USERID="+
                userId+"&COMPANYID="+company+"&TYPE=07&FKEY="+c2BHttpRequest.getKey(userId,timeStr)+"&TIMESTAMP="+timeStr;
        // Task id 1 is the only one that OnResponse handles.
        c2BHttpRequest.getHttpResponse(requestUrl,1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh header closes after 2000 ms whether or not the reply has arrived
                // yet.
                refreshLayout.finishRefresh(2000);
            }
        });
        lvEducation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the same data list that was handed to the adapter in OnResponse,
                // so row n opens item n.
                RsEducationList.EducationList educationList = rsEducationList.getData().get(position);
                Intent intent = new Intent(EducationActivity.this,EducationDetails.class);
                // The item travels as a Serializable extra under "education"; EducationDetails
                // reads it back under that key.
                intent.putExtra("education",educationList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String string, int taskId) {
         // A null reply or any other task id is ignored, so the list already shown stays.
         if (string!=null){
             if (taskId==1){
                 RsEducationList result = DataPaser.json2Bean(string,RsEducationList.class);
                 if (result!=null){
                     // Any code other than "101" leaves both rsEducationList and the current
                     // adapter unchanged.
                     if (result.getCode().equals("101")){
                         rsEducationList = result;
                         lvEducation.setAdapter(new EducationAdapter(this,rsEducationList.getData()));
                     }
                 }
             }
         }
    }
}
