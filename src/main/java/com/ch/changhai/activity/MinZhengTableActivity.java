/*
 * Lists the online forms for a guide entry received as "minzheng". initData sends a request
 * carrying the user id, the entry's FORMS value, a timestamp and a key from getKey. The reply
 * comes back to OnResponse under request id 1, where it is parsed into RsMinZhengTable and shown
 * only when its code is "101". Tapping a row opens MinZhengTableListActivity with that row's item.
 * The static isRefresh flag decides whether onResume reloads, while pull-to-refresh always
 * reloads.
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
import com.ch.changhai.adapter.MinZhengTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsGuide;
import com.ch.changhai.vo.RsMinZhengTable;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MinZhengTableActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_table)
    ListView lvTable;
    private RsGuide.GuideList guideList;
    /**
     * Static, so the flag is shared by all instances and readable from other classes. It starts
     * true so that the first resume loads. initData clears it, so later resumes reload only after
     * something sets it true again.
     */
    public static boolean isRefresh = true;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_min_zheng_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        guideList = (RsGuide.GuideList) getIntent().getSerializableExtra("minzheng");
        setTitle("在线填表");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // This activity is the listener for its own requests. initData uses this object, so init
        // must run before any load.
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh) {
            initData();
        }
    }

    @Override
    protected void initData() {
        String uesrId = PrefrenceUtils.getStringUser("userId", MinZhengTableActivity.this);
        // One millisecond string feeds both the key and the TIMESTAMP parameter, so the two stay
        // consistent within a request.
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(uesrId,timestamp);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/fillform" + "?USERID=" + uesrId + "&FORMS=" + guideList.getFORMS()+"&FKEY="+key+"&TIMESTAMP="+timestamp, 1);
        // The flag is cleared as soon as the request is sent, not when a reply arrives, so a
        // failed load is not retried on resume.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh animation ends after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the last accepted reply's data, the same list the adapter
                // was built from, so rows and items line up.
                RsMinZhengTable.MinZhengTable minZhengTable = rsMinZhengTable.getData().get(position);
                Intent intent = new Intent(MinZhengTableActivity.this, MinZhengTableListActivity.class);
                intent.putExtra("table", minZhengTable);
                startActivity(intent);
            }
        });
    }
    /**
     * Holds the last reply whose code was "101". It is replaced only on success, so a failed
     * reload keeps the previous list.
     */
    RsMinZhengTable rsMinZhengTable;
    @Override
    public void OnResponse(String response, int requestId) {
        if (response != null) {
            RsMinZhengTable table = DataPaser.json2Bean(response, RsMinZhengTable.class);
            // A null reply, a parse failure or any other code is ignored, and the list on screen
            // stays unchanged.
            if (table != null && "101".equals(table.getCode())) {
                rsMinZhengTable = table;
                lvTable.setAdapter(new MinZhengTableAdapter(MinZhengTableActivity.this, rsMinZhengTable.getData()));
            }
        }
    }
}
