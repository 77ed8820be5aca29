/*
 * Shows an epidemic data summary: a header image, title, cutoff time, national counts with daily
 * increases, and two regional blocks. Startup sends one signed GET with the stored user id. The
 * response, tagged request id 1, is parsed, and on code "101" its map is stored in data and drawn
 * by updateDataView. Pull-to-refresh repeats the same request. Three entries open report and
 * information screens, and a back view closes the page, since no toolbar is used.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsYQDataVo;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 疫情首页
 */
public class YQActivity extends BaseActivity implements HttpListener{
    /**
     * Pull-to-refresh container; its listener re-runs initData.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in init with this activity as listener, so every response arrives in OnResponse;
     * initData uses it, so init must run first.
     */
    private C2BHttpRequest c2BHttpRequest;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;

    @BindView(R.id.tv_qz_num)
    TextView tv_qz_num;
    @BindView(R.id.tv_qz_add_num)
    TextView tv_qz_add_num;
    @BindView(R.id.tv_ys_num)
    TextView tv_ys_num;
    @BindView(R.id.tv_ys_add_num)
    TextView tv_ys_add_num;
    @BindView(R.id.tv_sw_num)
    TextView tv_sw_num;
    @BindView(R.id.tv_sw_add_num)
    TextView tv_sw_add_num;
    @BindView(R.id.tv_zy_num)
    TextView tv_zy_num;
    @BindView(R.id.tv_zy_add_num)
    TextView tv_zy_add_num;


    @BindView(R.id.tv_gxqz_add_num)
    TextView tv_gxqz_add_num;
    @BindView(R.id.tv_gxqz_lj_num)
    TextView tv_gxqz_lj_num;
    @BindView(R.id.tv_gxzy_num)
    TextView tv_gxzy_num;
    @BindView(R.id.tv_gxsw_num)
    TextView tv_gxsw_num;
    @BindView(R.id.tv_glqz_add_num)
    TextView tv_glqz_add_num;
    @BindView(R.id.tv_glqz_lj_num)
    TextView tv_glqz_lj_num;
    @BindView(R.id.tv_glzy_num)
    TextView tv_glzy_num;
    @BindView(R.id.tv_glsw_num)
    TextView tv_glsw_num;


    /**
     * Last successfully parsed data block; stays null until a response with code "101" and a
     * non-null map arrives.
     */
    private RsYQDataVo.MapBean data;
    @Override
    protected int getContentView() {
        return R.layout.activity_yq;
    }

    @Override
    protected boolean isNeedToolBar() {
        // No toolbar is requested; the regis_back view handled in onViewClicked provides the back
        // action.
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        // The userId saved in preferences identifies the caller; USERID, FKEY and TIMESTAMP all
        // travel as query parameters of a GET.
        String userId = PrefrenceUtils.getStringUser("userId",this);
        String timestamp = System.currentTimeMillis()+"";
        // FKEY comes from getKey over the user id and this timestamp, and the same timestamp
        // string is sent alongside it.
        String key = c2BHttpRequest.getKey(userId, timestamp);
        String url = "http://203.0.113.10:8080/chcloud/appSick/dataShow.do?USERID="+userId+"&FKEY="+key+"&TIMESTAMP="+timestamp;
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The header closes after 2000 ms whether or not the response has arrived; new
                // data appears only when OnResponse runs.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    private void updateDataView(){
        // Guards the first draw and any call before a successful response; the views then keep
        // their layout defaults.
        if (data == null){
            return;
        }
        Glide.with(this)
                .load("http://203.0.113.10:8080/images/"+data.getIMGURL())
                .error(R.mipmap.first_image)
                .into(ivTop);
        tv_content_title.setText(data.getTITLE());
        tv_deadline.setText("截至"+data.getENDTIME());
        // Values are shown exactly as the server returns them; increases get a "+" prefix, for
        // example ADDREALSICK "5" shows "+5".
        tv_qz_num.setText(data.getREALSICK());
        tv_qz_add_num.setText("+"+data.getADDREALSICK());
        tv_ys_num.setText(data.getSEEMINGLYSICK());
        tv_ys_add_num.setText("+"+data.getADDSEEMINGLYSICK());
        tv_sw_num.setText(data.getDEADSICK());
        tv_sw_add_num.setText("+"+data.getADDDEADSICK());
        tv_zy_num.setText(data.getCURESICK());
        tv_zy_add_num.setText("+"+data.getADDCURESICK());


        // The two regional blocks show their numbers with no "+" prefix, including the daily
        // additions.
        tv_gxqz_add_num.setText(data.getADDSICKGUANGXI());
        tv_gxqz_lj_num.setText(data.getREALSICKGUANGXI());
        tv_gxzy_num.setText(data.getCURESICKGUANGXI());
        tv_gxsw_num.setText(data.getDEADSICKGUANGXI());

        tv_glqz_add_num.setText(data.getADDSICKGUILIN());
        tv_glqz_lj_num.setText(data.getREALSICKGUILIN());
        tv_glzy_num.setText(data.getCURESICKGUILIN());
        tv_glsw_num.setText(data.getDEADSICKGUILIN());

    }

    /**
     * rl_zcsb and rl_yqxssb open the same YQJKZCSBActivity and differ only in the TYPE extra;
     * rl_yqxgzx opens YQZXActivity with no extras.
     */
    @OnClick({R.id.regis_back, R.id.rl_zcsb, R.id.rl_yqxssb, R.id.rl_yqxgzx})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.rl_zcsb:
                intent = new Intent(this,YQJKZCSBActivity.class);
                // TYPE "2" for this entry and "3" for the next one tell the shared target screen
                // which report to show.
                intent.putExtra("TYPE","2");
                startActivity(intent);
                break;
            case R.id.rl_yqxssb:
                intent = new Intent(this,YQJKZCSBActivity.class);
                intent.putExtra("TYPE","3");
                startActivity(intent);
                break;
            case R.id.rl_yqxgzx:
                startActivity(new Intent(this,YQZXActivity.class));
                break;
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response, for example after a failed request, leaves the current display
        // unchanged.
        if (response == null)return;
        switch (requestCode){
            case 1:
                RsYQDataVo bean = DataPaser.json2Bean(response,RsYQDataVo.class);
                if (bean != null){
                    // Only code "101" with a non-null map replaces data; other codes and missing
                    // maps keep the previous data and do not show an error.
                    if (bean.getCode().equals("101")){
                        if (bean.getMap() != null){
                            data = bean.getMap();
                            updateDataView();
                        }
                    }
                }
                break;
        }
    }

}
