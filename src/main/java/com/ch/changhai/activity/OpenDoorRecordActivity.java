/*
 * Fetches the door-access records for the stored user id and shows them in a list, replacing the
 * adapter on each successful response. Pull-to-refresh repeats the same single request; there is
 * no paging.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.OpenDoorRecordAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.OpenDoorAccess;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OpenDoorRecordActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    OpenDoorAccess openDoorAccess;
    private int index;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("开门记录");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        index = getIntent().getIntExtra("index", 0);
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        // The same time string goes into the key and the TIMESTAMP parameter.
        String fkey = c2BHttpRequest.getKey(userId, time);
        String URL = "http://203.0.113.10:8080/chcloud/appcity/findAccess.do?USERID=" +
                userId + "&FKEY=" + fkey + "&TIMESTAMP=" + time;
        c2BHttpRequest.getHttpResponse(URL, 1);
    }


    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after a fixed 2000 ms, independent of the response.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_door_record;
    }

    @Override
    public void OnResponse(String result, int id) {
        if (result != null) {
            openDoorAccess = DataPaser.json2Bean(result, OpenDoorAccess.class);
            // Only code "101" is handled; other codes and null results are dropped without any
            // message.
            if (openDoorAccess != null && openDoorAccess.getCode().equals("101")) {
                // An empty list shows a toast and returns before an adapter is built, so rows from
                // an earlier load stay on screen.
                if (openDoorAccess.getData().size() == 0) {
                    ToastUtil.showMessage1(this, "当前没有消息数据！", 300);
                    return;
                }
                // A new adapter is created for every successful response, so the list shows
                // exactly the latest result rather than an accumulation.
                OpenDoorRecordAdapter adapter = new OpenDoorRecordAdapter(this, openDoorAccess.getData());
                lvRecord.setAdapter(adapter);
            }
        }
    }
}
