/*
 * Lists online forms for the item passed in the "weiji" extra and opens one in WeiJiTableActivity
 * when it is tapped. initData requests the form list for the stored user id and the item's FORMS
 * value, signed with a key built from that user id and a timestamp. OnResponse installs a new
 * adapter whenever the reply code is "101". The static isRefresh flag gates reloading in onResume:
 * it starts true and initData clears it, so a later resume reloads only if something sets it true
 * again. Pull-to-refresh calls initData directly, whatever the flag says.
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
import com.ch.changhai.adapter.TableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTable;
import com.ch.changhai.vo.RsWeijiVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TableActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.lv_table)
    ListView lvTable;
    /**
     * Item from the "weiji" extra; its FORMS value selects which forms the request returns.
     */
    private RsWeijiVO.WeiJiList weiJiList;
    /**
     * Set only by a successful reply; item clicks read its data by list position, matching the
     * adapter built from that same list.
     */
    RsTable rsTable;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Being public and static, any code in the process can set it to make the next onResume
     * reload, and its value outlives this activity instance.
     */
    public static boolean isRefresh = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        weiJiList = (RsWeijiVO.WeiJiList) getIntent().getSerializableExtra("weiji");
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
        // Skipped when the flag is false, so returning from a form does not refetch by default.
        if (isRefresh)
            initData();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // FKEY is derived from the user id and the same timestamp sent as TIMESTAMP, so both
        // values come from this one call.
        String fkey = c2BHttpRequest.getKey(userId, timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/fillform" + "?"
                + "USERID" + "=" + userId + "&"
                + "FORMS" + "=" + weiJiList.getFORMS() + "&"
                + "FKEY" + "=" + fkey + "&"
                + "TIMESTAMP" + "=" + timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
        // Cleared as soon as the request is sent, not when it succeeds, so a failed load is not
        // retried on the next resume.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh(2000) ends the spinner after 2000 ms, independent of when the
                // reply actually arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes straight into rsTable's data, which is the same list
                // the adapter shows.
                RsTable.TableList tableInfo = rsTable.getData().get(position);
                Intent intent = new Intent(TableActivity.this, WeiJiTableActivity.class);
                intent.putExtra("table", tableInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int requestId) {
        if (response != null) {
            RsTable result = DataPaser.json2Bean(response, RsTable.class);
            if (result != null) {
                if ("101".equals(result.getCode())) {
                    rsTable = result;
                    // Each successful reply builds a fresh adapter, so rows are replaced rather
                    // than appended on refresh.
                    TableAdapter adapter = new TableAdapter(this, rsTable.getData());
                    lvTable.setAdapter(adapter);
                }
            }
        }
    }
}
