/*
 * Runs a recharge screen for charge hubs with a preset-amount grid, an amount field and three
 * action views. On start it fetches the user's activity list (request 1). That list enables or
 * disables the first two grid amounts. Commit sends the typed amount to create an order (request
 * 2). The server's order number and total are then packed into an OrderMaster and handed to WxPay.
 * A broadcast receiver listens for PAYWINXIN. On errCode 0 it retires matching activities by their
 * RID, possibly shows a coupon dialog, and refetches the list. The methods share
 * hubActivitiesVoList, totalPay and currPos.
 */
package com.ch.changhai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.ChargeHubActivitiesVo;
import com.ch.changhai.vo.OrderMaster;
import com.ch.changhai.vo.OrderRequest;
import com.ch.changhai.weixin.WxPay;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeHubRechargeActivity extends BaseActivity implements HttpListener {
  @BindView(R.id.et_money)
  EditText etMoney;
  @BindView(R.id.gd_charge_value)
  GridView gdChargeValue;
  C2BHttpRequest c2BHttpRequest;
  ChargeValueAdapter adapter;
  /**
   * Holds 11 amounts that match the first 11 labels of valueData. The twelfth label has no value,
   * and the click handler treats it separately so this array is never read out of range.
   */
  private float[] value = {0.01f, 1f, 5f, 10f, 20f, 30f, 50f, 100f, 200f, 300f, 500f};
  private List<String> valueData = Arrays.asList("0.01元", "1元", "5元", "10元", "20元", "30元", "50元", "100元", "200元", "300元", "500元", "其他");
  /**
   * The selected grid position; -1 means none is selected, so no cell is drawn blue.
   */
  private int currPos = -1;
  /**
   * Filled only by a successful request-1 response. An entry with RID 1 enables grid position 0,
   * and RID 2 enables position 1.
   */
  private List<ChargeHubActivitiesVo.Data> hubActivitiesVoList = new ArrayList<>();

  @Override
  protected int getContentView() {
    return R.layout.activity_charge_hub_recharge;
  }

  @Override
  protected boolean isNeedToolBar() {
    return false;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    // The request object is built here, and initData and every later request depend on it.
    c2BHttpRequest = new C2BHttpRequest(this, this);
    IntentFilter filter = new IntentFilter();
    // The receiver stays registered until onDestroy unregisters it.
    filter.addAction(PAYWINXIN);
    registerReceiver(receiver, filter);
  }

  @Override
  protected void initData() {
    String userId = PrefrenceUtils.getStringUser("userId", this);
    String time = System.currentTimeMillis() + "";
    // The key is built from the user id and the same timestamp sent as TIMESTAMP, so both must
    // come from this one call.
    String key = c2BHttpRequest.getKey(userId, time);
    StringBuffer url = new StringBuffer("http://203.0.113.10:8080/chcloud/appchargeoto/prePay.do?");
    url.append("USERID=").append(userId).append("&FKEY=")
            .append(key).append("&TIMESTAMP=").append(time);
    // Request id 1 sends the reply to the first case of OnResponse.
    c2BHttpRequest.getHttpResponse(url.toString(), 1);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (receiver != null) {
      unregisterReceiver(receiver);
    }
  }

  @Override
  protected void initEvent() {
    adapter = new ChargeValueAdapter(this);
    gdChargeValue.setAdapter(adapter);
  }

  @OnClick({R.id.regis_back, R.id.tv_commit, R.id.tv_recharge_set})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.regis_back:
        this.finish();
        break;
      case R.id.tv_commit:
        // TextUtils.isEmpty also covers a null Editable.
        if (TextUtils.isEmpty(etMoney.getText())) {
          ToastUtil.show(this, "金额不能为空", Toast.LENGTH_SHORT);
          return;
        }
        String userId = PrefrenceUtils.getStringUser("userId", this);
        String time = System.currentTimeMillis() + "";
        String key = c2BHttpRequest.getKey(userId, time);
        try {
          // totalPay is stored before the order exists, because the payment receiver later reads
          // it to decide which activities to retire.
          totalPay = Double.parseDouble(etMoney.getText().toString());
        } catch (NumberFormatException e) {
          ToastUtil.show(this, "金额格式不正确", Toast.LENGTH_SHORT);
          return;
        }
        StringBuffer url = new StringBuffer("http://203.0.113.10:8080/chcloud/appchargeoto/addPayMoneyOrder.do?");
        // The text parses without error here because the try block above already parsed it.
        // append(double) writes, for example, 5 as "5.0".
        url.append("USERID=").append(userId).append("&TOTALVAL=").append(Double.parseDouble(etMoney.getText().toString())).append("&FKEY=")
                .append(key).append("&TIMESTAMP=").append(time);
        c2BHttpRequest.getHttpResponse(url.toString(), 2);
        break;
      case R.id.tv_recharge_set:
        Intent intent = new Intent(ChargeHubRechargeActivity.this, ChargeHubRechargeSetActivity.class);
        // hubActivitiesVoList is an ArrayList, which is Serializable, so the cast holds.
        intent.putExtra("data",(Serializable) hubActivitiesVoList);
        startActivity(intent);
        break;
    }
  }

  private double totalPay = 0.0;
  public static final String PAYWINXIN = "BROADCASTVAR_PAYWINXIN";
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(PAYWINXIN)) {
        // A missing errCode defaults to -2, and only 0 is treated as success.
        int result = intent.getIntExtra("errCode", -2);
        if (result == 0) {
          String userId = PrefrenceUtils.getStringUser(
                  "userId", ChargeHubRechargeActivity.this);
          String time = System.currentTimeMillis() + "";
          c2BHttpRequest.getKey("" + userId, time);
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // For 5.0, entries with RID 1 and 2 get RID -1 and the coupon dialog opens. For
              // 0.01, only RID 1 is retired. Below 0.01 nothing changes.
              if (totalPay >= 1.0) {
                for (int i = 0; i < hubActivitiesVoList.size(); i++) {
                  if (hubActivitiesVoList.get(i).getRID() == 1||hubActivitiesVoList.get(i).getRID() == 2) {
                    // RID -1 no longer matches in getView, so the related grid amount is drawn
                    // disabled after the refresh.
                    hubActivitiesVoList.get(i).setRID(-1);
                  }
                }
                showCouponDialog();
              } else if (totalPay >= 0.01) {
                for (int i = 0; i < hubActivitiesVoList.size(); i++) {
                  if (hubActivitiesVoList.get(i).getRID() == 1) {
                    hubActivitiesVoList.get(i).setRID(-1);
                  }
                }     }adapter.notifyDataSetChanged();
            };
          });
        }
        // This runs for every PAYWINXIN broadcast, success or not. The request-1 response replaces
        // the list only when it is non-empty, so an empty reply keeps the locally retired RIDs.
        initData();
      }
    }
  };

  /**
   * Builds and shows a dialog with no title from layout_coupon_dialog. A touch outside it cancels
   * it.
   */
  private void showCouponDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.noTitleDialog);
    final View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_coupon_dialog, null);
    final ImageView image = (ImageView) dialogView.findViewById(R.id.iv_image);
    builder.setView(dialogView);
    final AlertDialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(true);
    alertDialog.show();
    image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Unlike the settings view in onViewClicked, this path starts ChargeHubRechargeSetActivity
        // without the "data" extra.
        alertDialog.dismiss();
        Intent intent = new Intent(ChargeHubRechargeActivity.this, ChargeHubRechargeSetActivity.class);
        startActivity(intent);
      }
    });
    dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        alertDialog.dismiss();
      }
    });
  }

  /**
   * Draws the valueData labels in the grid. Each cell's style and its enabled state come from
   * currPos and hubActivitiesVoList.
   */
  class ChargeValueAdapter extends BaseAdapter {
    Context context;

    public ChargeValueAdapter(Context context) {
      this.context = context;
    }

    @Override
    public int getCount() {
      return valueData.size();
    }

    @Override
    public Object getItem(int i) {
      return valueData.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      // A new view is inflated on every call, so convertView is not reused.
      View view = LayoutInflater.from(context).inflate(R.layout.recharge_value_item, parent, false);
      TextView name = (TextView) view.findViewById(R.id.tv_name);
      ImageView firstIcon = (ImageView) view.findViewById(R.id.iv_first_charge);
      name.setText(valueData.get(position));
      if (position == 0||position == 1) {
        // The first two amounts stay enabled only while a matching activity is in the list
        boolean flag = true;
        for (int i = 0; i <hubActivitiesVoList.size() ; i++) {
          // && binds tighter than ||, so the test reads (position 0 and RID 1) or (position 1 and
          // RID 2).
          if(position == 0&&hubActivitiesVoList.get(i).getRID()==1||position == 1&&hubActivitiesVoList.get(i).getRID()==2) {
            flag = false;
            break;
          }
        }
        if (flag) {
          name.setEnabled(false);
        } else {
          name.setEnabled(true);
        }
        // The first-charge icon shows on positions 0 and 1 whether they are enabled or not.
        firstIcon.setVisibility(View.VISIBLE);
      } else {
        firstIcon.setVisibility(View.GONE);
      }
      // Styling follows this priority: disabled is gray, then the selected cell is blue, and every
      // other cell gets the primary-color outline.
      if (!name.isEnabled()) {
        name.setBackgroundResource(R.drawable.shape_round_gray);
        name.setTextColor(context.getResources().getColor(R.color.black));
      } else if (currPos == position) {
        name.setBackgroundResource(R.drawable.shape_round_blue);
        name.setTextColor(context.getResources().getColor(R.color.white));
      } else {
        name.setBackgroundResource(R.drawable.border_round_colorprimary);
        name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
      }
      // A disabled TextView does not fire onClick, so greyed-out amounts cannot be chosen.
      name.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // For position 2, "" + 5f puts "5.0" in the field. For the last position the field is
          // cleared and focused so the user types an amount.
          if (position != valueData.size() - 1) {
            etMoney.setText("" + value[position]);
            etMoney.clearFocus();
          } else {
            etMoney.setText("");
            etMoney.requestFocus();
          }
          currPos = position;
          // Redrawing the whole grid moves the blue highlight to the new currPos.
          notifyDataSetChanged();
        }
      });
      return view;
    }
  }

  @Override
  public void OnResponse(String data, int requestId) {
    // A null response is ignored, and the adapter is not refreshed.
    if (data != null) {
      switch (requestId) {
        case 1:
          ChargeHubActivitiesVo cv = DataPaser.json2Bean(data, ChargeHubActivitiesVo.class);
          // Code "101" marks success, and a missing or failed parse leaves the list as it was.
          if (cv != null && "101".equals(cv.getCode())) {
            if (cv.getData() != null && cv.getData().size() > 0) {
              hubActivitiesVoList.clear();
              hubActivitiesVoList.addAll(cv.getData());
            }
          }
          // This runs even when the list is unchanged, so the grid is redrawn after every
          // request-1 reply.
          adapter.notifyDataSetChanged();
          break;
        case 2:
          try {
            JSONObject jsonObject = new JSONObject(data);
            // Any code other than "101" ends here with no message. A missing key throws
            // JSONException, which shows the order-failure toast.
            if (jsonObject.getString("code").equals("101")) {
              JSONObject mapObject = jsonObject.getJSONObject("map");
              String orderNum = mapObject.getString("ORDERNUM");
              // The amount sent on is the server's TOTALVAL, not the locally parsed totalPay.
              double realPay = mapObject.getDouble("TOTALVAL");
              chongzhi(orderNum, realPay);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(this, "下单失败，请稍后重试", Toast.LENGTH_SHORT);
          }
          break;
      }

    }
  }

  /**
   * Wraps the server order in an OrderRequest and passes it to WxPay with the signed user
   * parameters.
   */
  private void chongzhi(String orderNum, double realPay) {
    String userId = PrefrenceUtils.getStringUser("userId", this);
    OrderMaster orderMaster = new OrderMaster();
    // Integer.parseInt throws NumberFormatException if the stored userId is missing or not
    // numeric, and this method does not catch it.
    orderMaster.setCUSTOMID(Integer.parseInt(userId));
    orderMaster.setUSERID(Integer.parseInt(userId));
    orderMaster.setCUSTOMNAME(
            PrefrenceUtils.getStringUser("USERNAME", this));
    orderMaster.setCUSTOMPHONE(PrefrenceUtils.getStringUser("MOBILE", this));
    orderMaster.setREMARKS("");
    orderMaster.setTOTALNUM(1);
    orderMaster.setTOTALVAL(realPay);
    orderMaster.setTOTALPTN(0);
    orderMaster.setPAYTYPE("W");
    orderMaster.setOPERTYPE(1);
    orderMaster.setPLATFORM(1);
    orderMaster.setORDERNUM(orderNum);
    // The server order number fills both ORDERNUM and ORDERNO.
    orderMaster.setORDERNO(orderNum);
    OrderRequest request = new OrderRequest();
    request.setMaster(orderMaster);

    RequestParams params = new RequestParams();
    String time = System.currentTimeMillis() + "";
    // FKEY and TIMESTAMP must come from the same time value, as in the other requests.
    String key = c2BHttpRequest.getKey("" + userId, time);
    params.addBodyParameter("USERID",
            PrefrenceUtils.getStringUser("userId", this));
    params.addBodyParameter("FKEY", key);
    params.addBodyParameter("TIMESTAMP", time);
    // The order travels as JSON in the DATA body field.
    params.addBodyParameter("DATA", DataPaser.bean2Json(request));
    new WxPay(this, params, WxPay.TYPE_CHARGE);
  }
}
