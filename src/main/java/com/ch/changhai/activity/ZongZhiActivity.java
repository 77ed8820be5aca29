/*
 * Shows a list of entries fetched for the user's community with TYPE=09 and opens ZongZhiDetails
 * for the tapped entry. init creates the request object with this activity as listener and reports
 * the visit through UserActionUpload. initData builds the signed request, using the user's
 * MYCOMPANYID and falling back to COMPANYID. OnResponse keeps the last successful result and sets
 * a new adapter over its list, while a failure code shows the server's message. Pull-to-refresh
 * simply repeats initData.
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
import com.ch.changhai.adapter.ZongZhiAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsZongZhi;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ZongZhiActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_zongzhi)
    ListView lvZongzhi;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Null until the first successful response; rows exist only after an adapter is set from it,
     * so the tap handler can read it.
     */
    RsZongZhi rsZongZhi;

    @Override
    protected int getContentView() {
        return R.layout.activity_zong_zhi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("综治");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.综合, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {
        String userid = PrefrenceUtils.getStringUser("userId", this);
        String community = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // An empty or absent MYCOMPANYID falls back to COMPANYID.
        if (TextUtils.isEmpty(community)) {
            community = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        String time = "" + System.currentTimeMillis();
        // The key is derived from userid and the timestamp, and both are sent alongside it as FKEY
        // and TIMESTAMP.
        String key = c2BHttpRequest.getKey(userid, time);
        // TYPE is fixed at 09 here.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appCommInformation/governmentGuideList?USERID=" + userid + "&COMPANYID=" + community + "&TYPE=09&FKEY=" + key + "&TIMESTAMP=" + time, 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh header closes after a fixed 2000 ms, independent of the response.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvZongzhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the last successful response, the same list the adapter was built from,
                // so positions line up.
                RsZongZhi.ZongZhiBean zongZhiPojo = rsZongZhi.getData().get(position);
                Intent intent = new Intent(ZongZhiActivity.this, ZongZhiDetails.class);
                intent.putExtra("zongzhi", zongZhiPojo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int tag) {
        // A null result is ignored, leaving the current list and adapter in place.
        if (result != null) {
                if (tag == 1) {
                    // Only a successful response replaces rsZongZhi, together with a fresh adapter,
                    // so a refresh shows the new list without merging.
                    RsZongZhi zongZhi = DataPaser.json2Bean(result, RsZongZhi.class);
                    // Comparing from the literal side avoids a NullPointerException when the code
                    // is null.
                    if ("101".equals(zongZhi.getCode())) {
                        rsZongZhi = zongZhi;
                        // A new adapter over the new list replaces the old one, so rows from the
                        // earlier response are not kept.
                        lvZongzhi.setAdapter(new ZongZhiAdapter(this, rsZongZhi.getData()));
                    } else {
                        // On failure rsZongZhi keeps the previous successful result, so taps still
                        // match the list on screen.
                        Toast.makeText(this, zongZhi.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

    }
}
