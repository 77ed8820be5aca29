/*
 * Lists the fillable forms for the ZongZhiBean passed in the "zongzhi" extra. Each load sends a
 * GET signed with a key built from the user id and the current timestamp. A reply with code "101"
 * fills lvTable through a ZongZhiTableAdapter, and tapping a row opens ZongZhiTableListActivity
 * with that row's form in the "table" extra. The static isRefresh flag decides whether onResume
 * reloads; the form screen sets it back to true after a successful submit.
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
import com.ch.changhai.adapter.ZongZhiTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsZongZhi;
import com.ch.changhai.vo.RsZongZhiVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ZongZhiTableActivity extends BaseActivity implements HttpListener {
    private C2BHttpRequest c2BHttpRequest;
    private RsZongZhi.ZongZhiBean zongZhiBean;

    /**
     * Static, so it is shared by every instance and starts true when the class loads; the first
     * onResume therefore loads the list.
     */
    public static boolean isRefresh = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_zong_zhi_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        zongZhiBean = (RsZongZhi.ZongZhiBean) getIntent().getSerializableExtra("zongzhi");
        setTitle("在线填表");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this,this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the flag is false (returning from an unsubmitted form, for example), the list
        // already shown is kept.
        if (isRefresh)
        initData();
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same timestamp goes into getKey and into the query string, so both sides can derive
        // the same FKEY.
        String TIMESTAMP = "" + System.currentTimeMillis();
        String FKEY = c2BHttpRequest.getKey(userId,TIMESTAMP);
        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appCommInformation/fillform?USERID=" + userId + "&FORMS=" + zongZhiBean.getFORMS()
                +"&FKEY=" + FKEY +"&TIMESTAMP=" +TIMESTAMP,1);
        // Cleared as soon as the request is sent, not when the reply arrives, so a failed load is
        // not retried on the next resume.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator is closed right after the request is sent, without waiting
                // for OnResponse.
                refreshLayout.finishRefresh();
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes rsZongZhiVO's data directly, because the adapter was built from
                // that same list.
                RsZongZhiVO.ZongZhiTable zongZhiTable = rsZongZhiVO.getData().get(position);
                Intent intent = new Intent(ZongZhiTableActivity.this, ZongZhiTableListActivity.class);
                intent.putExtra("table", zongZhiTable);
                startActivity(intent);
            }
        });
    }
    RsZongZhiVO rsZongZhiVO;
    @Override
    public void OnResponse(String json, int requestCode) {
        if (json != null) {
            RsZongZhiVO vo = DataPaser.json2Bean(json, RsZongZhiVO.class);
            // Only "101" counts as success; other codes and unparsable JSON leave the current list
            // and rsZongZhiVO unchanged.
            if (vo != null && "101".equals(vo.getCode())) {
                rsZongZhiVO = vo;

                lvTable.setAdapter(new ZongZhiTableAdapter(this, rsZongZhiVO.getData()));
            }
        }
    }

    @BindView(R.id.lv_table)

    ListView lvTable;
    @BindView(R.id.smart_refresh)

    SmartRefreshLayout smartRefresh;
}
