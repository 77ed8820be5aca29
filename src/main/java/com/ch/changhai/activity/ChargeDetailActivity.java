/*
 * Shows the live state of one charging order and lets the user stop it. init reads the order, hub
 * and gun numbers and a TILLTIME count from the launching intent and creates the HTTP helper.
 * initData and the stop button both build a signature from the corporation and order, then send a
 * state query (request 1) or a stop request (request 2). Both replies arrive in OnResponse and are
 * told apart by that number. Pull-to-refresh reruns the state query.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeDetailActivity extends BaseActivity implements HttpListener{


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_charge_time)
    TextView tvChargeTime;
    @BindView(R.id.tv_stop)
    TextView tvStop;

    /**
     * Used by initData and by the stop handler, but created only in init, so it must exist before
     * either of those runs.
     */
    private C2BHttpRequest c2BHttpRequest;


    private String orderNo;
    private String hubNo;
    private String gunNo;
    /**
     * Defaults to 0 when the intent has no TILLTIME extra; initEvent splits it into a quotient and
     * a remainder of 60.
     */
    private int TILLTIME;

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("充电详情");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        orderNo = getIntent().getStringExtra("orderNo");
        hubNo = getIntent().getStringExtra("hubNo");
        gunNo = getIntent().getStringExtra("gunNo");
        TILLTIME = getIntent().getIntExtra("TILLTIME",0);
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        // The string to sign lists corporation and then order; the stop request builds the same
        // string, so both send the same signature for one order.
        String xwSign = "corporation=" + C2BHttpRequest.getCORPORATION() + "&order=" + orderNo;
        String sign = c2BHttpRequest.getXWKey(xwSign);
        // The order number is appended to the query without encoding, and the signature goes after
        // the signed fields.
        String url = "http://openapi.charging.example/openApi/getState?corporation=" + C2BHttpRequest.getCORPORATION() + "&order=" + orderNo + "&sign=" + sign;
        c2BHttpRequest.getHttpResponse(url,1);

    }

    @Override
    protected void initEvent() {
        // hubNo and gunNo are filled into the charge_hub_gun string resource; either can be null
        // if the intent lacked that extra.
        tvName.setText(getResources().getString(R.string.charge_hub_gun,hubNo,gunNo));

        // For example, TILLTIME 135 is shown as 2 and 15, since 135 / 60 is 2 and 135 % 60 is 15.
        tvChargeTime.setText(getResources().getString(R.string.charge_time,(TILLTIME/60),(TILLTIME%60)));

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The refresh header closes after a 2000 ms delay no matter when the state reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });

    }


    @OnClick(R.id.tv_stop )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_stop:
                String xwSign = "corporation=" + C2BHttpRequest.getCORPORATION() + "&order=" + orderNo;
                String sign = c2BHttpRequest.getXWKey(xwSign);
                RequestParams params = new RequestParams();
                params.addBodyParameter("corporation", C2BHttpRequest.getCORPORATION());
                params.addBodyParameter("order", orderNo);
                params.addBodyParameter("sign", sign);
                // The stop call sends corporation, order and sign as POST body parameters rather
                // than in the query.
                c2BHttpRequest.postHttpResponse("http://openapi.charging.example/openApi/stop?", params,2);
                break;
        }
    }

    @Override
    public void OnResponse(String result, int jugetype) {
        JSONObject jsonObject;
        // A null result, such as a failed request, is ignored for both request types, so the
        // screen keeps its previous values.
        if (result == null)
            return;

        switch (jugetype) {
            case 1:
                try {
                    jsonObject = new JSONObject(result);
                    int   code = jsonObject.getInt("code");
                    // A non-zero code leaves every view unchanged and shows nothing to the user.
                    if (code==0){
                        String data = jsonObject.getString("data");
                        // data is read as a string and parsed again; getString returns an object's
                        // JSON text, so this works whether data is a nested object or an encoded
                        // string.
                        JSONObject dataObject = new JSONObject(data);

                        long startDate = dataObject.optLong("startDate");
                        long endDate = dataObject.optLong("endDate");
                        int chargeType = dataObject.optInt("chargeType");
                        int status = dataObject.optInt("status");
                        // Unlike the opt reads, getDouble throws when total_electricity is
                        // missing; the catch below then skips the updates, so voltage, current and
                        // quantity stay unchanged.
                        double total_electricity = dataObject.getDouble("total_electricity");
                        String end_cause = dataObject.optString("end_cause");
                        long chargeTime = endDate - startDate; // 单位：秒
                        long hour = chargeTime / 3600;
                        int min = (int) Math.ceil(chargeTime / 60) % 60;

                        String aVotage = dataObject.getString("aVotage");
                        String aCurrent =     dataObject.getString("aCurrent");


                        // The pattern keeps at most two decimals and drops trailing zeros: 3.5 is
                        // shown as "3.5" and 12.0 as "12", followed by the 度 unit.
                        DecimalFormat df = new DecimalFormat("#.##");
                        tvVoltage.setText(aVotage);
                        tvCurrent.setText(aCurrent);
                        tvQuantity.setText(df.format(total_electricity)+"度");


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    jsonObject = new JSONObject(result);
                    // On success the stop button is greyed and disabled so the stop cannot be sent
                    // again; any other code shows the server's message.
                    if (jsonObject.getInt("code") == 0) {
                        tvStop.setBackgroundResource(R.drawable.shape_round_gray);
                        tvStop.setEnabled(false);

                    } else {
                        ToastUtil.show(this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }
}
