/*
 * Lists the forms of one education entry, passed in as the "education" extra, and opens
 * EducationTableListActivity for a tapped form. initData sends the entry's FORMS value with the
 * user id and key, and OnResponse swaps in a new adapter on a "101" reply. A static isRefresh flag
 * decides whether onResume reloads, while pull-to-refresh always reloads.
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
import com.ch.changhai.adapter.EducationTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsEducationList;
import com.ch.changhai.vo.RsEducationVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EdcationTableActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Must be present in the intent, because initData reads getFORMS from it.
     */
    private RsEducationList.EducationList educationList;
    @Override
    protected int getContentView() {
        return R.layout.activity_edcation_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        educationList = (RsEducationList.EducationList) getIntent().getSerializableExtra("education");
        setTitle("在线填表");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    /**
     * The flag is static, so it is shared by every instance. onResume loads only while it is true
     * and initData clears it, so later resumes skip the request until something sets it back to
     * true.
     */
    public static boolean isRefresh = true;
    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh){
            initData();
        }
    }

    @Override
    protected void initData() {
        // The key is derived from the user id and this timestamp, and both are sent together.
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String curtime = System.currentTimeMillis()+"";
        String md5 = c2BHttpRequest.getKey(userId,curtime);
        String uri= "http://203.0.113.13:8080/chcloud/appCommInformation/fillform?USERID=" + userId+"&FORMS=" +educationList.getFORMS()+"&FKEY=" + md5+"&TIMESTAMP="+curtime;
        c2BHttpRequest.getHttpResponse(uri,1);
        // Cleared as soon as the request is sent, not when the reply arrives.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Calls initData directly, so pulling to refresh ignores isRefresh and leaves it
                // false.
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rsEducationVO is set together with the adapter, so its data matches the rows on
                // screen.
                RsEducationVO.EducationTable table = rsEducationVO.getData().get(position);
                Intent intent = new Intent(EdcationTableActivity.this,EducationTableListActivity.class);
                // The tapped form is passed on under the key "table".
                intent.putExtra("table",table);
                startActivity(intent);
            }
        });
    }

    private C2BHttpRequest c2BHttpRequest;
    RsEducationVO rsEducationVO;
    @Override
    public void OnResponse(String result, int request_code) {
        if(result != null){
            // The request code is not checked; every reply is parsed as RsEducationVO, and
            // initData only ever sends code 1.
            RsEducationVO vo = DataPaser.json2Bean(result, RsEducationVO.class);
            if(vo != null){
                // Putting the literal first means a null code is simply treated as failure.
                if("101".equals(vo.getCode())){
                    rsEducationVO = vo;
                    EducationTableAdapter adapter = new EducationTableAdapter(EdcationTableActivity.this,rsEducationVO.getData());
                    lvTable.setAdapter(adapter);
                }
            }
        }

    }
}
