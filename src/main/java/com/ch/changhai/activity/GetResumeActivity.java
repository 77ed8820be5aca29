/*
 * Lists the job resumes received by the current user and opens one in GetResumeDetails when it is
 * tapped. initData fetches the list; it runs on resume only while the static isRefresh flag is
 * true, and also on pull-to-refresh. OnResponse switches between the list and an empty-state view
 * according to the reply code. The item click reads from the same parsed data the adapter was
 * built from, so list positions match.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.GetResumeAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsgetResume;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GetResumeActivity extends BaseActivity implements HttpListener {

    /**
     * Starts true so the first onResume loads the list; initData clears it, so coming back to the
     * screen reloads only after other code sets it true again.
     */
    public static boolean isRefresh = true;
    @BindView(R.id.lv_getResume)
    ListView lvGetResume;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_no_resume)
    LinearLayout llNoResume;
    private C2BHttpRequest c2BHttpRequest;
    RsgetResume rsgetResume;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("已收到的简历");
        this.setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh)
            initData();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey("" + userId, timestamp);
        // Every reply goes through OnResponse, which does not check the pid 1.
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/listJobResumesByUserId?" + "USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
        // Cleared when the request is sent, not when it succeeds.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Closes the refresh indicator after 2000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        lvGetResume.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was given in OnResponse.
                RsgetResume.getResume getResume = rsgetResume.getData().get(position);
                Intent intent=new Intent(GetResumeActivity.this,GetResumeDetails.class);
                intent.putExtra("getResume",getResume);
                startActivity(intent);
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_get_resume;
    }


    @Override
    public void OnResponse(String response, int pid) {
        if (null != response) {
            // The parsed reply replaces the previous one even when its code is not 101.
            rsgetResume = DataPaser.json2Bean(response, RsgetResume.class);
            if (rsgetResume != null) {
                // Code "101" shows the list; any other code shows the empty view, and a failed
                // parse changes nothing.
                if (rsgetResume.getCode().equals("101")) {
                    llNoResume.setVisibility(View.GONE);
                    lvGetResume.setVisibility(View.VISIBLE);
                    lvGetResume.setAdapter(new GetResumeAdapter(this, rsgetResume.getData()));
                } else {
                    llNoResume.setVisibility(View.VISIBLE);
                    lvGetResume.setVisibility(View.GONE);
                }
            }
        }
    }
}
