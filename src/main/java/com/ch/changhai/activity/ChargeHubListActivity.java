/*
 * Shows the charging guns of one pile and starts a charging order for the gun the user picks. init
 * cleans the pile number passed as the "data" extra, initData fetches the guns, and the submit
 * button starts a chain of requests whose answers reach OnResponse by request code: 1 loads guns,
 * 2 creates an order, 3 starts charging, 4 reports the start result, and a "101" answer to 4
 * reloads the list. gunBeans, the adapter's selected position and orderNo are shared along this
 * chain.
 */
package com.ch.changhai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ChargeHubListAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.ChargeHubInfo;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ChargeHubListActivity extends BaseActivity implements HttpListener {


    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView_showMessages)
    ScrollView scrollViewShowMessages;
    @BindView(R.id.tv_charge_hub_no)
    TextView tvChargeHubNo;
    @BindView(R.id.lv_charge_gun)
    ListView lvChargeGun;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.cb_full)
    CheckBox cbFull;
    @BindView(R.id.tv_yc)
    TextView tvYC;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * The adapter wraps gunBeans directly, so list changes appear after notifyDataSetChanged; it
     * also holds the selected position, -1 when none.
     */
    private ChargeHubListAdapter adapter;

    private List<ChargeHubInfo.GunBean> gunBeans;

    private String chargeHubNo;

    private C2BHttpRequest c2BHttpRequest;

    private String pileStatus;

    private CountDownTimer countDownTimer;

    /**
     * Set by the create-order answer (code 2) and read by the start answer (code 3), so the code 3
     * branch relies on code 2 having run first.
     */
    private String orderNo = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("充电桩信息");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // The activity is both context and listener, so every request made here returns to
        // OnResponse with its request code.
        c2BHttpRequest = new C2BHttpRequest(this, this);
        chargeHubNo = getIntent().getStringExtra("data");
        if (chargeHubNo != null) {
            // Removes all whitespace, for example " AB 12\n" becomes "AB12", before the number
            // goes into query strings; the \s* branch also matches empty spans, which replacing
            // with nothing leaves unchanged.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n"); //过滤空格、换行符、制表符等
            Matcher m = pattern.matcher(chargeHubNo);
            chargeHubNo = m.replaceAll("");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_hub_list;
    }

    @Override
    protected void initData() {
        // The sign is computed over this exact query text and appended last, so changing a
        // parameter here changes the sign too.
        String query = "corporation=" + C2BHttpRequest.getCORPORATION() + "&pileNo=" + chargeHubNo;
        String sign = c2BHttpRequest.getXWKey(query);
        String url = "http://pile-api.example/openApi/pile?" + query + "&sign=" + sign;
        // The code 1 branch appends to gunBeans, so callers clear the list before reloading.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        scrollViewShowMessages.smoothScrollTo(0, 20);
        tvChargeHubNo.setText(chargeHubNo);
        gunBeans = new ArrayList<>();
        adapter = new ChargeHubListAdapter(this, gunBeans);
        lvChargeGun.setAdapter(adapter);
        // Only guns whose status is "2" can be selected; taps on any other gun keep the current
        // selection.
        lvChargeGun.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("2".equals(gunBeans.get(position).getGunStatus())) {
                    adapter.setCurrPos(position);
                }

            }
        });

        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));
        smartRefresh.setEnableLoadMore(false);
        // A pull clears the list and resets the selection to -1 before reloading; the indicator
        // closes after 2000 ms whether or not the answer has arrived.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                gunBeans.clear();
                adapter.setCurrPos(-1);
                initData();
                refreshlayout.finishRefresh(2000);
            }
        });

        // The extra 100 ms makes the first tick show 10 seconds (10100 / 1000 = 10 by integer
        // division); the button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(10100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCommit.setEnabled(false);
                tvCommit.setText("开始充电(" + millisUntilFinished / 1000 + "秒)");
            }

            @Override
            public void onFinish() {
                tvCommit.setText("开始充电");
                tvCommit.setEnabled(true);
            }
        };

    }


    @OnClick({R.id.cb_full, R.id.et_money, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_full:
                // Tapping the box always leaves it checked and tapping the amount field unchecks
                // it, so the box chooses between a full charge and a typed amount.
                cbFull.setChecked(true);
                break;
            case R.id.et_money:
                cbFull.setChecked(false);
                break;
            case R.id.tv_commit:
                if (adapter.getCurrPos() == -1) {
                    Toast.makeText(this, "请选择充电枪", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userId = PrefrenceUtils.getStringUser("userId", this);
                String timestamp = "" + System.currentTimeMillis();
                ChargeHubInfo.GunBean gunBean = gunBeans.get(adapter.getCurrPos());
                String key = c2BHttpRequest.getKey(userId, timestamp);
                String createpay = "";
                String payType = "1";
                // A full charge sends PAYTYPE 1 with an empty CREATEPAY; a typed amount sends
                // PAYTYPE 2, and an empty amount stops here before the timer starts.
                if (cbFull.isChecked()) {
                    createpay = "";
                    payType = "1";
                } else {
                    createpay = etMoney.getText().toString();
                    if (TextUtils.isEmpty(createpay)) {
                        Toast.makeText(this, "请输入充电金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    payType = "2";
                }
                // The timer starts before the request is sent, so the button is locked even if the
                // order request fails.
                countDownTimer.start();
                String url = "http://203.0.113.10:8080/chcloud/appchargeoto/addChargeOrder.do?" +
                        "PILENO=" + Uri.encode(chargeHubNo) + "&GUNNO=" + gunBean.getGunNo() + "&USERID=" + userId + "&CREATEPAY=" +
                        Uri.encode(createpay) + "&PAYTYPE=" + payType + "&CHARGETYPE=" + gunBean.getGunType() + "&FKEY=" + key + "&TIMESTAMP=" + timestamp;
                c2BHttpRequest.getHttpResponse(url, 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response is ignored for every request code, leaving the screen unchanged.
        if (response != null) {
            switch (requestCode) {
                case 1:
                    ChargeHubInfo chargeHubInfo = DataPaser.json2Bean(response, ChargeHubInfo.class);
                    if (chargeHubInfo != null && chargeHubInfo.getCode() == 0) {
                        // The pile details arrive as a JSON string inside data and are parsed a
                        // second time into InfoBean; a missing data becomes an empty string first.
                        String json = chargeHubInfo.getData() == null ? "" : chargeHubInfo.getData();
                        ChargeHubInfo.InfoBean infoBean = DataPaser.json2Bean(json, ChargeHubInfo.InfoBean.class);
                        if (infoBean != null) {
                            pileStatus = infoBean.getPileStatus();
                            // A non-empty rows list is appended; a missing rows shows the server
                            // error and reveals tvYC; an empty list shows a no-data toast.
                            if (infoBean.getRows() != null && infoBean.getRows().size() > 0) {
                                gunBeans.addAll(infoBean.getRows());
                            } else if (infoBean.getRows() == null) {
                                Toast.makeText(this, infoBean.getError(), Toast.LENGTH_SHORT).show();
                                tvYC.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Runs even when parsing fails, so a list cleared by a refresh is redrawn
                    // empty.
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // "101" carries order, maxCharge and UUID in map; they are signed with the
                        // pile and gun numbers and posted to the start endpoint as request code 3.
                        // "250" offers the recharge screen, and any other code shows msg.
                        if (jsonObject.getString("code").equals("101")) {
                            JSONObject mapObject = jsonObject.getJSONObject("map");
                            orderNo = mapObject.getString("order");
                            String maxCharge = mapObject.getString("maxCharge");
                            String UUID = mapObject.getString("UUID");
                            ChargeHubInfo.GunBean gunBean = gunBeans.get(adapter.getCurrPos());
                            String query = "corporation=" + C2BHttpRequest.getCORPORATION() + "&pileNo=" + chargeHubNo
                                    + "&gunNo=" + gunBean.getGunNo() + "&order=" +
                                    orderNo + "&maxCharge=" + maxCharge + "&UUID=" + UUID;
                            String sign = c2BHttpRequest.getXWKey(query);
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("corporation", C2BHttpRequest.getCORPORATION());
                            params.addBodyParameter("pileNo", chargeHubNo);
                            params.addBodyParameter("gunNo", gunBean.getGunNo() + "");
                            params.addBodyParameter("order", orderNo);
                            params.addBodyParameter("maxCharge", maxCharge);
                            params.addBodyParameter("UUID", UUID);
                            params.addBodyParameter("sign", sign);
                            c2BHttpRequest.postHttpResponse("http://pile-api.example/openApi/start?", params, 3);
                        } else if (jsonObject.getString("code").equals("250")) {
                            CommonHintDialog dialog = new CommonHintDialog(this, R.style.dialog, -1);
                            dialog.setTitle("您账户余额不足，是否立即前往充值");
                            // Any choice the dialog reports opens the recharge screen, since
                            // choiceData is not checked.
                            dialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                                @Override
                                public void getChoiceData(int choiceData) {
                                    startActivity(new Intent(ChargeHubListActivity.this, ChargeHubRechargeActivity.class));
                                }
                            });
                            dialog.show();
                        } else {
                            Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "下单失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // STATUS is "1" when the start answer has code 0 and "2" otherwise, and
                        // the report is posted in both cases.
                        String statu = "2";
                        if (jsonObject.getInt("code") == 0) {
                            statu = "1";
                            // Status "3" makes the gun unselectable in the list click handler.
                            gunBeans.get(adapter.getCurrPos()).setGunStatus("3");
                            adapter.notifyDataSetChanged();
                            etMoney.setText("");
                        } else {
                            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                        RequestParams params = new RequestParams();
                        String userId = PrefrenceUtils.getStringUser("userId", this);
                        String timestamp = "" + System.currentTimeMillis();
                        // This key is derived from the order number, whereas the create-order key
                        // uses the user id.
                        String key = c2BHttpRequest.getKey(orderNo, timestamp);
                        params.addBodyParameter("ORDERNUM", orderNo);
                        params.addBodyParameter("STATUS", statu);
                        params.addBodyParameter("USERID", userId);
                        params.addBodyParameter("FKEY", key);
                        params.addBodyParameter("TIMESTAMP", timestamp);
                        c2BHttpRequest.postHttpResponse("http://203.0.113.10:8080/chcloud/appchargeoto/checkChargeState.do?", params, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
                    if (baseModel != null) {
                        // A "101" answer to the report clears gunBeans and fetches the pile again
                        // so the list shows the server's gun states.
                        if ("101".equals(baseModel.getCode())) {
                            gunBeans.clear();
                            initData();
                        }
                    }
                    break;

            }
        }
    }
}
