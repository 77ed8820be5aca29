/*
 * Loads the current user's request records from the server, shows them in a ListView and opens the
 * detail screen for a tapped row. Loading happens on resume, but only while the static isRefresh
 * flag is set; initData clears the flag, and RequestAddActivity sets it again after a successful
 * submission. Pull-to-refresh also reloads. Replies arrive through OnResponse as request code 1.
 * The add button checks a stored login/verification state before it opens the add screen.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.RequestAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsrequestVO;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RequestActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_request)
    ListView lvRequest;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.regis_back)
    ImageView regisBack;
    @BindView(R.id.tv_add)
    TextView tvAdd;


    /**
     * Holds the last parsed reply whose data list was non-empty; item clicks index into its data,
     * which is the same list the adapter shows. It stays null until such a reply arrives.
     */
    RsrequestVO rsRequest;

    private C2BHttpRequest c2BHttpRequest;
    /**
     * Static, so it is shared with other screens; it starts true, so the first resume triggers a
     * load.
     */
    public static boolean isRefresh = true;

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_request;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A return from the detail screen does not refetch, because initData has already cleared
        // the flag; a return from a successful add does, because the flag was set there.
        if (isRefresh) {
            initData();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String COMMUNITYID = PrefrenceUtils.getStringUser("COMMUNITYID", this);

        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // TextUtils.isEmpty covers both null and "", so either case falls back to the stored
        // COMPANYID.
        if (TextUtils.isEmpty(MYCOMPANYID)) {
            MYCOMPANYID = PrefrenceUtils.getStringUser("COMPANYID", this);
        }
        String timeStamp = System.currentTimeMillis() + "";
        // The key is derived from userId and this timestamp, and both are sent in the same query,
        // so the key and the time that travel with it always match.
        String FKEY = c2BHttpRequest.getKey(userId + "", timeStamp);

        c2BHttpRequest.getHttpResponse("http://203.0.113.1:8080/chcloud/appGovernment/listProblems?USERID=" + userId + "&COMMUNITYID=" + COMMUNITYID+"&COMPANYID="+MYCOMPANYID+ "&FKEY=" + FKEY + "&TIMESTAMP=" + timeStamp, 1);

        // The flag is cleared as soon as the request is issued, not when a reply arrives, so a
        // failed load is not retried on the next resume.
        isRefresh = false;
    }

    @Override
    protected void initEvent() {

        //设置 Header 为 贝塞尔圆圈 样式
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        //刷新回调
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // finishRefresh(2000) ends the spinner after a fixed 2000 ms delay, whether or not
                // the reply has come back.
                refreshLayout.finishRefresh(2000);
            }
        });


        lvRequest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row position maps straight into rsRequest's data because the adapter was
                // built from that same list in OnResponse.
                RsrequestVO.RequestList request = rsRequest.getData().get(position);
                Intent intent = new Intent(RequestActivity.this, RequestDetails.class);
                intent.putExtra("request", request);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.regis_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.tv_add:
                // The state "0" prompts to log in, "1" prompts to verify a house, and "2" opens
                // the add screen; any other value does nothing.
                String state = PrefrenceUtils.getStringUser("state", this);
                if (state.equals("0")) {
                    AlertDialog.Builder builderStop = new AlertDialog.Builder(this);
                    builderStop.setTitle("温馨提示");
                    builderStop.setMessage("您尚未登录，是否前往登录？");
                    builderStop.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RequestActivity.this, LoginActivity.class));
                        }
                    });
                    builderStop.setNegativeButton("取消", null);
                    builderStop.show();
                } else if (state.equals("1")) {
                    AlertDialog.Builder builderStop = new AlertDialog.Builder(this);
                    builderStop.setTitle("温馨提示");
                    builderStop.setMessage("您尚未认证房屋，是否前往认证？");
                    builderStop.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RequestActivity.this, MyHouseActivity.class));
                        }
                    });
                    builderStop.setNegativeButton("取消", null);
                    builderStop.show();
                } else if (state.equals("2")) {
                    startActivity(new Intent(this, RequestAddActivity.class));
                }
                break;
        }
    }

    @Override
    public void OnResponse(String data, int requestCode) {
        if (data == null)
            return;
        // Only a reply that parses and carries code "101" is used.
        RsrequestVO parsed = DataPaser.json2Bean(data, RsrequestVO.class);
        if (parsed != null) {
            if ("101".equals(parsed.getCode())) {
                // An empty or missing data list leaves the previous rsRequest and adapter in
                // place, so an empty result does not clear rows already shown.
                if (parsed.getData() != null && parsed.getData().size() > 0) {
                    rsRequest = parsed;
                    lvRequest.setAdapter(new RequestAdapter(RequestActivity.this, rsRequest.getData()));
                }
            }
        }
    }
}
