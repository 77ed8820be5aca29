/*
 * Fetches the online forms for the entry passed as "shebao", lists them, and opens
 * SocialTableListActivity for the tapped form. The static isRefresh flag gates reloading on
 * resume. It starts true, so the first onResume loads; initData clears it, and later resumes skip
 * the request until some code sets it back to true. Pull-to-refresh always reloads.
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
import com.ch.changhai.adapter.SocialTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsSocialList;
import com.ch.changhai.vo.RsSocialVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SocialTableActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    private RsSocialList.SheBaoList sheBaoList;
    RsSocialVO rsSocialVO;

    /**
     * This flag is static, so every instance shares it for the life of the process. It is public,
     * so writing true from any class makes the next onResume reload.
     */
    public static boolean isRefresh = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        sheBaoList = (RsSocialList.SheBaoList) getIntent().getSerializableExtra("shebao");
        setTitle("在线填表");
        setTopLeftButton(new OnClickListener() {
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
        if (isRefresh) {
            initData();
        }
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        long systemTime = System.currentTimeMillis();
        String fkey = c2BHttpRequest.getKey(userId, systemTime + "");
        // The FORMS value of the passed entry selects which forms are returned, so sheBaoList must
        // be non-null here.
        String URL = "http://203.0.113.10:8080/chcloud/appCommInformation/fillform" + "?USERID=" + userId + "&FORMS=" + sheBaoList.getFORMS() + "&FKEY=" + fkey + "&TIMESTAMP=" + systemTime;
        c2BHttpRequest.getHttpResponse(URL, 1);

        // The flag is cleared as soon as the request is sent, whatever the response turns out to
        // be.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh(2000);
            }
        });

        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // rsSocialVO changes only on a "101" response. Its data is the list behind the
                // current adapter, so the position indexes it directly.
                RsSocialVO.SocialTable table = rsSocialVO.getData().get(position);
                Intent i = new Intent(SocialTableActivity.this, SocialTableListActivity.class);
                i.putExtra("table", table);
                startActivity(i);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_social_table;
    }

    @Override
    public void OnResponse(String response, int requestId) {
        // requestId is not checked; every non-null response is parsed as RsSocialVO.
        if (null != response) {
            RsSocialVO result = DataPaser.json2Bean(response, RsSocialVO.class);
            if (result != null) {
                if ("101".equals(result.getCode())) {
                    rsSocialVO = result;
                    lvTable.setAdapter(new SocialTableAdapter(this, rsSocialVO.getData()));
                }
            }
        }
    }
}
