/*
 * Lists discussion items for the user's community and opens MinzhuDetails for the tapped one.
 * Loading is guarded by the static isRefersh flag. It starts true, initData clears it, and
 * MinzhuDetails sets it again after a successful vote, so onResume reloads only on first show and
 * after a vote. Pull-to-refresh reloads regardless of the flag. Replies come back through
 * OnResponse, which replaces the list only on code "101".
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
import com.ch.changhai.adapter.MinzhuAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.BigDataHolder;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsMinzhuList;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MinzhuYishiActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * The flag is static, so it outlives each instance and is shared with MinzhuDetails.
     */
    public static boolean isRefersh=true;

    /**
     * Holds the last successful reply, and item clicks index into its data list.
     */
    RsMinzhuList rsMinzhuList;
    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_minzhu_yishi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("民主议事");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                MinzhuYishiActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.民主议事, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload when the user returns without voting, which keeps the current list.
        if(isRefersh){
            initData();
        }
    }

    @Override
    protected void initData() {
        String user_id = PrefrenceUtils.getStringUser("userId", this);
        String community_id = PrefrenceUtils.getStringUser("COMMUNITYID", this);
        String companyid = PrefrenceUtils.getStringUser("COMPANYID", this);
        String time = System.currentTimeMillis() + "";
        // FKEY is derived from the user id and the same timestamp that is sent as TIMESTAMP.
        String key = c2BHttpRequest.getKey(user_id + "", time);
        c2BHttpRequest.getHttpResponse("http://203.0.113.13:8080/chcloud/appGovernment/listDiscuss?" + "USERID=" + user_id + "&COMMUNITYID=" + community_id + "&COMPANYID=" + companyid + "&FKEY=" + key + "&TIMESTAMP=" + time, 1);
        // The flag is cleared when the request is sent, not when it succeeds, so a failed load is
        // not retried on the next resume.
        isRefersh=false;
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh indicator closes after 2000 ms, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches the list given to the adapter. The item passes through
                // BigDataHolder under "data", which MinzhuDetails reads and then clears.
                RsMinzhuList.MinZhuList minZhuList = rsMinzhuList.getData().get(position);
                BigDataHolder.getInstance().setData("data", minZhuList);
                Intent intent = new Intent(MinzhuYishiActivity.this, MinzhuDetails.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int requestType) {
        if (result != null)
            switch (requestType) {
                case 1:
                    RsMinzhuList parsed = DataPaser.json2Bean(result, RsMinzhuList.class);
                    if (parsed != null) {
                        // Only a "101" reply replaces the list and the adapter. Otherwise the
                        // previous list stays on screen.
                        if ("101".equals(parsed.getCode())) {
                            rsMinzhuList = parsed;
                            lvMessage.setAdapter(new MinzhuAdapter(this, rsMinzhuList.getData()));
                        }
                    }
                    break;
            }
    }
}
