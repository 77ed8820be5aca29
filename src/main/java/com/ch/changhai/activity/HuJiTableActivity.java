/*
 * Lists the forms of the item passed under "huji": it requests them from the server and shows the
 * result in lvTable through HuJiTableAdapter. init creates the request helper. initData builds a
 * signed URL from the stored userId, the item's FORMS and a key derived from a timestamp.
 * OnResponse installs the list when the reply parses with code "101". A request runs on resume
 * only while the static isRefresh flag is true, and initData clears that flag; a request also runs
 * on pull-to-refresh. Tapping a row opens HuJiTableListActivity with that row's table.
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
import com.ch.changhai.adapter.HuJiTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsHuJiList;
import com.ch.changhai.vo.RsHuJiVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HuJiTableActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    RsHuJiVO rsHuJiVO;
    private RsHuJiList.HuJiList hujuList;
    /**
     * Static and public, so every instance and any other class share it. Setting it back to true
     * makes the next onResume reload the list.
     */
    public static boolean isRefresh = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_hu_ji_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        hujuList = (RsHuJiList.HuJiList) getIntent().getSerializableExtra("huji");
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
        // isRefresh starts true, so the first resume after creation fetches the list. Later
        // resumes skip the request until something sets the flag to true again.
        if (isRefresh){
            initData();
        }
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        // The same timestamp is sent as TIMESTAMP and also passed with userId into getKey, so FKEY
        // and TIMESTAMP in one URL come from one value.
        String times = System.currentTimeMillis() + "";
        String keys = c2BHttpRequest.getKey(userId, times);
        String url = "http://203.0.113.10:8080/chcloud/appCommInformation/fillform?USERID=" + userId + "&FORMS=" + hujuList.getFORMS()
                + "&FKEY=" + keys + "&TIMESTAMP=" + times;
        // This activity sends only tag 1, so OnResponse does not check the tag.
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
                // finishRefresh(2000) ends the refresh animation after a fixed delay, not when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the data list of rsHuJiVO, which is the same list given to the
                // adapter, so each row matches its table.
                RsHuJiVO.HuJiTable table = rsHuJiVO.getData().get(position);
                Intent inten = new Intent(HuJiTableActivity.this, HuJiTableListActivity.class);
                inten.putExtra("table", table);
                startActivity(inten);
            }
        });
    }

    @Override
    public void OnResponse(String result, int tag) {
        if (result != null) {
            RsHuJiVO vo = DataPaser.json2Bean(result, RsHuJiVO.class);
            // Replies that fail to parse or carry another code are ignored, which leaves the
            // previous list and rsHuJiVO in place.
            if (vo != null && "101".equals(vo.getCode())) {
                rsHuJiVO = vo;
                lvTable.setAdapter(new HuJiTableAdapter(this, rsHuJiVO.getData()));
            }
        }
    }

}
