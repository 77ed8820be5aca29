/*
 * Shows a list of convenience contact numbers from the server, which the user can refresh by
 * pulling down. init binds views, sets the back button, and creates the request helper with this
 * activity as listener. initData sends a signed request built from the stored user id and the
 * current time. OnResponse parses the reply and fills the list when the code is "101"; otherwise
 * it shows the server's message in a toast.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.adapter.BianminAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.Rsbianmin;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 便民联系电话
 */
public class BianminActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_bianmin)
    ListView lvBianmin;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private C2BHttpRequest c2BHttpRequest;

    /**
     * Replaced by each parsed response, including ones that carry a failure code.
     */
    Rsbianmin rsBianmin;

    @Override
    protected int getContentView() {
        return R.layout.activity_bianmin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("便民电话");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                BianminActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(BianminActivity.this,BianminActivity.this);
        UserActionUpload.activeUpload(this,c2BHttpRequest, UserUpload.便民电话,Util.ONEMINUTEMILLIS,1);
    }

    @Override
    protected void initData() {
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String timeStamp = System.currentTimeMillis() + "";
        // Concatenating with an empty string turns a null id into the text "null" before signing,
        // and the query below builds the id the same way, so the two still match.
        String key = c2BHttpRequest.getKey(userId+"", timeStamp);
        String url = "http://203.0.113.1:8080/chcloud/appGovernment/getContact?" +
                "USERID=" + userId + "&FKEY=" + key + "&TIMESTAMP=" + timeStamp;
        c2BHttpRequest.getHttpResponse(url,1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();

                // The indicator closes after a fixed 2000 ms delay, whether or not the response
                // has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        if (response!=null && requestCode==1){
            rsBianmin = DataPaser.json2Bean(response,Rsbianmin.class);
            // A reply that fails to parse is ignored without notice; only a parsed reply with
            // another code shows its message.
            if (rsBianmin != null){
                if ("101".equals(rsBianmin.getCode())){
                    lvBianmin.setAdapter(new BianminAdapter(this,rsBianmin.getData()));
                } else {
                    Toast.makeText(this,rsBianmin.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
