/*
 * Loads and lists the forms for an item received under "canlian". initData sends a request built
 * from the stored userId, the current time in milliseconds, a key derived from both, and the
 * item's FORMS value. OnResponse fills the list from a reply whose code is "101", and tapping a
 * row opens CanLianTableListActivity with that row. The static isRefresh flag makes onResume
 * reload only while it is true, while pull-to-refresh always reloads.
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
import com.ch.changhai.adapter.CanLianTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsCanLian;
import com.ch.changhai.vo.RsCanLianVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CanLianTableActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Static and public, so it is shared by every instance; initData sets it to false, and any
     * class can set it back to true to force a reload on the next onResume.
     */
    public static boolean isRefresh = true;
    /**
     * Holds the last accepted reply; it stays null until a "101" response arrives, and the row
     * click handler reads its rows.
     */
    RsCanLian rsCanLian;
    private C2BHttpRequest c2BHttpRequest;
    private RsCanLianVO.CanLianVO canLianList;

    @Override
    protected int getContentView() {
        return R.layout.activity_can_lian_table;
    }

    @Override
    protected void init(Bundle savedStateInstance) {
        ButterKnife.bind(this);
        canLianList = (RsCanLianVO.CanLianVO) getIntent().getSerializableExtra("canlian");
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
        // The first resume loads because the flag starts true; later resumes skip the request
        // until the flag is set again.
        if (isRefresh) {
            initData();

        }
    }

    @Override
    protected void initData() {
        String uesrId = PrefrenceUtils.getStringUser("userId", this);
        String ms = System.currentTimeMillis() + "";
        // The same ms string feeds both the key and the TIMESTAMP parameter, so the two always
        // carry the same value.
        String key = c2BHttpRequest.getKey(uesrId, ms);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/fillform?USERID=" + uesrId + "&FORMS=" + canLianList.getFORMS() + "&FKEY=" + key + "&TIMESTAMP=" + ms;
        c2BHttpRequest.getHttpResponse(url, 1);
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The indicator closes after 2000 ms whether or not the response has arrived by
                // then.
                refreshLayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list given to the adapter, which is the same data object
                // held in rsCanLian.
                RsCanLian.CanLianTable table = rsCanLian.getData().get(position);
                Intent intent = new Intent(CanLianTableActivity.this, CanLianTableListActivity.class);
                intent.putExtra("table",table);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String response, int type) {
        if (response != null) {
            RsCanLian parsed = DataPaser.json2Bean(response, RsCanLian.class);
            // A reply that fails to parse or carries another code leaves both the current list and
            // rsCanLian unchanged.
            if(parsed != null && "101".equals(parsed.getCode())){
                rsCanLian = parsed;
                lvTable.setAdapter(new CanLianTableAdapter(this,rsCanLian.getData()));
            }
        }
    }
}
