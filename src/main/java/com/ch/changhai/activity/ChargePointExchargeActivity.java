/*
 * Lists the items that can be bought with points, together with the user's point balance. The user
 * selects items and sets a count for each, the screen shows the total cost, and the selection is
 * posted as an exchange. initData GETs the whole list under action 1, and OnResponse appends each
 * item with count 1 and reads the balance from PTNVAL. The adapter's checkbox and count callbacks
 * recompute totalPoint through caculate. The pay button checks the total against the balance,
 * posts the selected RID/NUM pairs under action 2, and on success clears the list and reloads both
 * the list and the balance.
 */
package com.ch.changhai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.ChargePointExchargeAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsChargePointExcharge;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargePointExchargeActivity extends BaseActivity implements HttpListener, ChargePointExchargeAdapter.ClickListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_my_point)
    TextView tvMyPoint;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    private C2BHttpRequest c2BHttpRequest;
    private List<RsChargePointExcharge.Data> data;
    private ChargePointExchargeAdapter adapter;

    /**
     * Balance parsed from PTNVAL. It is 0 until loaded, and a PTNVAL that cannot be parsed leaves
     * the previous value in place.
     */
    private double myPoint = 0;
    /**
     * Recomputed only by caculate, so the pay check uses whatever the last selection change
     * produced.
     */
    private double totalPoint = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitle("积分兑换");
        setTopLeftButton(new BaseActivity.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);
        data = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_point_excharge;
    }

    @Override
    protected void initData() {
        String uid = PrefrenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        // The key is derived from the user id and this timestamp, and both are sent together.
        String key = c2BHttpRequest.getKey(uid, timestamp);
        // Fetches the whole list in one request with no paging. The reply is handled by case 1.
        c2BHttpRequest
                .getHttpResponse(
                        "http://203.0.113.10:8080/chcloud/appchargeoto/exchangelistAll.do?" +
                                "USERID=" + uid +
                                "&FKEY=" + key +
                                "&TIMESTAMP=" + timestamp,
                        1);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setRefreshHeader(new BezierCircleHeader(this));

        // The adapter shares the data list, so changes made here show after notifyDataSetChanged.
        adapter = new ChargePointExchargeAdapter(this, data);
        lvMessage.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    @Override
    public void onCheckboxClick(int pos) {
        // A checkbox toggle always changes which items count, so the total is recomputed every
        // time.
        caculate();
    }

    @Override
    public void doIncrease(int pos) {
        // A count change on an unselected item cannot change the total, so the recompute is
        // skipped.
        if (data.get(pos).isSelected()) caculate();
    }

    @Override
    public void doDecrease(int pos) {
        if (data.get(pos).isSelected()) caculate();
    }

    // Sums value * count over the selected items and shows the total
    private void caculate() {
        // Example: an item with VALUE 50 and count 2 that is selected, plus an item with VALUE 30
        // that is not selected, gives totalPoint = 100.
        totalPoint = 0;
        for (int i = 0; i < data.size(); i++) {
            RsChargePointExcharge.Data item = data.get(i);
            if (item.isSelected()) totalPoint += item.getVALUE() * item.getCount();
        }
        tvTotalPoint.setText(Util.Doub2String(totalPoint));
    }

    @OnClick(R.id.tv_pay)
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Rejects the request when nothing is selected or the selected items add up to
                // zero.
                if (totalPoint <= 0) {
                    Toast.makeText(this, "请选择积分兑换项", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with myPoint 80 and totalPoint 100, leaving is -20 and the request is
                // refused.
                double leaving = myPoint - totalPoint;
                if (leaving < 0) {
                    Toast.makeText(this, "您的积分不够", Toast.LENGTH_SHORT).show();
                    return;
                }

                JSONObject json = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                try {
                    // Only selected items go into detail. For example, a selection of RID "a" with
                    // count 2 gives {"detail":[{"NUM":2,"RID":"a"}]}.
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject itemJson = new JSONObject();
                        RsChargePointExcharge.Data item = data.get(i);
                        if (item.isSelected()) {
                            itemJson.put("NUM", item.getCount());
                            itemJson.put("RID", item.getRID());
                            jsonArray.put(itemJson);
                        }
                    }
                    json.put("detail", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String uid = PrefrenceUtils.getStringUser("userId", this);
                String timestamp = System.currentTimeMillis() + "";
                String key = c2BHttpRequest.getKey(uid, timestamp);
                // Sent as POST body fields, with the selection serialized into DATA.
                RequestParams params = new RequestParams();
                params.addBodyParameter("FKEY", key);
                params.addBodyParameter("TIMESTAMP", timestamp);
                params.addBodyParameter("DATA", json.toString());
                params.addBodyParameter("USERID", PrefrenceUtils.getStringUser("userId", this));

                // The reply is handled by case 2 in OnResponse.
                c2BHttpRequest
                        .postHttpResponse(
                                "http://203.0.113.10:8080/chcloud/appchargeoto/exchangePtn.do?",
                                params,
                                2);
                break;
        }
    }

    @Override
    public void OnResponse(String response, int action) {
        // Replies that arrive after the activity is finishing or destroyed are dropped before any
        // view is touched.
        if (isDestroyed() || isFinishing()) return;
        switch (action) {
            case 1:
                if (response != null) {
                    RsChargePointExcharge pointEx = DataPaser.json2Bean(response, RsChargePointExcharge.class);
                    // Only code "101" counts as success; any other code leaves the list and the
                    // balance unchanged.
                    if (pointEx != null && "101".equals(pointEx.getCode())) {//成功
                        if (pointEx.getData() != null && pointEx.getData().size() > 0) {
                            for (int i = 0; i < pointEx.getData().size(); i++) {
                                RsChargePointExcharge.Data item = pointEx.getData().get(i);
                                // Every loaded item starts with a count of 1, so the first
                                // selection of an item costs one unit of its VALUE.
                                item.setCount(1);
                                data.add(item);
                            }
                        }

                        if (pointEx.getMap() != null) {
                            String ptnval = pointEx.getMap().getPTNVAL();
                            // An empty PTNVAL sets the balance to 0. A parse failure keeps the old
                            // myPoint, which is still shown below.
                            if (TextUtils.isEmpty(ptnval)) {
                                myPoint = 0;
                            } else {
                                try {
                                    myPoint = Double.parseDouble(ptnval);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        tvMyPoint.setText(Util.Doub2String(myPoint));
                    }
                }
                // Runs for every action-1 reply, including a null or failed one, so an empty list
                // always shows the no-data layout.
                if (data.size()<1){
                    llData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }else{
                    llData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
                break;
            case 2:
                if (response != null) {
                    BaseModel model = DataPaser.json2Bean(response, BaseModel.class);
                    if (model != null) {
                        if ("101".equals(model.getCode())) {
                            // Clearing the list before caculate resets totalPoint to 0, and
                            // initData then reloads the items and the new balance. Without the
                            // reset, the old total could pass the pay check against an empty list.
                            data.clear();
                            adapter.notifyDataSetChanged();
                            caculate();
                            initData();
                            Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // The server's own message is shown for any code other than 101. A
                            // null response in this case shows nothing.
                            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "兑换失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }
}
