/*
 * Shows a list of alarm contacts fetched from the server and lets the user dial one. init binds
 * views, creates the request helper with this activity as the response listener, and reports a
 * user action. initData builds a signed request from the stored user id and the current time.
 * OnResponse parses the reply and, on code "101", keeps the result and shows its data in the list.
 * Pull-to-refresh repeats initData, and tapping a row opens a dialog whose confirm button opens
 * the dialer with that row's phone number.
 */
package com.ch.changhai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.BaoJinAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsBaojinVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 一键报警
 */
public class BaojinActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_baojin)
    ListView lvBaojin;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds the last successful response. The item click handler reads rows from it by position,
     * so it must match the adapter set in OnResponse.
     */
    RsBaojinVO rsBaojinList;

    private C2BHttpRequest c2BHttpRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_baojin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("一键报警");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(BaojinActivity.this,BaojinActivity.this);
        UserActionUpload.activeUpload(this,c2BHttpRequest, UserUpload.一键报警,Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        // The millisecond timestamp goes into both the key and the query, so the server can
        // recompute the key from the same two values.
        String timeStamp = System.currentTimeMillis() + "";

        String key = c2BHttpRequest.getKey(userId, timeStamp);

        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/alarmcallList?" +
                "USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp;
        // Request code 1 is the only code OnResponse acts on.
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();

                // The refresh indicator closes after a fixed 2000 ms delay rather than when the
                // response arrives, so it may close before or after the list updates.
                refreshlayout.finishRefresh(2000);
            }
        });

        //点击事件联系电话
        lvBaojin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // position indexes straight into the stored data list, which is the same list the
                // adapter was built from.
                final RsBaojinVO.BaoJinList baojinList = rsBaojinList.getData().get(position);
                AlertDialog.Builder builder=new AlertDialog.Builder(BaojinActivity.this);
                builder.setTitle(baojinList.getTYPE()+"：");
                builder.setMessage(baojinList.getPHONE());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:" +baojinList.getPHONE()));
                        startActivity(intent);

                    }
                });
                // The negative button has an empty handler, so it just closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();

            }
        });
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response!=null && requestCode==1){
            RsBaojinVO result = DataPaser.json2Bean(response,RsBaojinVO.class);
            // A failed parse or any other code leaves the previous list and stored result
            // unchanged.
            if (result!=null && result.getCode().equals("101")){
                rsBaojinList = result;
                lvBaojin.setAdapter(new BaoJinAdapter(this,rsBaojinList.getData()));
            }

        }
    }
}
