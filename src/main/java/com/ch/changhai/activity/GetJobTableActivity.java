/*
 * Loads the list of online forms for the item passed in, shows them in a pull-to-refresh list, and
 * opens a detail screen for the tapped form. initData builds a signed GET request from the stored
 * user id, the item's FORMS value, a millisecond timestamp and a key derived from the id and
 * timestamp. OnResponse parses the reply into rsGetJob and sets the adapter. Item taps read
 * rsGetJob by position, so they depend on the last successful parse.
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
import com.ch.changhai.adapter.GetJobTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsGetJob;
import com.ch.changhai.vo.RsJiuyeVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GetJobTableActivity extends BaseActivity implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    private RsJiuyeVO.JiuYeList jiuYeList;
    /**
     * Static, so shared by every instance; onResume loads only while it is true, and initData sets
     * it false after each request.
     */
    public static boolean isRefresh = true;
    @Override
    protected int getContentView() {
        return R.layout.activity_get_job_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        jiuYeList = (RsJiuyeVO.JiuYeList) getIntent().getSerializableExtra("getjob");
        setTitle("在线填表");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity is both context and listener, so every response, whatever its request
        // code, comes back to OnResponse.
        c2BHttpRequest = new C2BHttpRequest(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh){
            initData();
        }
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String timestamp = System.currentTimeMillis() + "";
        // The same timestamp string goes into the key and into the query, so both must use one
        // value.
        String fkey = c2BHttpRequest.getKey(userId,timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appCommInformation/" +
                "fillform?USERID="+ userId +"&FORMS=" +
                jiuYeList.getFORMS() + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp,1);
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // Ends the refresh animation 2000 ms later, without waiting for the response.
                refreshlayout.finishRefresh(2000);
            }
        });

        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the data list that the adapter was built from in OnResponse.
                RsGetJob.GetJobTable getJobTable = rsGetJob.getData().get(position);

                Intent intent = new Intent(GetJobTableActivity.this,GetJobTableListActivity.class);
                intent.putExtra("table",getJobTable);
                startActivity(intent);

            }
        });
    }

    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    RsGetJob rsGetJob;
    @Override
    public void OnResponse(String json, int requestCode) {
        if(json != null){
            rsGetJob = DataPaser.json2Bean(json,RsGetJob.class);
            if(rsGetJob != null){
                // Only code "101" updates the list; other codes, null JSON or a failed parse leave
                // the current adapter in place.
                if("101".equals(rsGetJob.getCode())){
                    lvTable.setAdapter(new GetJobTableAdapter(this,rsGetJob.getData()));
                }
            }
        }
    }
}
