/*
 * Lists training entries fetched from the server. initData builds a signed GET URL from the stored
 * userId, a millisecond timestamp and a key from c2BHttpRequest.getKey, and sends it as request
 * type 1. OnResponse parses the reply into RsTrainList and, when its code is "101", keeps it and
 * feeds its data to a TrainAdapter. Pull-to-refresh reruns initData, and tapping a row sends the
 * matching TrainList to TrainDetails under the "train" extra.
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
import com.ch.changhai.adapter.TrainAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTrainList;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TrainActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private C2BHttpRequest c2BHttpRequest;

    /**
     * Last accepted response; row clicks index into its data list, which is the same list the
     * adapter was built from.
     */
    RsTrainList rsTrainList;

    @Override
    protected int getContentView() {
        return R.layout.activity_train;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // 设置名称
        setTitle("就业培训");
        // 设置返回
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // 网络接口
        c2BHttpRequest = new C2BHttpRequest(this, this);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, whenever the new
                // response actually arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RsTrainList.TrainList trainList = rsTrainList.getData().get(position);
                Intent intent = new Intent(TrainActivity.this, TrainDetails.class);
                intent.putExtra("train", trainList);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String mUserID = PrefrenceUtils.getStringUser("userId", this);
        String timestrap = System.currentTimeMillis() + "";
        // The key is derived from the user id and the same timestamp string that is sent as
        // TIMESTAMP.
        String mFKEY = c2BHttpRequest.getKey(mUserID + "" , timestrap);
        String url = "http://203.0.113.1:8080/chcloud/appCommInformation/trainList" + "?USERID=" + mUserID + "&FKEY=" + mFKEY + "&TIMESTAMP=" + timestrap;
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    public void OnResponse(String msg, int requestType) {
        if (msg != null) {
            RsTrainList result = DataPaser.json2Bean(msg, RsTrainList.class);
            // Replies that fail to parse or carry any code other than "101" are ignored, leaving
            // the previous list and adapter in place.
            if (result != null && result.getCode().equals("101")) {
                rsTrainList = result;
                lvMessage.setAdapter(new TrainAdapter(this, rsTrainList.getData()));
            }
        }
    }
}
