/*
 * Shows the "武装" list: it requests governmentGuideList with TYPE "10" for the user's company and
 * displays the result in a ListView. Pull-to-refresh repeats the same request. Tapping a row opens
 * WuZhuangDetails with that item as an extra. On creation it also reports the visit through
 * UserActionUpload.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.WuZhuangAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsWuZhuangList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WuZhuangActivity extends BaseActivity implements HttpListener {

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Holds the last response with code "101" and stays null until one arrives; item clicks index
     * into its data.
     */
    RsWuZhuangList rsWuZhuangList;
    @BindView(R.id.lv_wuzhuang)
    ListView lvWuzhuang;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_wu_zhuang;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("武装");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        // The visit is reported with the 武装 value, Util.ONEMINUTEMILLIS and 1, through the same
        // request object whose responses reach OnResponse.
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.武装, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String TYPE = "10";
        String myCompanyId = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // MYCOMPANYID is preferred; when it is empty, the plain COMPANYID is used instead.
        String companyId = TextUtils.isEmpty(myCompanyId) ? PrefrenceUtils.getStringUser("COMPANYID", this) : myCompanyId;
        String TIMESTAMP = System.currentTimeMillis() + "";
        String FKEY = c2BHttpRequest.getKey(userId, TIMESTAMP);
        String url = "http://203.0.113.1:8080/" + "chcloud/appCommInformation/governmentGuideList" + "?USERID=" + userId + "&COMPANYID=" + companyId + "&TYPE=" + TYPE + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh animation ends after a fixed 2000 ms, whether or not the response
                // has arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvWuzhuang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly to an index in data, because the adapter is built
                // from that same list.
                RsWuZhuangList.WuZhuangList wuZhuangList = rsWuZhuangList.getData().get(position);
                Intent intent = new Intent(WuZhuangActivity.this, WuZhuangDetails.class);
                // Passing the item as an extra requires WuZhuangList to be Serializable or
                // Parcelable.
                intent.putExtra("wuzhuang", wuZhuangList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int actionId) {
        if (result != null && actionId == 1) {
            RsWuZhuangList list = DataPaser.json2Bean(result, RsWuZhuangList.class);
            // On any other code the server's message is shown and the previous list and adapter
            // are kept.
            if ("101".equals(list.getCode())) {
                rsWuZhuangList = list;
                // Each successful response installs a new adapter, which replaces the rows shown.
                lvWuzhuang.setAdapter(new WuZhuangAdapter(this, rsWuZhuangList.getData()));
            } else {
                Toast.makeText(this, list.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
