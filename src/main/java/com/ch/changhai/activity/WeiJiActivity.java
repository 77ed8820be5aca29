/*
 * Lists items fetched from the governmentGuideList endpoint with TYPE 02 and opens WeiJiDetails
 * for a tapped row. Loading happens in initData, and pull-to-refresh simply calls initData again.
 * The reply arrives in OnResponse, which replaces the adapter only when the code is "101" and the
 * list is non-empty. A row click reads rsWeijiList, the last stored reply, so positions match the
 * adapter showing it.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.WeiJiAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsWeijiVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WeiJiActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_weiji)
    ListView lvWeiji;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    private C2BHttpRequest c2BHttpRequest;
    /**
     * Holds the last successful non-empty reply; row clicks index into its data list.
     */
    RsWeijiVO rsWeijiList;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("卫计");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        //上传浏览记录
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.卫计,Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", WeiJiActivity.this);
        String comp = PrefrenceUtils.getStringUser("MYCOMPANYID", WeiJiActivity.this);
        // MYCOMPANYID takes priority, and COMPANYID is used only when it is empty. For example, ""
        // and "12" gives "12".
        String companyId = TextUtils.isEmpty(comp) ? PrefrenceUtils.getStringUser("COMPANYID", WeiJiActivity.this) : comp;
        String t = System.currentTimeMillis() + "";
        // The key is computed from the same user id and timestamp sent in the URL.
        String key = c2BHttpRequest.getKey(userId, t);
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList" + "?USERID=" + userId + "&COMPANYID=" + companyId + "&TYPE=02&FKEY=" + key + "&TIMESTAMP=" + t, 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // finishRefresh(2000) ends the refresh animation after a fixed delay instead of
                // waiting for the reply, which arrives asynchronously in OnResponse.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvWeiji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the stored reply's list, the same list given to the
                // adapter.
                RsWeijiVO.WeiJiList weiJiList = rsWeijiList.getData().get(position);
                Intent intent = new Intent(WeiJiActivity.this, WeiJiDetails.class);
                // The item travels as a Serializable extra and is read back under "weiji" in
                // WeiJiDetails.
                intent.putExtra("weiji", weiJiList);
                startActivity(intent);


            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wei_ji;
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // Requests here use code 1; other codes and null results are ignored.
        if (result != null && requestCode == 1) {
            RsWeijiVO vo = DataPaser.json2Bean(result, RsWeijiVO.class);

            if (vo != null && vo.getCode().equals("101")) {
                // An empty list keeps the previous adapter and stored reply, so a refresh that
                // returns nothing leaves the old rows shown.
                if (vo.getData().size() > 0) {
                    rsWeijiList = vo;
                    lvWeiji.setAdapter(new WeiJiAdapter(WeiJiActivity.this, rsWeijiList.getData()));
                }

            }
        }
    }
}
