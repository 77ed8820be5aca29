/*
 * Fetches and lists the fill-in forms for the item received under "wuzhuang". It builds a GET URL
 * from the stored user id, the item's FORMS value, a key from C2BHttpRequest.getKey and the
 * current millisecond timestamp, then hands it to C2BHttpRequest, which reports back through
 * OnResponse. Only a reply with code "101" replaces the list adapter. Tapping a row opens
 * WuZhuangTableListActivity with that row's entry.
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
import com.ch.changhai.adapter.WuZhuangTableAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsWuZhuangList;
import com.ch.changhai.vo.RsWuZhuangVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WuZhuangTableActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_table)
    ListView lvTable;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    RsWuZhuangVO rsWuZhuangVO;
    private RsWuZhuangList.WuZhuangList wuZhuangList;
    /**
     * Static and public, so it is shared across instances and outlives this activity. onResume
     * reloads only while it is true, and initData clears it after each request, so something must
     * set it back to true to force a reload on a later resume.
     */
    public static boolean isRefresh = true ;

    @Override
    protected int getContentView() {
        return R.layout.activity_wu_zhuang_table;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        wuZhuangList = (RsWuZhuangList.WuZhuangList) getIntent().getSerializableExtra("wuzhuang");
        setTitle("在线填表");
        //点击标题栏退出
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
        if(isRefresh){
            initData();
        }
    }

    @Override
    protected void initData() {

        String USERID = PrefrenceUtils.getStringUser("userId",this);
        // One timestamp string feeds both the key and the TIMESTAMP parameter, so the two always
        // match within a request.
        long time = System.currentTimeMillis();
        String timeStamp = time+"";
        String key = c2BHttpRequest.getKey(USERID,timeStamp);

        String url = "http://203.0.113.13:8080/chcloud/appCommInformation/fillform?USERID="+USERID+"&FORMS="+wuZhuangList.getFORMS()+"&FKEY="+key+"&TIMESTAMP="+timeStamp;
        // The 1 is the request code passed back to OnResponse, which does not branch on it.
        c2BHttpRequest.getHttpResponse(url,1);
        isRefresh = false;
    }

    @Override
    protected void initEvent() {

        //刷新框架
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // response has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // rsWuZhuangVO is assigned together with the adapter in OnResponse, so any row
                // shown comes from this same data list and position indexes it directly.
                RsWuZhuangVO.WuZhuangTable data = rsWuZhuangVO.getData().get(position);
                //跳转到详情页面
                Intent intent = new Intent(WuZhuangTableActivity.this,WuZhuangTableListActivity.class);
                intent.putExtra("table",data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String json, int requestCode) {
        if (json != null) {
            RsWuZhuangVO vo = DataPaser.json2Bean(json, RsWuZhuangVO.class);
            if (vo != null) {
                // Replies that fail to parse or carry any other code leave the previous list and
                // data in place.
                if ("101".equals(vo.getCode())) {
                    rsWuZhuangVO = vo;
                    lvTable.setAdapter(new WuZhuangTableAdapter(this, rsWuZhuangVO.getData()));

                }
            }
        }
    }
}
