/*
 * Lists entries of type 04 under the 就业 title and opens GetJobDetails for a tapped entry. initData
 * builds a signed request, and OnResponse parses the reply into RsJiuyeVO and sets a new
 * JiuyeAdapter on the list. Pull-to-refresh runs initData again. rsJiuyeVO keeps the last
 * successful response, and item clicks read from it.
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
import com.ch.changhai.adapter.JiuyeAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.RsJiuyeVO;
import com.ch.changhai.vo.UserUpload;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GetJobActivity extends BaseActivity implements HttpListener {

    @BindView(R.id.lv_jiuye)
    ListView lvJiuye;
    RsJiuyeVO rsJiuyeVO;
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("就业");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                GetJobActivity.this.finish();
            }
        });

        c2BHttpRequest = new C2BHttpRequest(GetJobActivity.this, this);
        UserActionUpload.activeUpload(this, c2BHttpRequest, UserUpload.就业, Util.ONEMINUTEMILLIS, 1);
    }

    @Override
    protected void initData() {
        String USERID, TYPE, TIMESTAMP;
        //获取userId
        USERID = PrefrenceUtils.getStringUser("userId", this);
        //获取companyId
        String MYCOMPANYID = PrefrenceUtils.getStringUser("MYCOMPANYID", this);
        // A non-empty MYCOMPANYID takes priority; otherwise the stored COMPANYID is used.
        String COMPANYID = TextUtils.isEmpty(MYCOMPANYID) ? PrefrenceUtils.getStringUser("COMPANYID", this) : MYCOMPANYID;

        TYPE = "04";
        TIMESTAMP = System.currentTimeMillis() + "";

        // FKEY is derived from the user id and the same timestamp that is sent in the URL.
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appCommInformation/governmentGuideList?USERID=" + USERID + "&COMPANYID=" + COMPANYID + "&TYPE=" + TYPE + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        c2BHttpRequest.getHttpResponse(url, 1);
    }


    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Ends the refresh animation after 2000 ms, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });

        lvJiuye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the current adapter was built from, so the
                // tapped row and the entry match.
                RsJiuyeVO.JiuYeList jiuYeList = rsJiuyeVO.getData().get(position);
                Intent intent = new Intent(GetJobActivity.this, GetJobDetails.class);
                // The entry travels as an intent extra, so it must be Serializable or Parcelable.
                intent.putExtra("jiuye", jiuYeList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnResponse(String result, int code) {
        if (result != null && code == 1) {
            RsJiuyeVO vo = DataPaser.json2Bean(result, RsJiuyeVO.class);
            if (vo == null) {
                return;
            }
            if (vo.getCode().equals("101") && vo.getData() != null) {
                rsJiuyeVO = vo;
                lvJiuye.setAdapter(new JiuyeAdapter(this, rsJiuyeVO.getData()));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_get_job;
    }


}
